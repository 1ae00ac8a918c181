// Stand-in for Minecraft's ParticleTypes: a particle type is its id.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String ENCHANT = "minecraft:enchant";
    public static final String CLOUD = "minecraft:cloud";
}
