import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

// Plays a game on piped keys and reads back what it printed.
class Play {
    String out;

    Play(String keys, Runnable game) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setIn(new ByteArrayInputStream(keys.getBytes()));
        System.setOut(new PrintStream(bytes, true));
        try {
            game.run();
        } finally {
            System.setOut(stdout);
            out = bytes.toString();
        }
    }

    // The 80x25 screen as it stands after the game: cursor moves and clears applied, colours left out.
    String[] screen() {
        char[][] rows = new char[25][80];
        int x = 0, y = 0;
        for (int i = 0; i < out.length(); i++) {
            char c = out.charAt(i);
            if (c == 27) {
                int end = i + 2;
                while (!Character.isLetter(out.charAt(end)))
                    end++;
                String[] at = out.substring(i + 2, end).split(";");
                if (out.charAt(end) == 'H') {
                    y = Integer.parseInt(at[0]) - 1;
                    x = Integer.parseInt(at[1]) - 1;
                } else if (out.charAt(end) == 'J') {
                    for (char[] row : rows)
                        Arrays.fill(row, ' ');
                }
                i = end;
            } else if (y < 25 && x < 80) {
                rows[y][x++] = c;
            }
        }
        return Arrays.stream(rows).map(String::new).toArray(String[]::new);
    }
}
