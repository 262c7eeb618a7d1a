/*
 * Plays a turn-based console maze. The constructor builds a bordered 20x20 wall grid once. The
 * loop then counts item pickups, starts a new level on reaching the target, redraws, reads one key
 * and moves the player. It ends on the quit key, after 500 turns, or one key after the twentieth
 * target.
 */
import sz.csi.jcurses.JCursesConsoleInterface;

public class Z {
    /**
     * Fields start at 0, so the first pass finds player and target together and lays out level 1.
     */
    int loopX, loopY, playerX, playerY, targetX, targetY, itemX, itemY, level, itemsTaken, wallsPlaced,
            turnsLeft = 500;
    boolean[][] walls = new boolean[20][20];
    JCursesConsoleInterface console = new JCursesConsoleInterface();

    int randomCoord() {
        return (int) (Math.random() * 17 + 1);
    }

    void drawCell(int x, int y, String glyph) {
        // Only cells within Manhattan distance 6 of the player show: from (3,3), cell (6,6) is 6
        // away and shown, while (7,6) is 7 away and blank.
        printAt(x, y, Math.abs(playerX - x) + Math.abs(playerY - y) < 7 ? glyph : " ", 1 + level / 2);
    }

    void move(int x, int y) {
        // No range check is needed: the closed border keeps playerX + x and playerY + y inside the
        // array.
        if (!walls[playerX + x][playerY + y]) {
            playerX += x;
            playerY += y;
        }
    }

    public static void main(String[] args) {
        new Z();
    }

    public Z() {
        while (wallsPlaced < 20) {
            // Each pass sets one random inner wall plus edge cell wallsPlaced on all four sides.
            walls[randomCoord()][randomCoord()] = walls[wallsPlaced][0] = walls[wallsPlaced][19] = walls[0][wallsPlaced] = walls[19][wallsPlaced] = true;
            wallsPlaced++;
        }

        console.cls();
        while (true) {
            if (itemX == playerX & itemY == playerY) {
                itemX = 40;
                itemY = 3;
                itemsTaken++;
            }
            if (targetX == playerX & targetY == playerY) {
                targetX = randomCoord();
                targetY = randomCoord();
                playerX = randomCoord();
                playerY = randomCoord();
                itemX = randomCoord();
                itemY = randomCoord();
                level++;
                // Removes any wall placed randomly on the new target or item cell.
                walls[targetX][targetY] = walls[itemX][itemY] = false;
            }

            for (loopY = -1; ++loopY < 20; )
                for (loopX = -1; ++loopX < 20; )
                    drawCell(loopX, loopY, walls[loopX][loopY] ? "#" : ".");

            printAt(2, 22, "LUCK! Slash > L" + level + " E" + turnsLeft + " R" + itemsTaken + "  ", 7);
            printAt(playerX, playerY, "@", 12);
            drawCell(targetX, targetY, ">");
            drawCell(itemX, itemY, ")");

            switch (console.inkey().code) {
                case 40:
                    return;
                case 112:
                    move(0, -1);
                    break;
                case 108:
                    move(0, 1);
                    break;
                case 93:
                    move(1, 0);
                    break;
                case 90:
                    move(-1, 0);
                    break;
            }

            if (--turnsLeft == 0) return;
            if (level == 21) {
                if (itemsTaken >= 10)
                    printAt(2, 23, "WON " + (itemsTaken - 10), 4);
                break;
            }
        }
    }

    void printAt(int x, int y, String text, int colour) {
        console.print(x, y, text, colour);
    }
}
