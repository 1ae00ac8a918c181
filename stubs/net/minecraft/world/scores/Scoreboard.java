// Stand-in for Minecraft's Scoreboard: the teams and who is on which.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new HashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    // getPlayerTeam
    public PlayerTeam m_83489_(String name) {
        return teams.get(name);
    }

    public PlayerTeam addPlayerTeam(String name) {
        // An existing name returns that team; Minecraft's Scoreboard throws instead.
        return teams.computeIfAbsent(name, PlayerTeam::new);
    }

    public void addPlayerToTeam(String player, PlayerTeam team) {
        teamsByPlayer.put(player, team);
    }

    public PlayerTeam getPlayersTeam(String player) {
        return teamsByPlayer.get(player);
    }
}
