/*
 * Pairs a fixed spawn position with a countdown of ticks that changes over time.
 */
package net.brarenex.nexustournament;

import net.minecraft.core.BlockPos;

public class RespawnData {
    private final BlockPos spawnPos;
    private int ticksRemaining;

    public RespawnData(BlockPos spawnPos, int ticksRemaining) {
        this.spawnPos = spawnPos;
        this.ticksRemaining = ticksRemaining;
    }

    public BlockPos getSpawnPos() {
        return spawnPos;
    }

    public int getTicksRemaining() {
        return ticksRemaining;
    }
    /**
     * Lowers the count by one on each call and has no lower bound, so callers must check for zero
     * or below.
     */
    public void tick(){
        ticksRemaining --;
    }
}
