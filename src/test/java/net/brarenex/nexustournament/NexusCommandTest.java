/*
 * Drives the /nexus command by typing lines on a freshly started server and comparing everything
 * printed, German replies included. Most checks pair a command with look or list, so both the
 * reply and the changed world are seen. One test builds its own dispatcher to read the number the
 * command returns.
 */
package net.brarenex.nexustournament;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.CommandDispatcher;

import net.brarenex.nexustournament.block.NexusBlock;
import net.brarenex.nexustournament.block.SecurePressurePlateBlock;
import net.brarenex.nexustournament.command.NexusCommand;
import net.brarenex.nexustournament.registry.ModBlockEntities;
import net.brarenex.nexustournament.registry.ModBlocks;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.registries.ForgeRegistries;

class NexusCommandTest extends ServerTest {
    @Test
    void loadingRegistersBlocksItemsBlockEntityTypesAndTheCommand() {
        assertInstanceOf(NexusBlock.class, ForgeRegistries.BLOCKS.getValue("nexustournament:nexus"));
        assertInstanceOf(SecurePressurePlateBlock.class,
                ForgeRegistries.BLOCKS.getValue("nexustournament:secure_pressure_plate"));
        assertSame(ModBlocks.NEXUS.get(), ((BlockItem) ForgeRegistries.ITEMS.getValue("nexustournament:nexus")).getBlock());
        assertSame(ModBlocks.SECURE_PRESSURE_PLATE.get(),
                ((BlockItem) ForgeRegistries.ITEMS.getValue("nexustournament:secure_pressure_plate")).getBlock());
        assertSame(ModBlockEntities.NEXUS.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue("nexustournament:nexus"));
        assertSame(ModBlockEntities.SECURE_PRESSURE_PLATE.get(),
                ForgeRegistries.BLOCK_ENTITY_TYPES.getValue("nexustournament:secure_pressure_plate"));
        // An answer to list when nothing has been created shows that the command is registered
        // once loading is done.
        assertEquals("Keine Nexus registriert.\n", run("/nexus list"));
    }

    @Test
    void createPlacesTheNexusOncePerTeamWhereABlockCanGo() {
        run("team red", "team blue", "join bob blue");
        // look prints the block id, then its block-entity data, which is empty here.
        assertEquals("Nexus für Team red erstellt.\nnexustournament:nexus {}\n",
                run("/nexus create 0 64 0 red", "look 0 64 0"));
        assertEquals("Dieses Team besitzt bereits einen Nexus.\n", run("/nexus create 1 64 1 red"));
        // The create is refused where TNT stands: the TNT stays in place and blue gets no nexus.
        assertEquals("Block kann dort nicht platziert werden.\nminecraft:tnt\n",
                run("setblock 5 64 5 minecraft:tnt", "/nexus create 5 64 5 blue", "look 5 64 5"));
        assertEquals("Unknown team 'green'\n", run("/nexus create 2 64 2 green"));
        // Bob fails the command's requirement, so the nexus node is hidden from him and parsing
        // stops with an unknown-command error at 'nexus'.
        assertEquals("[bob] Unknown or incomplete command at 'nexus'\n", run("as bob /nexus create 2 64 2 blue"));
    }

    @Test
    void listGivesALineForEachNexusAndTheirCount() throws Exception {
        run("team red", "team blue", "/nexus create 0 64 0 red", "/nexus create 9 64 9 blue");
        // A dispatcher that holds only this command lets execute hand back the command's own
        // result.
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NexusCommand.register(dispatcher);
        List<String> replies = new ArrayList<>();
        int result = dispatcher.execute("nexus list", new CommandSourceStack(server.overworld(), 2, replies::add));
        // The result, 2, matches the two nexuses, and the lines follow creation order.
        assertEquals(2, result);
        assertEquals(List.of("Registrierte Nexus:", "- Team: red | Pos: 0 64 0", "- Team: blue | Pos: 9 64 9"), replies);
    }

    @Test
    void removeLeavesAirAndTakesTheEntryAndBarAway() {
        redNexusWithPlayers();
        // Twenty ticks let the boss bar reach alice and bob, so removing the nexus has viewers to
        // hide it from.
        run("tick 20");
        assertEquals("[alice] (boss bar hidden) red Nexus\n[bob] (boss bar hidden) red Nexus\n"
                        + "Nexus von Team red entfernt.\nminecraft:air\nKeine Nexus registriert.\n",
                run("/nexus remove red", "look 0 64 0", "/nexus list"));
        assertEquals("Dieses Team besitzt keinen Nexus.\n", run("/nexus remove red"));
    }

    @Test
    void editAreaSortsTheCornersPerAxis() {
        run("team red", "/nexus create 0 64 0 red");
        // Each axis is sorted on its own: x 5 and -5, y 70 and 60, z -2 and 3 give min -5 60 -2
        // and max 5 70 3.
        assertEquals("Bereich für Team red aktualisiert.\n", run("/nexus edit area red 5 70 -2 -5 60 3"));
        assertEquals("=== Nexus Info ===\nTeam: red\nNexus: 0 64 0\nMin: -5 60 -2\nMax: 5 70 3\n", run("/nexus info red"));
        assertEquals("Dieses Team besitzt keinen Nexus.\n", run("team blue", "/nexus edit area blue 1 1 1 2 2 2"));
    }

    @Test
    void infoShowsAnUnsetArea() {
        run("team red", "/nexus create 0 64 0 red");
        // With no area edited, one 'not set' line takes the place of Min and Max.
        assertEquals("=== Nexus Info ===\nTeam: red\nNexus: 0 64 0\nBereich: nicht gesetzt\n", run("/nexus info red"));
        assertEquals("Dieses Team besitzt keinen Nexus.\n", run("team blue", "/nexus info blue"));
    }
}
