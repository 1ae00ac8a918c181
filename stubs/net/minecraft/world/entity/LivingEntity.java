// Stand-in for Minecraft's LivingEntity: an entity with effects.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    protected LivingEntity(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    /** A new instance of an effect takes the place of the one running. */
    public boolean addEffect(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public void removeAllEffects() {
        effects.clear();
    }

    public void tickEffects() {
        effects.values().removeIf(effect -> !effect.tick());
    }
}
