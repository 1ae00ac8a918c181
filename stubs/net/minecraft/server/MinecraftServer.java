// Stand-in for the Minecraft server: one overworld, the players online, the tick count and the console.
package net.minecraft.server;

import java.io.File;
import java.io.PrintStream;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    private final PrintStream console;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    protected int tickCount;

    public MinecraftServer(File worldFolder, PrintStream console) {
        this.console = console;
        this.overworld = new ServerLevel(this, new DimensionDataStorage(new File(worldFolder, "data")));
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public int getTickCount() {
        return tickCount;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public PlayerList m_6846_() {
        return getPlayerList();
    }

    /** Prints a line on the server's console. */
    public void print(String line) {
        console.println(line);
    }
}
