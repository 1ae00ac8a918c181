/*
 * Tests red's nexus against an enemy: the breaks that cost health, the tenth break that destroys
 * it, the fireworks after it, a replaced block coming back, boss bars, and the effects and block
 * use in its area. Each test starts with alice on red and bob, on blue, standing inside the area.
 */
package net.brarenex.nexustournament;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NexusTest extends ServerTest {
    @BeforeEach
    void players() {
        redNexusWithPlayers();
    }

    /** Breaks red's nexus ten times. */
    String destroy() {
        return run("break bob 0 64 0", "break bob 0 64 0", "break bob 0 64 0", "break bob 0 64 0", "break bob 0 64 0",
                "break bob 0 64 0", "break bob 0 64 0", "break bob 0 64 0", "break bob 0 64 0", "break bob 0 64 0");
    }

    @Test
    void breakingTheNexusKeepsTheBlockAndCostsOneHealth() {
        assertEquals("[alice] (boss bar shown) red Nexus\n[bob] (boss bar shown) red Nexus\n", run("break bob 0 64 0"));
        assertEquals("nexustournament:nexus {}\n", run("look 0 64 0"));
        // One break takes the bar from 1.0 to 0.9, a tenth of the health.
        assertTrue(run("status bob").contains("boss bar red Nexus RED 0.9\n"));
        // Alice is on red, so her break prints nothing and the health stays at 0.9.
        assertEquals("", run("break alice 0 64 0"));
        assertTrue(run("status alice").contains("boss bar red Nexus RED 0.9\n"));
    }

    @Test
    void theTenthBreakDestroysTheNexus() {
        String out = destroy();
        // Only alice, on the owning team, is told 'Your Nexus'. Both players hear the sounds and
        // get the team-wide message, and then the bars are hidden.
        assertTrue(out.contains("[alice] (sound) f_11891_\n[bob] (sound) f_11891_\n"
                + "[alice] (sound) minecraft:entity.wither.death\n[bob] (sound) minecraft:entity.wither.death\n"
                + "[alice] Your Nexus has been destroyed!\n[alice] The red Nexus has been destroyed!\n"
                + "[bob] The red Nexus has been destroyed!\n"
                + "[alice] (boss bar hidden) red Nexus\n[bob] (boss bar hidden) red Nexus\n"), out);
        assertFalse(out.contains("[bob] Your Nexus"));
        assertEquals("minecraft:air\nKeine Nexus registriert.\n", run("look 0 64 0", "/nexus list"));
        assertTrue(run("status alice").startsWith("alice: SPECTATOR"));
        run("tick 320"); // the fireworks end before the next test
    }

    @Test
    void fireworksRiseAtSurvivalPlayersEverySecondFor320Ticks() {
        destroy();
        // Bob is the only survival player left, and a rocket rises at him every 20 ticks: 1 after
        // 20 ticks, 16 after 320.
        assertTrue(run("tick 19", "status").contains("entities {}"));
        assertTrue(run("tick 1", "status").contains("entities {FireworkRocketEntity=1}"));
        assertTrue(run("tick 300", "status").contains("entities {FireworkRocketEntity=16}"));
        // Forty more ticks add none, so the launches stop after 320 ticks.
        assertTrue(run("tick 40", "status").contains("entities {FireworkRocketEntity=16}"));
    }

    @Test
    void aReplacedNexusBlockIsPutBackNextTick() {
        assertEquals("nexustournament:nexus {}\n", run("setblock 0 64 0 minecraft:tnt", "tick", "look 0 64 0"));
    }

    @Test
    void bossBarsShowNearbyPlayersTheTeamColourAndHealth() {
        // Green's area is only the nexus block, so nobody at x 130 is inside it. Alice, an enemy
        // of green, breaks the nexus from there.
        run("team green green", "/nexus create 100 64 100 green", "/nexus edit area green 100 64 100 100 64 100",
                "move alice 130 64 100", "move bob 130 64 100", "break alice 100 64 100");
        // Bob at 31 blocks loses the bar while alice at 30 keeps it, so 30 blocks along x is still
        // within reach.
        String out = run("move bob 131 64 100", "tick 20");
        assertTrue(out.contains("[bob] (boss bar hidden) green Nexus\n"), out);
        assertFalse(out.contains("[alice] (boss bar hidden) green Nexus\n"), out);
        assertTrue(run("status alice").contains("boss bar green Nexus GREEN 0.9\n"));
    }

    @Test
    void enemiesInTheAreaGetMiningFatigueAndGlowing() {
        run("join carol", "move alice 1 64 1", "tick 20");
        assertEquals("bob: SURVIVAL at 2.5 64.0 2.5, team blue, flying speed 0.05\n"
                + "  effect minecraft:mining_fatigue amplifier 1, 60 ticks\n"
                + "  effect minecraft:glowing amplifier 0, 60 ticks\n"
                + "  boss bar red Nexus RED 1.0\n", run("status bob"));
        // A player with no team is treated as an enemy.
        assertTrue(run("status carol").contains("mining_fatigue amplifier 1, 60 ticks"));
        assertFalse(run("status alice").contains("effect"));
        // At 6 64 6 bob is past the area's max of 5. After 80 ticks the 60-tick effects have run
        // out and were not renewed.
        assertFalse(run("move bob 6 64 6", "tick 80", "status bob").contains("effect"));
    }

    @Test
    void enemiesInTheAreaMayUseItemsButNotBlocksExceptToLightTnt() {
        run("setblock 1 64 1 minecraft:tnt", "join carol");
        assertEquals("bob: block use denied, item use goes ahead\n", run("use bob 1 64 1"));
        assertEquals("bob: block use goes ahead, item use goes ahead\n",
                run("use bob 1 64 1 minecraft:flint_and_steel"));
        assertEquals("bob: block use denied, item use goes ahead\n", run("use bob 2 64 2 minecraft:flint_and_steel"));
        assertEquals("alice: block use goes ahead, item use goes ahead\n", run("use alice 1 64 1"));
        // Carol, on no team, may use blocks even though she gets the area effects.
        assertEquals("carol: block use goes ahead, item use goes ahead\n", run("use carol 1 64 1"));
        // The position of the block used decides: 6 64 6 is outside the area, though bob stands
        // inside it at 2 64 2.
        assertEquals("bob: block use goes ahead, item use goes ahead\n", run("use bob 6 64 6"));
    }
}
