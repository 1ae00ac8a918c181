package net.brarenex.nexustournament;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Runs lines on the stand-in server, which loads the mod as the game does. */
abstract class ServerTest {
    @TempDir
    File world;
    StandInServer server;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(world, new PrintStream(console, true, StandardCharsets.UTF_8));
    }

    /** What the server printed for these lines. */
    String run(String... lines) {
        console.reset();
        for (String line : lines) {
            server.run(line);
        }
        return console.toString(StandardCharsets.UTF_8);
    }

    /** Red's nexus at 0 64 0 with the area -5 60 -5 to 5 70 5, alice on red and bob on blue beside it. */
    void redNexusWithPlayers() {
        run("team red red", "team blue blue", "/nexus create 0 64 0 red", "/nexus edit area red -5 60 -5 5 70 5",
                "join alice red", "join bob blue", "move bob 2 64 2");
    }
}
