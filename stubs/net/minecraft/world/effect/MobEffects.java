// Stand-in for Minecraft's MobEffects: the two effects of a nexus area.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect DIG_SLOWDOWN = new MobEffect("minecraft:mining_fatigue");
    public static final MobEffect GLOWING = new MobEffect("minecraft:glowing");
}
