/*
 * Forge builds this class once when it loads the mod. Its constructor attaches the block, item and
 * block-entity registers to the mod's event bus and subscribes ModCommands.
 */
package net.brarenex.nexustournament;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.brarenex.nexustournament.command.ModCommands;
import net.brarenex.nexustournament.registry.ModBlockEntities;
import net.brarenex.nexustournament.registry.ModBlocks;
import net.brarenex.nexustournament.registry.ModItems;

@Mod("nexustournament")
public class NexusTournament {
    public NexusTournament() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);

        // ModCommands goes on the game bus, not the mod bus, so it receives game events rather
        // than loading ones.
        MinecraftForge.EVENT_BUS.register(new ModCommands());
    }
}
