/*
 * Attaches a block entity of the registered NEXUS type to each nexus block. It holds no fields;
 * its constructor only calls super and prints a line.
 */
package net.brarenex.nexustournament.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.brarenex.nexustournament.registry.ModBlockEntities;

public class NexusBlockEntity extends BlockEntity {
    public NexusBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.NEXUS.get(), pos, blockState);
        System.out.println("Nexus erstellt!");
    }
}
