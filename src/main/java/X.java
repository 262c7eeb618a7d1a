/*
 * Runs a console maze game with static state only. It places 20 random walls once. Each pass then
 * counts pickups, moves to a new level on reaching the target, redraws, and shifts the player by
 * one key. Moves ignore walls, which are only drawn. Play stops on the quit key, at zero turns
 * with LOST, or at level 20.
 */
import sz.csi.jcurses.JCursesConsoleInterface;

public class X {
    static int loopX, loopY, playerX, playerY, targetX, targetY, itemX, itemY, level, itemsTaken, wallsPlaced,
            turnsLeft = 300, score;
    static boolean[][] walls = new boolean[20][20]; // 20*20 map
    static JCursesConsoleInterface console = new JCursesConsoleInterface();

    static int randomCoord() {
        // Gives 0..18, so walls, player, target and item may all land on edge cells.
        return (int) (Math.random() * 19);
    }

    static void printAt(int x, int y, String text) {
        console.print(x, y, text);
    }

    public static void main(String[] args) {
        while (wallsPlaced < 20) {
            walls[randomCoord()][randomCoord()] = true;
            wallsPlaced++;
        }
        console.cls();
        printAt(21, 1, "Slash1KBRL - LUCK :)!");

        while (true) {
            if (itemX == playerX & itemY == playerY & itemX < 20) {
                // Collected items are parked right of the map, one column further per level, and count no more.
                itemX = 21 + level;
                itemY = 3;
                itemsTaken++;
            }
            // All coordinates start at 0, so the first pass already counts as reaching the target
            // and sets up level 1.
            if (targetX == playerX & targetY == playerY) {
                targetX = randomCoord();
                targetY = randomCoord();
                playerX = randomCoord();
                playerY = randomCoord();
                itemX = randomCoord();
                itemY = randomCoord();
                level++;
            }

            for (loopY = 0; loopY < 20; loopY++)
                for (loopX = 0; loopX < 20; loopX++)
                    printAt(loopY, loopX, walls[loopX][loopY] ? "#" : ".");
            printAt(2, 22, "L" + level + " R" + itemsTaken + " E" + turnsLeft + "  ");
            printAt(playerX, playerY, "@");
            printAt(targetX, targetY, ">");
            printAt(itemX, itemY, ")");

            switch (console.inkey().code) {
                case 40:
                    return;
                case 112:
                    playerY--;
                    break;
                case 108:
                    playerY++;
                    break;
                case 93:
                    playerX++;
                    break;
                case 90:
                    playerX--;
                    break;
            }
            turnsLeft--;

            // The decrement comes after the move, so 300 turns allow 300 key reads.
            if (turnsLeft == 0) {
                printAt(2, 23, "LOST");
                break;
            }
            if (level == 20) {
                // score counts the items still short of ten: 7 items give 3 and LOSER, while 12
                // give -2 and WON -2.
                score = 10 - itemsTaken;
                if (score > 0)
                    printAt(2, 23, "LOSER");
                else
                    printAt(2, 23, "WON " + score);
                break;

            }
        }
    }
}
