// Stand-in for Minecraft's BlockEntity: the data a block keeps, saved and loaded by the host.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    }

    // setChanged: the host saves every block entity anyway
    public void m_6596_() {
    }

    // saveAdditional
    protected void m_183515_(CompoundTag tag) {
    }

    // load
    public void m_142466_(CompoundTag tag) {
    }

    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }
}
