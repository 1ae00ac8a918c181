/*
 * Registers two block entity types under the nexustournament namespace through a DeferredRegister,
 * each bound to its matching block from ModBlocks. The suppliers run only when this register
 * fires, so the blocks they read through get() must already be registered by then.
 */
package net.brarenex.nexustournament.registry;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.brarenex.nexustournament.blockentity.NexusBlockEntity;
import net.brarenex.nexustournament.blockentity.SecurePressurePlateBlockEntity;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "nexustournament");

    /**
     * Built from the constructor reference and the NEXUS block as its single valid block; the same
     * registry name "nexus" is shared with the block and item.
     */
    public static final RegistryObject<BlockEntityType<NexusBlockEntity>> NEXUS =
            BLOCK_ENTITIES.register("nexus",
                    () -> BlockEntityType.Builder.m_155273_(NexusBlockEntity::new, ModBlocks.NEXUS.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<SecurePressurePlateBlockEntity>> SECURE_PRESSURE_PLATE =
            BLOCK_ENTITIES.register("secure_pressure_plate",
                    () -> BlockEntityType.Builder.m_155273_(SecurePressurePlateBlockEntity::new, ModBlocks.SECURE_PRESSURE_PLATE.get()).m_58966_(null));
}
