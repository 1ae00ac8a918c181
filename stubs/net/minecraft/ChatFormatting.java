// Stand-in for Minecraft's ChatFormatting: the team colours.
package net.minecraft;

public enum ChatFormatting {
    RED, DARK_RED, BLUE, DARK_BLUE, GREEN, DARK_GREEN, YELLOW, GOLD, LIGHT_PURPLE, DARK_PURPLE, WHITE
}
