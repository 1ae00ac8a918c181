/*
 * Defines the nexus block. Each placed instance is paired with a new NexusBlockEntity for its
 * position and state, which m_142194_ creates. The properties are set once in the no-argument
 * constructor, so every nexus block shares them.
 */
package net.brarenex.nexustournament.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.brarenex.nexustournament.blockentity.NexusBlockEntity;

public class NexusBlock extends Block implements EntityBlock {
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new NexusBlockEntity(pPos, pState);
    }

    public NexusBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(3f, 18000000)
                .m_60999_()
                .m_60918_(SoundType.f_56725_)
        );
    }
}
