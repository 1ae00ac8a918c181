// Stand-in for Minecraft's Player: a named living entity with abilities.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Abilities abilities = new Abilities();

    protected Player(Level level, String name, double x, double y, double z) {
        super(level, x, y, z);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getScoreboardName() {
        return name;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public abstract void displayClientMessage(Component message, boolean toActionBar);

    public void m_5661_(Component message, boolean toActionBar) {
        displayClientMessage(message, toActionBar);
    }

    /**
     * Only the flying speed is kept; Minecraft's Abilities also holds flags such as flying, and a
     * walking speed.
     */
    public static class Abilities {
        private float flyingSpeed = 0.05F;

        public float getFlyingSpeed() {
            return flyingSpeed;
        }

        public void setFlyingSpeed(float flyingSpeed) {
            this.flyingSpeed = flyingSpeed;
        }
    }
}
