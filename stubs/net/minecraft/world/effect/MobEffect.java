// Stand-in for Minecraft's MobEffect: an effect is its id.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
