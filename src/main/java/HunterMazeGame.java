/*
 * Runs a turn-based console maze with a chasing enemy. Each level gets a fresh walled grid. Each
 * pass redraws, reads a key, moves the player through the directions table, then steps the enemy
 * toward the player. Play ends when turns drop below zero or after level 20, printing WON or DIE.
 */
import sz.csi.jcurses.JCursesConsoleInterface;

class HunterMazeGame {

    int playerX, playerY, loopX, loopY, enemyX, enemyY, itemX, itemY, targetX, targetY, level, itemsTaken,
            keyCode, turnsLeft = 600, stepX, stepY;
    boolean[][] walls;
    /**
     * Indices 0-3 hold the horizontal step and 4-7 the vertical step for keyCode % 4, so any key
     * maps to some direction.
     */
    int[] directions = new int[8];
    JCursesConsoleInterface console;

    HunterMazeGame() {
        console = new JCursesConsoleInterface();
        directions[2] = -1;
        directions[3] = 1;
        directions[4] = -1;
        directions[5] = 1;

        console.cls();
        while (true) {
            if (targetX == playerX & targetY == playerY) {
                walls = new boolean[20][20];
                keyCode = 0;
                // keyCode doubles as the counter 1..19 here, walling the border cells and one
                // random inner cell on each pass.
                while (++keyCode < 20)
                    walls[randomCoord()][randomCoord()] = walls[keyCode][0] = walls[keyCode][19] = walls[0][keyCode] = walls[19][keyCode] = true;

                targetX = randomCoord();
                targetY = randomCoord();
                playerX = randomCoord();
                playerY = randomCoord();
                itemX = randomCoord();
                itemY = randomCoord();
                level++;

                walls[targetX][targetY] = walls[itemX][itemY] = false;
            }

            if (itemX == playerX & itemY == playerY) {
                itemX = 40;
                itemsTaken++;
            }

            for (loopY = -1; ++loopY < 20; )
                for (loopX = -1; ++loopX < 20; )
                    drawCell(loopX, loopY, walls[loopX][loopY] ? '#' : '.');

            console.print(2, 22, "L" + level + " E" + turnsLeft + " R" + itemsTaken + "  ", 7);
            console.print(playerX, playerY, "@", 12);
            drawCell(targetX, targetY, '>');
            drawCell(itemX, itemY, '%');
            drawCell(enemyX, enemyY, '&');

            keyCode = console.inkey().code;
            // loopY takes the horizontal step and loopX the vertical one: keyCode 6 gives 6 % 4 =
            // 2, so the move is -1 across and 0 down.
            loopY = directions[keyCode % 4];
            loopX = directions[4 + keyCode % 4];

            if (playerX + loopY == enemyX & playerY + loopX == enemyY) {
                // Bumping the enemy moves nobody. Since 9 of the 17 possible values are above 8,
                // the enemy then usually jumps to a random cell.
                if (randomCoord() > 8) {
                    enemyX = randomCoord();
                    enemyY = randomCoord();
                }
            } else if (!walls[playerX + loopY][playerY + loopX]) {
                playerX += loopY;
                playerY += loopX;
            }
            
            stepX = Integer.signum(playerX - enemyX);
            stepY = Integer.signum(playerY - enemyY);

            if (enemyX + stepX == playerX & enemyY + stepY == playerY) {
                turnsLeft -= 5;
            } else if (turnsLeft % (5 - (int) (level / 4.5)) == 0 & !walls[enemyX + stepX][enemyY + stepY]) {
                enemyX += stepX;
                enemyY += stepY;
            }

            if ((--turnsLeft < 0) | (level > 20)) {
                console.print(2, 23, (itemsTaken > 9) & (level > 20) ? "WON" : "DIE", 4);
                break;
            }
        }

        console.waitKey(40);
    }

    int randomCoord() {
        return (int) (Math.random() * 17 + 1);
    }

    void drawCell(int x, int y, char glyph) {
        // Colour cycles through 1..13 with the level. Cells 7 or more steps away print blank.
        console.print(x, y, Math.abs(playerX - x) + Math.abs(playerY - y) < 7 ? glyph : ' ', 1 + level % 13);
    }

    public static void main(String[] args) {
        new HunterMazeGame();
    }
}
