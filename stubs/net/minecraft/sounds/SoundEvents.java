// Stand-in for Minecraft's SoundEvents: the two sounds of a nexus destruction.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11891_ = new SoundEvent("f_11891_");
    // WITHER_DEATH
    public static final SoundEvent f_12556_ = new SoundEvent("minecraft:entity.wither.death");
}
