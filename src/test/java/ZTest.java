/*
 * Runs Z on the same keys as CTest: three moves cost three of 500 turns, and the screen shows @ at
 * the player.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ZTest {
    Z game;

    @Test
    void movesOnKeysAndQuitsOnSpace() {
        Play play = new Play("WWD ", () -> game = new Z());

        assertTrue(play.out.contains("LUCK! Slash > L1 E500 R1"));
        assertEquals(497, game.turnsLeft);
        assertEquals('@', play.screen()[game.playerY].charAt(game.playerX));
    }
}
