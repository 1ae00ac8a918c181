// Stand-in for Minecraft's PlayerTeam: a team with its colour.
package net.minecraft.world.scores;

import net.minecraft.ChatFormatting;

public class PlayerTeam extends Team {
    private final String name;
    /**
     * Starts white here; Minecraft's PlayerTeam starts at RESET.
     */
    private ChatFormatting color = ChatFormatting.WHITE;

    public PlayerTeam(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    // getColor
    public ChatFormatting m_7414_() {
        return color;
    }

    public void setColor(ChatFormatting color) {
        this.color = color;
    }
}
