import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class YTest {
    Y game;

    @Test
    void enemyCostsFiveTurns() {
        Play play = new Play("WWD ", () -> game = new Y());

        // The enemy also starts on 0,0 with the player, so the first pass already costs 5.
        assertTrue(play.out.contains("LUCK! Slash > L1 E495 R1"));
        assertTrue(game.turnsLeft <= 492);
        // Three moves from 495 leave 492, and any further loss comes in enemy hits of five.
        assertEquals(0, (492 - game.turnsLeft) % 5);
        assertTrue(play.screen()[22].contains(" E" + game.turnsLeft + " R"));
    }
}
