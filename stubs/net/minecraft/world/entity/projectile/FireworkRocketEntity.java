// Stand-in for Minecraft's FireworkRocketEntity: a rocket that stays where it was spawned.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Entity {
    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, x, y, z);
    }
}
