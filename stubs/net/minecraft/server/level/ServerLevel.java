// Stand-in for Minecraft's ServerLevel: the overworld, its saved data, particles and block ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    /** The particles sent, by type, counted until the host clears them. */
    public final Map<String, Integer> particles = new TreeMap<>();
    private final Map<BlockPos, Integer> blockTicks = new HashMap<>();

    public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage) {
        this.server = server;
        this.dataStorage = dataStorage;
    }

    /** The only level, so every player online is in it. */
    @Override
    public List<ServerPlayer> players() {
        return server.getPlayerList().getPlayers();
    }

    public List<ServerPlayer> m_6907_() {
        return players();
    }

    public int sendParticles(String type, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        particles.merge(type, count, Integer::sum);
        return count;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public MinecraftServer m_7654_() {
        return getServer();
    }

    // getDataStorage
    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    /** Asks for a block tick at pos after delay ticks, unless one is asked for already. */
    public void scheduleTick(BlockPos pos, int delay) {
        blockTicks.putIfAbsent(pos, server.getTickCount() + delay);
    }

    /** One tick of the level: effects count down, and the block ticks that are due run. */
    public void tick() {
        players().forEach(ServerPlayer::tickEffects);
        List<BlockPos> due = new ArrayList<>();
        blockTicks.forEach((pos, tick) -> {
            if (tick <= server.getTickCount()) {
                due.add(pos);
            }
        });
        for (BlockPos pos : due) {
            blockTicks.remove(pos);
            if (getBlockState(pos).getBlock() instanceof PressurePlateBlock plate) {
                plate.checkPressed(this, pos);
            }
        }
    }
}
