/*
 * Runs C on piped keys through Play and checks its status line, turn count, drawn player, closed
 * border and wall blocking.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CTest {
    C game;

    @Test
    void movesOnKeysAndQuitsOnSpace() {
        Play play = new Play("WWD ", () -> game = new C());
        String[] screen = play.screen();

        // The first pass takes the item at 0,0 and opens level 1; space quits without a turn.
        assertTrue(play.out.contains("LUCK! Slash > L1 E500 R1"));
        // Each of the three letter keys costs one turn: 500 - 3 = 497.
        assertEquals(497, game.turnsLeft);
        assertTrue(screen[22].contains(" E497 R"));
        assertEquals('@', screen[game.playerY].charAt(game.playerX));
        play.assertFirstMove(0, -1);
    }

    @Test
    void closedBorderAndWallsBlockMoves() {
        // A lone space quits at once, leaving an unplayed board to inspect.
        new Play(" ", () -> game = new C());
        for (int i = 0; i < 20; i++)
            assertTrue(game.walls[i][0] && game.walls[i][19] && game.walls[0][i] && game.walls[19][i]);

        // walls is indexed [x][y], so this blocks the cell above 5,5, and the next line opens the
        // cell to its right.
        game.walls[5][4] = true;
        game.walls[6][5] = false;
        game.playerX = game.playerY = 5;
        game.move(0, -1);
        assertEquals(5, game.playerY);
        game.move(1, 0);
        assertEquals(6, game.playerX);
    }

    @Test
    void endsWhenTheTurnsRunOut() {
        new Play("x".repeat(500), () -> game = new C());
        assertEquals(0, game.turnsLeft);
    }
}
