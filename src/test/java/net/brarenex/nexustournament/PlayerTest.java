/*
 * Tests what happens to players around a nexus: the respawn countdown and where it ends, and the
 * secure pressure plate that only its owner team can power. The last test saves, starts a new
 * server on the same world folder and checks what was kept.
 */
package net.brarenex.nexustournament;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerTest extends ServerTest {
    static final String PLATE = "nexustournament:secure_pressure_plate";

    @BeforeEach
    void players() {
        redNexusWithPlayers();
    }

    @Test
    void aPlayerRespawnsAboveTheNexusAfter20SecondsWithAnEnemyNear() {
        // Dying makes alice a spectator held one block above red's nexus, with flying speed 0. The
        // countdown shows from the next tick.
        assertEquals("alice: SPECTATOR at 0.5 65.0 0.5, team red, flying speed 0.0\n[alice] (action bar) Respawn in 20s\n",
                run("die alice", "status alice", "tick"));
        assertTrue(run("move alice 9 64 9", "tick 398", "status alice").contains("[alice] (action bar) Respawn in 1s\n"
                + "alice: SPECTATOR at 9.5 64.0 9.5, team red, flying speed 0.0\n"));
        // The 400th tick, 20 seconds in, brings her back in survival above the nexus, with a burst
        // of cloud and enchant particles.
        String out = run("tick", "status alice", "status");
        assertTrue(out.startsWith("[alice] (action bar) Respawn in 0s\n"
                + "alice: SURVIVAL at 0.5 65.0 0.5, team red, flying speed 0.05\n"), out);
        assertTrue(out.contains("particles {minecraft:cloud=30, minecraft:enchant=800}"), out);
    }

    @Test
    void withNoEnemyNearItTakesFiveSecondsAndATeamWithoutNexusRespawnsAtSpawn() {
        // With bob 60 blocks away no enemy is near, so the wait drops to 5 seconds.
        assertTrue(run("move bob 60 64 0", "die alice", "tick").contains("Respawn in 5s"));
        // Blue owns no nexus, so bob comes back at once at 0.5 64 0.5 with no spectator wait.
        assertEquals("bob: SURVIVAL at 0.5 64.0 0.5, team blue, flying speed 0.05\n", run("die bob", "status bob"));
    }

    @Test
    void theCountdownRunsOnOfflineAndAWaitingSpectatorReturnsInSurvival() {
        // 100 ticks offline take 5 seconds off: she rejoins still a spectator and sees 15 seconds
        // left.
        String out = run("die alice", "quit alice", "tick 100", "join alice", "status alice", "tick");
        assertTrue(out.contains("alice: SPECTATOR"), out);
        assertTrue(out.endsWith("[alice] (action bar) Respawn in 15s\n"), out);
        // If the rest runs out while she is offline, rejoining puts her straight back in survival
        // above the nexus.
        assertTrue(run("quit alice", "tick 300", "join alice", "status alice")
                .contains("alice: SURVIVAL at 0.5 65.0 0.5, team red, flying speed 0.05\n"));
    }

    @Test
    void aSecurePlatePowersOnlyWhileItsTeamStandsOnIt() {
        run("place bob 3 64 3 " + PLATE);
        assertEquals(PLATE + "{powered=false} {OwnerTeam=blue}\n", run("move alice 3 64 3", "look 3 64 3"));
        assertEquals(PLATE + "{powered=true} {OwnerTeam=blue}\n", run("move bob 3 64 3", "look 3 64 3"));
        // The plate stays powered for 19 ticks after bob steps off and goes off on the 20th.
        assertEquals(PLATE + "{powered=true} {OwnerTeam=blue}\n", run("move bob 2 64 2", "tick 19", "look 3 64 3"));
        assertTrue(run("tick", "look 3 64 3").endsWith(PLATE + "{powered=false} {OwnerTeam=blue}\n"));
    }

    @Test
    void aPlateWithoutOwnerNeverPowers() {
        run("join carol", "place carol 3 64 3 " + PLATE, "setblock 4 64 4 " + PLATE);
        assertEquals(PLATE + "{powered=false} {OwnerTeam=}\n" + PLATE + "{powered=false} {OwnerTeam=}\n",
                run("move bob 3 64 3", "look 3 64 3", "move bob 4 64 4", "look 4 64 4"));
    }

    @Test
    void nexusDataAndPlateOwnersSurviveARestart() throws Exception {
        run("break bob 0 64 0", "place alice 3 64 3 " + PLATE, "save");
        // A new server starts on the same world folder, and teams and players are set up again
        // before the checks.
        start();
        assertEquals("=== Nexus Info ===\nTeam: red\nNexus: 0 64 0\nMin: -5 60 -5\nMax: 5 70 5\n",
                run("team red red", "team blue blue", "join alice red", "join bob blue", "/nexus info red"));
        assertTrue(run("tick 20", "status alice").contains("boss bar red Nexus RED 0.9\n"));
        assertEquals(PLATE + "{powered=false} {OwnerTeam=red}\n", run("move bob 3 64 3", "look 3 64 3"));
        assertEquals(PLATE + "{powered=true} {OwnerTeam=red}\n", run("move alice 3 64 3", "look 3 64 3"));
    }
}
