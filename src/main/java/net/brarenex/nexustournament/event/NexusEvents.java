/*
 * Enforces team nexus rules through Forge event handlers. Right-clicks inside another team's nexus
 * area lose the block's own interaction unless ProtectionManager permits it. Breaking a nexus
 * block is always cancelled, and only non-owning players deal one point of damage, which can
 * destroy the nexus. Once per second on the overworld tick, NexusManager updates every nexus and
 * intruders inside a nexus box get mining fatigue and glowing. Every tick, a missing nexus block
 * is put back. startFireworks sets a shared static flag, and FireworksManager then runs a timed
 * rocket show off the same tick handler.
 */
package net.brarenex.nexustournament.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Team;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.brarenex.nexustournament.nexus.NexusEntry;
import net.brarenex.nexustournament.nexus.NexusManager;
import net.brarenex.nexustournament.nexus.NexusSavedData;
import net.brarenex.nexustournament.protection.ProtectionManager;
import net.brarenex.nexustournament.registry.ModBlocks;

@Mod.EventBusSubscriber(modid = "nexustournament")
public class NexusEvents {
    private static final Map<String, Integer> FIREWORKS = new HashMap<>();
    /**
     * Set by startFireworks and cleared by FireworksManager once fireworkTicks runs out; while
     * true, every END tick advances the show.
     */
    private static boolean fireworks = false;
    /**
     * Ticks left in the current show; 320 ticks is 16 seconds at 20 ticks per second, and the
     * value is reset to 320 when a show ends.
     */
    private static int fireworkTicks = 320;
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Client-side copies of the event fail this check, so the rules are applied only on the
        // server.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        Team team = player.getTeam();
        if (team == null) return;
        NexusSavedData data = NexusSavedData.get(player.serverLevel());
        // The loop returns at the first nexus whose area holds the clicked position, so no later
        // overlapping nexus is consulted.
        for (NexusEntry nexus : data.getAll()) {
            // Nicht in diesem Nexus-Bereich
            if (!nexus.contains(event.getPos())) continue;
            // Eigenes Team darf interagieren
            if (nexus.getTeamName().equals(team.getName())) return;
            // Regelwerk
            if (ProtectionManager.isAllowedInteraction(
                    event.getLevel().getBlockState(event.getPos()),
                    event.getItemStack())) {
                return;
            }
            // Block-Nutzung blockieren & Item-Nutzung erlauben
            event.setUseBlock(Event.Result.DENY);
            event.setUseItem(Event.Result.ALLOW);
            return;
        }
    }
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The tick event fires in both START and END phases; filtering keeps the work to once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (fireworks) {FireworksManager(event);}
        ServerLevel level = event.getServer().overworld(); // hardcoded
        NexusSavedData data = NexusSavedData.get(level);
        // Tick counts divisible by 20 give one pass per second for the area checks.
        if (event.getServer().getTickCount() % 20 == 0) {
            NexusManager.updateAll(level);
            for (NexusEntry nexus : data.getAll()) {
                // Entries without both bounds have no area and are skipped.
                if (nexus.getMinPos() == null || nexus.getMaxPos() == null) continue;
                // Adding 1 to the max corner makes the box cover that corner's whole block: min
                // (0,60,0) and max (4,64,4) give a box 5 blocks wide on each axis.
                AABB box = new AABB(
                        nexus.getMinPos(),
                        nexus.getMaxPos().offset(1, 1, 1)
                );
                List<ServerPlayer> players =
                        level.getEntitiesOfClass(ServerPlayer.class, box);
                for (ServerPlayer player : players) {
                    Team team = player.getTeam();
                    // Players without a team fall through and are treated as intruders.
                    if (team != null && team.getName().equals(nexus.getTeamName())) {
                        continue;
                    }

                    // The 60-tick effects are renewed every 20 ticks, so they last while the
                    // player stays inside and fade up to 3 seconds after leaving; ambient is on,
                    // particles are hidden and the icon is shown.
                    player.addEffect(new MobEffectInstance(
                            MobEffects.DIG_SLOWDOWN,
                            60, // 3 Sekunden
                            1, // Level II
                            true,
                            false,
                            true
                    ));
                    player.addEffect(new MobEffectInstance(
                            MobEffects.GLOWING,
                            60,
                            0,
                            true,
                            false,
                            true
                    ));
                }
            }
        }
        // Runs every tick: if anything else stands at a nexus position, the nexus block is placed
        // again, and flag 3 notifies neighbours and clients.
        for (NexusEntry nexus : data.getAll()) {
            BlockPos pos = nexus.getPos();
            if (level.getBlockState(pos).getBlock() != ModBlocks.NEXUS.get()) {
                level.setBlock(pos, ModBlocks.NEXUS.get().defaultBlockState(), 3);
            }
        }
    }
    /**
     * Called each tick while the flag is set; the counter reaches zero after 320 calls and clears
     * the flag, but that last call still reaches the spawn step, so a show fires about 16 rounds
     * of rockets.
     */
    public static void FireworksManager(TickEvent.ServerTickEvent event) {
        fireworkTicks--;
        if (fireworkTicks <= 0) {
            fireworkTicks = 320;
            fireworks = false;
        }
        if (event.getServer().getTickCount() % 20 != 0) return;
        for (ServerPlayer player : event.getServer().getPlayerList().getPlayers()) {
            // Spectator and adventure players get no rocket.
            if (player.gameMode.getGameModeForPlayer() == GameType.SURVIVAL || player.gameMode.getGameModeForPlayer() == GameType.CREATIVE) {
                spawnFirework(player);
            }
        }
    }
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        ServerLevel level = (ServerLevel) event.getLevel();
        NexusSavedData data = NexusSavedData.get(level);
        NexusEntry nexus = data.getByPos(event.getPos());
        if (nexus == null) return; // kein Nexus
        // Cancelling comes before the team check, so breaking never removes the nexus block, even
        // for its own team.
        event.setCanceled(true);
        // The owning team cannot damage its own nexus; players without a team count as enemies.
        Team team = player.getTeam();
        if (team != null && team.getName().equals(nexus.getTeamName())) return;
        // Each break attempt costs 1 health; the tick of the hit and setDirty are recorded so the
        // change is persisted.
        float damage = 1.0F;
        nexus.damage(damage);
        nexus.setLastDamageTick(level.getServer().getTickCount());
        data.setDirty();
        NexusManager.updateBossBar(level, nexus);
        // Destruction is handed to NexusManager as soon as health reaches zero or below.
        if (nexus.getHealth() <= 0) {
            NexusManager.destroyNexus(level, nexus);
        }
    }
    /**
     * Calling this during a running show leaves fireworkTicks as it is, so the show is not
     * lengthened.
     */
    public static void startFireworks(){
        fireworks = true;
    }
    private static void spawnFirework(ServerPlayer player) {
        FireworkRocketEntity firework = new FireworkRocketEntity(
                player.level(),
                player.getX(),
                player.getY(),
                player.getZ(),
                createFireworkStack()
        );

        player.level().addFreshEntity(firework);
    }
    /**
     * The stack's NBT holds flight duration 1 and a single white explosion with trail and flicker,
     * under the "Fireworks" tag.
     */
    private static ItemStack createFireworkStack() {
        ItemStack stack = new ItemStack(Items.FIREWORK_ROCKET);
        CompoundTag fireworks = new CompoundTag();
        fireworks.putByte("Flight", (byte) 1);
        ListTag explosions = new ListTag();
        CompoundTag explosion = new CompoundTag();
        explosion.putByte("Type", (byte) 1); // Large Ball
        explosion.putIntArray("Colors", new int[]{DyeColor.WHITE.getFireworkColor()});
        explosion.putBoolean("Trail", true);
        explosion.putBoolean("Flicker", true);
        explosions.add(explosion);
        fireworks.put("Explosions", explosions);
        stack.getOrCreateTag().put("Fireworks", fireworks);
        return stack;
    }
}
