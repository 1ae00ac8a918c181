// Stand-in for Minecraft's Entity: a position and rotation in a level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public abstract class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;

    protected Entity(Level level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
    }

    public Team getTeam() {
        return level.m_6188_().getPlayersTeam(getScoreboardName());
    }

    public Team m_5647_() {
        return getTeam();
    }

    public String getScoreboardName() {
        return uuid.toString();
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public Vec3 m_20182_() {
        return position();
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public UUID getUUID() {
        return uuid;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public Level level() {
        return level;
    }

    /**
     * Only the coordinates change; Minecraft's Entity also moves its bounding box.
     */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Angles are stored as given; Minecraft's Entity takes each modulo 360.
     */
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }
}
