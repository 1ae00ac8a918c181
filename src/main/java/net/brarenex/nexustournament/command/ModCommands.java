/*
 * Hands the dispatcher from each RegisterCommandsEvent to NexusCommand.register. The handler is
 * not static, so an instance must be registered on the bus.
 */
package net.brarenex.nexustournament.command;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModCommands {
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        NexusCommand.register(event.getDispatcher());
    }
}
