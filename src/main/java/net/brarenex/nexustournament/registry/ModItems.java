/*
 * Registers a BlockItem with default Item.Properties for each block in ModBlocks, so both blocks
 * can be held and placed.
 */
package net.brarenex.nexustournament.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "nexustournament");

    /**
     * The supplier defers ModBlocks.NEXUS.get() until item registration, which Forge runs after
     * blocks are registered, so the block is present.
     */
    public static final RegistryObject<Item> NEXUS =
            ITEMS.register("nexus", () -> new BlockItem(ModBlocks.NEXUS.get(), new Item.Properties()));

    public static final RegistryObject<Item> SECURE_PRESSURE_PLATE =
            ITEMS.register("secure_pressure_plate", () -> new BlockItem(ModBlocks.SECURE_PRESSURE_PLATE.get(), new Item.Properties()));
}
