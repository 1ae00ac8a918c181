// Stand-in for Minecraft's TeamArgument: a team's name, looked up on the scoreboard.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.scores.PlayerTeam;

public class TeamArgument {
    // team
    public static ArgumentType<String> m_112088_() {
        // Takes the whole word; Minecraft reads a team name only from letters, digits and _ - . +
        return words -> words.poll();
    }

    // getTeam
    public static PlayerTeam m_112091_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String teamName = context.getArgument(name, String.class);
        PlayerTeam team = context.getSource().m_81372_().m_6188_().m_83489_(teamName);
        if (team == null) {
            throw new CommandSyntaxException("Unknown team '" + teamName + "'");
        }
        return team;
    }
}
