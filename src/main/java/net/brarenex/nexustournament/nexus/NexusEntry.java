/*
 * Holds one team's nexus: a fixed block position and team name, a health value against a maximum,
 * a last-damage tick, and an optional box-shaped area. The health methods feed the fraction that
 * NexusManager shows on a boss bar, and `damage` floors health at zero. `setArea` fills both
 * corners together, and until it is called `contains` returns false and `getAreaAABB` cannot be
 * used.
 */
package net.brarenex.nexustournament.nexus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public class NexusEntry {
    private final BlockPos nexusPos;
    /**
     * Every new entry starts full at 10 of 10, so a fresh nexus reads as 1.0 in
     * `getHealthPercentage`.
     */
    private float health = 10f;
    private float maxHealth = 10f;
    private int lastDamageTick = 0;
    private final String teamName;

    /**
     * Both corners stay null until `setArea` runs, and `setArea` always assigns them as a pair.
     */
    private BlockPos minPos;
    private BlockPos maxPos;

    public NexusEntry(BlockPos pos, String team) {
        this.nexusPos = pos;
        this.teamName = team;
    }
    /**
     * A zero or negative maximum yields 0 instead of dividing. For example, 7.5 of 10 gives 0.75,
     * and since `setHealth` does not clamp, 12 of 10 gives 1.2.
     */
    public float getHealthPercentage() {
        return maxHealth <= 0 ? 0 : (health / maxHealth);
    }
    public float getHealth() {
        return health;
    }

    /**
     * Health never drops below zero: 3 health hit for 5 becomes 0, not -2.
     */
    public void damage(float dmg) {
        this.health = Math.max(0, health - dmg);
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(float maxHealth) {
        this.maxHealth = maxHealth;
    }

    public int getLastDamageTick() {
        return lastDamageTick;
    }

    public void setLastDamageTick(int lastDamageTick) {
        this.lastDamageTick = lastDamageTick;
    }

    public BlockPos getPos() {
        return nexusPos;
    }

    public String getTeamName() {
        return teamName;
    }
    public BlockPos getMinPos() {
        return minPos;
    }

    public BlockPos getMaxPos() {
        return maxPos;
    }

    /**
     * The corners are normalised per axis, so their order does not matter: (5,70,-3) and (1,64,2)
     * become min (1,64,-3) and max (5,70,2).
     */
    public void setArea(BlockPos corner1, BlockPos corner2) {
        this.minPos = new BlockPos(
                Math.min(corner1.m_123341_(), corner2.m_123341_()),
                Math.min(corner1.m_123342_(), corner2.m_123342_()),
                Math.min(corner1.m_123343_(), corner2.m_123343_())
        );
        this.maxPos = new BlockPos(
                Math.max(corner1.m_123341_(), corner2.m_123341_()),
                Math.max(corner1.m_123342_(), corner2.m_123342_()),
                Math.max(corner1.m_123343_(), corner2.m_123343_())
        );
    }

    /**
     * Every bound is inclusive, so blocks on the area's faces count as inside.
     */
    public boolean contains(BlockPos pos) {
        if (minPos == null || maxPos == null) return false;
        return pos.m_123341_() >= minPos.m_123341_() && pos.m_123341_() <= maxPos.m_123341_()
                && pos.m_123342_() >= minPos.m_123342_() && pos.m_123342_() <= maxPos.m_123342_()
                && pos.m_123343_() >= minPos.m_123343_() && pos.m_123343_() <= maxPos.m_123343_();
    }

    /**
     * The upper corner is offset by one on each axis so the box covers the full volume of the max
     * block. Callers must make sure the area is set, because a null `maxPos` is dereferenced here.
     */
    public AABB getAreaAABB() {
        return new AABB(minPos, maxPos.m_7918_(1, 1, 1));
    }

}
