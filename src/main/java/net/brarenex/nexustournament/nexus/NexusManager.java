/*
 * Shows each team's nexus health as a boss bar and handles a nexus's destruction. `updateAll`
 * reads every entry from NexusSavedData and passes each one to `updateBossBar`, which reuses one
 * cached bar per team name. `destroyNexus` plays sounds, moves the losing team's members to
 * spectator, announces the loss, drops the team's bar, starts fireworks, acts on the nexus block
 * and then deletes the team's entry from saved data.
 */
package net.brarenex.nexustournament.nexus;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Team;
import net.brarenex.nexustournament.event.NexusEvents;

public class NexusManager {
    /**
     * Shared across all levels and calls and keyed by team name, so two nexuses with the same team
     * name feed one bar.
     */
    private static final Map<String, ServerBossEvent> BOSS_BARS = new HashMap<>();
    /**
     * Maps light and dark shades of the same hue to one bar colour; any other team colour falls
     * back to white.
     */
    private static BossEvent.BossBarColor getBossBarColor(PlayerTeam team) {
        return switch (team.m_7414_()) {
            case RED, DARK_RED -> BossEvent.BossBarColor.RED;
            case BLUE, DARK_BLUE -> BossEvent.BossBarColor.BLUE;
            case GREEN, DARK_GREEN -> BossEvent.BossBarColor.GREEN;
            case YELLOW, GOLD -> BossEvent.BossBarColor.YELLOW;
            case LIGHT_PURPLE -> BossEvent.BossBarColor.PINK;
            case DARK_PURPLE -> BossEvent.BossBarColor.PURPLE;
            default -> BossEvent.BossBarColor.WHITE;
        };
    }
    /**
     * The colour is only used when the team's bar is first created, so a later change of team
     * colour does not recolour an existing bar.
     */
    public static void updateBossBar(ServerLevel level, NexusEntry nexus) {

        PlayerTeam team = level.m_6188_().m_83489_(nexus.getTeamName());
        BossEvent.BossBarColor color = team != null ? getBossBarColor(team) : BossEvent.BossBarColor.WHITE;

        ServerBossEvent bossBar = BOSS_BARS.computeIfAbsent(nexus.getTeamName(), teamName ->
                new ServerBossEvent(
                        Component.m_237113_(teamName + " Nexus"),
                        color,
                        BossEvent.BossBarOverlay.PROGRESS
                )
        );
        bossBar.m_142711_(nexus.getHealthPercentage());
        // If the nexus has no area, the loop leaves every player's bar membership unchanged.
        // Otherwise the area box, grown by 30 blocks on every side, decides which branch each
        // player takes.
        for (ServerPlayer player : level.m_6907_()) {
            if (nexus.getMinPos() != null && nexus.getMaxPos() != null) {
                AABB inflatedAABB = nexus.getAreaAABB().m_82400_(30.0);
                if (inflatedAABB.m_82390_(player.m_20182_())) {
                    // The membership check keeps a player already on the bar from being added
                    // again on each update.
                    if (!bossBar.m_8324_().contains(player)) {
                        bossBar.m_6543_(player);
                    }
                } else {
                    bossBar.m_6539_(player);
                }
            }
        }
    }
    /**
     * Once removed from the map, a later `updateBossBar` for the same team builds a fresh bar with
     * the team's current colour.
     */
    public static void removeBossBar(String team) {
        ServerBossEvent bossBar = BOSS_BARS.remove(team);
        if (bossBar != null) {
            bossBar.m_7706_();
        }
    }
    public static void updateAll(ServerLevel level) {
        NexusSavedData data = NexusSavedData.get(level);
        for (NexusEntry nexus : data.getAll()) {
            updateBossBar(level, nexus);
        }
    }
    public static void destroyNexus(ServerLevel level, NexusEntry nexus) {
        for (ServerPlayer p : level.m_7654_().m_6846_().m_11314_()) {
            p.m_6330_(SoundEvents.f_11891_, SoundSource.MASTER, 0.8f, 0.7f);
        }
        for (ServerPlayer p : level.m_7654_().m_6846_().m_11314_()) {
            p.m_6330_(SoundEvents.f_12556_, SoundSource.MASTER, 1.0f, 0.9f);
        }
        // Teams are matched by name string rather than by object, and a team missing from the
        // scoreboard skips the spectator step entirely.
        PlayerTeam defeatedTeam = level.m_6188_().m_83489_(nexus.getTeamName());
        if (defeatedTeam != null) {
            for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
                Team team = player.m_5647_();
                if (team != null && team.m_5758_().equals(defeatedTeam.m_5758_())) {
                    player.m_143403_(GameType.SPECTATOR);
                    player.m_5661_(Component.m_237113_("Your Nexus has been destroyed!").m_130940_(ChatFormatting.RED), false);
                }
            }
        }
        level.m_7654_().m_6846_().m_240416_(
                Component.m_237113_("The ")
                        .m_7220_(Component.m_237113_(nexus.getTeamName())
                                .m_130940_(ChatFormatting.RED))
                        .m_7220_(Component.m_237113_(" Nexus has been destroyed!")),
                false
        );

        // The bar is dropped before the entry is deleted, and the entry object is still held, so
        // its team name and position stay readable for the remaining steps.
        removeBossBar(nexus.getTeamName());
        NexusEvents.startFireworks();
        level.m_46961_(nexus.getPos(), false);
        NexusSavedData data = NexusSavedData.get(level);
        data.removeTeam(nexus.getTeamName());

    }
}
