// Stand-in for Minecraft's DyeColor.
package net.minecraft.world.item;

public enum DyeColor {
    /**
     * Only white; Minecraft has sixteen.
     */
    WHITE(0xF0F0F0);

    private final int fireworkColor;

    DyeColor(int fireworkColor) {
        this.fireworkColor = fireworkColor;
    }

    public int getFireworkColor() {
        return fireworkColor;
    }
}
