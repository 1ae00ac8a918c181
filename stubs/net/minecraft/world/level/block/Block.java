// Stand-in for Minecraft's Block: a kind of block with its default state.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(Properties properties) {
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public BlockState m_49966_() {
        return defaultBlockState();
    }

    protected void registerDefaultState(BlockState state) {
        defaultState = state;
    }

    // setPlacedBy: the host calls it after a player placed the block
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }
}
