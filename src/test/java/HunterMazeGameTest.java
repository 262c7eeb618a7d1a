import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HunterMazeGameTest {
    HunterMazeGame game;

    @Test
    void arrowsMoveUntilTheTurnsRunOutThenSpaceEnds() {
        // One right arrow, then 600 up arrows, more keys than the 600 turns.
        Play play = new Play("\u001b[C" + "\u001b[A".repeat(600) + " ", () -> game = new HunterMazeGame());
        String[] screen = play.screen();

        assertTrue(play.out.contains("L1 E600 R"));
        assertTrue(game.turnsLeft < 0);
        play.assertFirstMove(1, 0);
        // The rest of the keys move up, and the top border holds the player.
        assertTrue(game.playerY >= 1);
        // Row 23 holds the end message, which depends on the items and level reached.
        assertTrue(screen[23].startsWith(game.itemsTaken > 9 & game.level > 20 ? "  WON" : "  DIE"));
    }
}
