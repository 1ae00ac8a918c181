// Stand-in for Minecraft's PlayerList: the players online.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Broadcasts reach only the players here; Minecraft's broadcast also writes the message to the
 * server console.
 */
public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerPlayer getPlayer(UUID uuid) {
        return players.stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public List<ServerPlayer> m_11314_() {
        return getPlayers();
    }

    // broadcastSystemMessage
    public void m_240416_(Component message, boolean actionBar) {
        for (ServerPlayer player : players) {
            player.displayClientMessage(message, actionBar);
        }
    }
}
