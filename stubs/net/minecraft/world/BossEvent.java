// Stand-in for Minecraft's BossEvent: a boss bar's name, colour, overlay and progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private final Component name;
    private final BossBarColor color;
    protected float progress = 1;

    /**
     * The overlay is dropped here, unlike Minecraft's BossEvent, which keeps it.
     */
    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
    }

    public Component getName() {
        return name;
    }

    public BossBarColor getColor() {
        return color;
    }

    public float getProgress() {
        return progress;
    }

    public enum BossBarColor {
        RED, BLUE, GREEN, YELLOW, PINK, PURPLE, WHITE
    }

    public enum BossBarOverlay {
        PROGRESS
    }
}
