import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Plays a game on piped keys and reads back what it printed.
class Play {
    record Print(int x, int y, String text) {
    }

    String out;
    // Each text the game printed and where, in order; a clear of the screen is a print of null.
    List<Print> prints = new ArrayList<>();

    Play(String keys, Runnable game) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Keys go in before the game starts, because its console reads System.in when there is no
        // real terminal.
        System.setIn(new ByteArrayInputStream(keys.getBytes()));
        System.setOut(new PrintStream(bytes, true));
        try {
            game.run();
        } finally {
            // Restored even when the game throws, for example when it runs out of keys.
            System.setOut(stdout);
            out = bytes.toString();
        }
        // Splits the output into ANSI control sequences and runs of plain text. Sequences other
        // than H and J, such as colours, are skipped.
        Matcher m = Pattern.compile("\u001b\\[([0-9;]*)([A-Za-z])|[^\u001b]+").matcher(out);
        int x = 0, y = 0;
        while (m.find()) {
            if (m.group(2) == null) {
                prints.add(new Print(x, y, m.group()));
                // Plain text moves the cursor right by its length.
                x += m.group().length();
            } else if (m.group(2).equals("H")) {
                // H takes a 1-based row;column, so ESC[3;5H puts y at 2 and x at 4.
                y = Integer.parseInt(m.group(1).split(";")[0]) - 1;
                x = Integer.parseInt(m.group(1).split(";")[1]) - 1;
            } else if (m.group(2).equals("J")) {
                // A clear leaves the cursor where it was.
                prints.add(new Print(0, 0, null));
            }
        }
    }

    List<Print> of(String text) {
        return prints.stream().filter(p -> text.equals(p.text())).toList();
    }

    String[] screen() {
        return screen(prints.size());
    }

    // The 80x25 screen after the first count prints.
    String[] screen(int count) {
        // Cells hold the zero char until the first clear fills them with spaces.
        char[][] rows = new char[25][80];
        for (Print p : prints.subList(0, count)) {
            if (p.text() == null)
                for (char[] row : rows)
                    Arrays.fill(row, ' ');
            else
                for (int i = 0; i < p.text().length() && p.x() + i < 80 && p.y() < 25; i++)
                    rows[p.y()][p.x() + i] = p.text().charAt(i);
        }
        return Arrays.stream(rows).map(String::new).toArray(String[]::new);
    }

    // The first key moved the player by dx, dy unless the first screen shows a wall there; a key that
    // reaches the target starts a new level, and then the next status line no longer shows L1.
    void assertFirstMove(int dx, int dy) {
        Print start = of("@").get(0), next = of("@").get(1);
        // The screen just before the first @ is drawn.
        char to = screen(prints.indexOf(start))[start.y() + dy].charAt(start.x() + dx);
        // The second print on row 22 is the status line after the first key.
        if (prints.stream().filter(p -> p.y() == 22).skip(1).findFirst().get().text().contains("L1 ")) {
            assertEquals(to == '#' ? start.x() : start.x() + dx, next.x());
            assertEquals(to == '#' ? start.y() : start.y() + dy, next.y());
        }
    }
}
