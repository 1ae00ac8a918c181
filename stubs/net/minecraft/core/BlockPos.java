// Stand-in for Minecraft's BlockPos: the whole-number position of a block.
package net.minecraft.core;

import java.io.Serializable;

/**
 * Serializable, unlike Minecraft's BlockPos, so it can go through Java serialization.
 */
public record BlockPos(int x, int y, int z) implements Serializable {
    public int getX() {
        return x;
    }

    public int m_123341_() {
        return getX();
    }

    public int getY() {
        return y;
    }

    public int m_123342_() {
        return getY();
    }

    public int getZ() {
        return z;
    }

    public int m_123343_() {
        return getZ();
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return offset(dx, dy, dz);
    }
}
