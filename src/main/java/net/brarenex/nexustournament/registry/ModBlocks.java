/*
 * Declares the mod's two blocks in a DeferredRegister for the nexustournament namespace; the
 * constructors run only when the register fires, and ModItems and ModBlockEntities reach these
 * entries through get().
 */
package net.brarenex.nexustournament.registry;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.brarenex.nexustournament.block.NexusBlock;
import net.brarenex.nexustournament.block.SecurePressurePlateBlock;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "nexustournament");

    public static final RegistryObject<Block> NEXUS = BLOCKS.register("nexus", NexusBlock::new);

    public static final RegistryObject<Block> SECURE_PRESSURE_PLATE = BLOCKS.register("secure_pressure_plate", SecurePressurePlateBlock::new);
}
