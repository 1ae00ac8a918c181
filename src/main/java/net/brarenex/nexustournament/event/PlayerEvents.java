/*
 * Delays team respawns at the team's nexus. On respawn, a player on a team that has a nexus is
 * moved above it, made a frozen spectator and stored in RESPAWNING with 20 seconds if an enemy is
 * within 50 blocks of the nexus, otherwise 5. Each END server tick counts every entry down. Online
 * players see circling particles and an action-bar countdown, and at zero they are returned to the
 * nexus in survival. Entries of offline players still count down and are dropped at zero. On
 * login, a pending entry forces spectator again, while a spectator without one is switched to
 * survival.
 */
package net.brarenex.nexustournament.event;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.brarenex.nexustournament.RespawnData;
import net.brarenex.nexustournament.nexus.NexusEntry;
import net.brarenex.nexustournament.nexus.NexusSavedData;

@Mod.EventBusSubscriber(modid = "nexustournament")
public class PlayerEvents {
    /**
     * Pending respawns keyed by player UUID; the three handlers share this in-memory map, which is
     * not part of any saved data.
     */
    private static final Map<UUID, RespawnData> RESPAWNING = new HashMap<>();
    /**
     * Distance is measured from an enemy's position to the centre of the nexus block.
     */
    private static final double COMBAT_RADIUS = 50.0;
    private static final float NORMAL_FLY_SPEED = 0.05F;
    /**
     * A fly speed of zero keeps the waiting spectator from moving around.
     */
    private static final float RESPAWN_FLY_SPEED = 0.0F;

    /**
     * Radius in blocks of the circle traced by the waiting particles.
     */
    private static final double radius = 0.5;

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {

        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ServerLevel level = player.serverLevel();
        Team team = player.getTeam();
        // Players without a team, or whose team has no nexus, respawn normally with no delay.
        if (team == null) return;

        NexusSavedData data = NexusSavedData.get(level);
        NexusEntry nexus = data.getByTeam(team.getName());
        if (nexus == null) return;

        // Teleport zur Nexus
        player.teleportTo(
                level,
                nexus.getPos().getX() + 0.5,
                nexus.getPos().getY() + 1,
                nexus.getPos().getZ() + 0.5,
                player.getYRot(),
                player.getXRot()
        );

        // Kampf prüfen
        boolean enemyNearby = false;

        // Only players in the respawn level are checked, and the first enemy found in range ends
        // the search.
        for (ServerPlayer other : level.players()) {
            if (other == player) continue;
            if (other.gameMode.getGameModeForPlayer() == GameType.SPECTATOR) continue;

            Team otherTeam = other.getTeam();
            if (otherTeam == null) continue;
            if (otherTeam.getName().equals(team.getName())) continue;

            double distance =
                    other.position().distanceTo(Vec3.atCenterOf(nexus.getPos()));

            if (distance <= COMBAT_RADIUS) {
                enemyNearby = true;
                break;
            }
        }

        // Respawn-Zeit bestimmen
        int respawnTime = enemyNearby ? 20 : 5;

        // Spectator-Modus
        player.setGameMode(GameType.SPECTATOR);
        // onUpdateAbilities sends the changed fly speed to the client.
        player.getAbilities().setFlyingSpeed(RESPAWN_FLY_SPEED);
        player.onUpdateAbilities();

        // Seconds become ticks here: 20 seconds gives 400 and 5 seconds gives 100.
        RESPAWNING.put(
                player.getUUID(),
                new RespawnData(nexus.getPos(), respawnTime * 20)
        );
    }
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {

        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // An entry here means the countdown is still running from before the player disconnected.
        RespawnData data = RESPAWNING.get(player.getUUID());

        if (data != null) {
            // Spieler ist im Respawn-Zustand -> Spectator erzwingen
            player.setGameMode(GameType.SPECTATOR);
            player.getAbilities().setFlyingSpeed(RESPAWN_FLY_SPEED);
            player.onUpdateAbilities();
            return;
        }

        // Kein aktiver Respawn -> wiederherstellen falls nötig
        if (player.gameMode.getGameModeForPlayer() == GameType.SPECTATOR) {
            player.setGameMode(GameType.SURVIVAL);
            player.getAbilities().setFlyingSpeed(NORMAL_FLY_SPEED);
            player.onUpdateAbilities();
        }
    }
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        Iterator<Map.Entry<UUID, RespawnData>> iterator = RESPAWNING.entrySet().iterator();

        while (iterator.hasNext()) {

            Map.Entry<UUID, RespawnData> entry = iterator.next();
            UUID uuid = entry.getKey();
            RespawnData data = entry.getValue();

            ServerPlayer player = event.getServer()
                    .getPlayerList()
                    .getPlayer(uuid);

            // Offline players keep counting down; on expiry the entry is removed without a
            // teleport.
            if (player == null) {
                data.tick();
                if (data.getTicksRemaining() <= 0) {
                    iterator.remove();
                }
                continue;
            }

            BlockPos pos = data.getSpawnPos();
            double tick = event.getServer().getTickCount();
            // Example: tick 45 gives a height of 1.5; tick 60 starts the ramp again at 0.
            double height = (tick % 60) / 30.0; // 0 → 2, dann zurück auf 0

            // Angle grows 0.15 radians per tick, so a full turn takes about 42 ticks; the second
            // point adds π to sit opposite the first.
            double x1 = pos.getX() + 0.5 + Math.cos(tick * 0.15) * radius;
            double y = pos.getY() + 1 + height;
            double z1 = pos.getZ() + 0.5 + Math.sin(tick * 0.15) * radius;

            double x2 = pos.getX() + 0.5 + Math.cos(tick * 0.15 + Math.PI) * radius;
            double z2 = pos.getZ() + 0.5 + Math.sin(tick * 0.15 + Math.PI) * radius;

            // One particle per point, with no spread and no speed, so it appears exactly on the
            // traced path.
            player.serverLevel().sendParticles(ParticleTypes.ENCHANT,
                    x1, y, z1,
                    1,
                    0, 0, 0,
                    0);

            player.serverLevel().sendParticles(ParticleTypes.ENCHANT,
                    x2, y, z2,
                    1,
                    0, 0, 0,
                    0);

            // Countdown
            data.tick();

            // Rounds up to whole seconds: 100 ticks left shows 5s, 81 shows 5s, 80 shows 4s and 1
            // shows 1s.
            int seconds = (data.getTicksRemaining() + 19) / 20;

            // The true argument shows the text on the action bar instead of in chat.
            player.displayClientMessage(
                    Component.literal("Respawn in ").withStyle(ChatFormatting.RED)
                            .append(Component.literal(seconds + "s").withStyle(ChatFormatting.GOLD)),
                    true
            );

            if (data.getTicksRemaining() <= 0) {

                // The player is moved back above the nexus before leaving spectator mode.
                player.teleportTo(
                        player.serverLevel(),
                        pos.getX() + 0.5,
                        pos.getY() + 1,
                        pos.getZ() + 0.5,
                        player.getYRot(),
                        player.getXRot()
                );

                player.setGameMode(GameType.SURVIVAL);
                player.getAbilities().setFlyingSpeed(NORMAL_FLY_SPEED);
                player.onUpdateAbilities();

                player.serverLevel().sendParticles(
                        ParticleTypes.CLOUD,
                        pos.getX() + 0.5,
                        pos.getY() + 1.2,
                        pos.getZ() + 0.5,
                        30,
                        0.5, 0.5, 0.5,
                        0.3
                );

                // Removing through the iterator avoids a ConcurrentModificationException while the
                // map is being looped over.
                iterator.remove();
            }
        }
    }
}
