// Stand-in for Minecraft's AABB: a box, its minimum side included and its maximum side not.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB(BlockPos from, BlockPos to) {
        this(from.getX(), from.getY(), from.getZ(), to.getX(), to.getY(), to.getZ());
    }

    // inflate
    public AABB m_82400_(double by) {
        return new AABB(minX - by, minY - by, minZ - by, maxX + by, maxY + by, maxZ + by);
    }

    // contains
    public boolean m_82390_(Vec3 point) {
        return point.x() >= minX && point.x() < maxX
                && point.y() >= minY && point.y() < maxY
                && point.z() >= minZ && point.z() < maxZ;
    }

    // move
    public AABB m_82338_(BlockPos by) {
        return new AABB(minX + by.getX(), minY + by.getY(), minZ + by.getZ(),
                maxX + by.getX(), maxY + by.getY(), maxZ + by.getZ());
    }
}
