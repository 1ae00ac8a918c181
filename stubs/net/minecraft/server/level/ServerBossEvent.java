// Stand-in for Minecraft's ServerBossEvent: a boss bar and the players who see it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    // setProgress
    public void m_142711_(float progress) {
        this.progress = progress;
    }

    // getPlayers
    public Collection<ServerPlayer> m_8324_() {
        return Collections.unmodifiableSet(players);
    }

    // addPlayer
    public void m_6543_(ServerPlayer player) {
        // Always shown on add; Minecraft sends a bar only while it is visible, and by packet
        // rather than a chat line.
        if (players.add(player)) {
            player.bossBars.add(this);
            player.tell("(boss bar shown) " + getName().getString());
        }
    }

    // removePlayer
    public void m_6539_(ServerPlayer player) {
        if (players.remove(player)) {
            player.bossBars.remove(this);
            player.tell("(boss bar hidden) " + getName().getString());
        }
    }

    // removeAllPlayers
    public void m_7706_() {
        new ArrayList<>(players).forEach(this::m_6539_);
    }
}
