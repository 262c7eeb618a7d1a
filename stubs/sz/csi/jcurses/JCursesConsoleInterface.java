// Stand-in for the sz.csi console library: the console the games draw on, handing the terminal
// work to Lanterna. x is the column and y the row, from 0.
package sz.csi.jcurses;

import com.googlecode.lanterna.TextColor;
import com.googlecode.lanterna.input.KeyStroke;
import com.googlecode.lanterna.input.KeyType;
import com.googlecode.lanterna.terminal.DefaultTerminalFactory;
import com.googlecode.lanterna.terminal.Terminal;
import com.googlecode.lanterna.terminal.ansi.ANSITerminal;
import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import sz.csi.CharKey;

public class JCursesConsoleInterface {
    // The library's colours 0-15: black, dark blue, green, teal, dark red, purple, brown, light grey,
    // grey, blue, lemon, cyan, red, magenta, yellow, white.
    static final TextColor.ANSI[] COLORS = {TextColor.ANSI.BLACK, TextColor.ANSI.BLUE, TextColor.ANSI.GREEN,
            TextColor.ANSI.CYAN, TextColor.ANSI.RED, TextColor.ANSI.MAGENTA, TextColor.ANSI.YELLOW,
            TextColor.ANSI.WHITE, TextColor.ANSI.BLACK_BRIGHT, TextColor.ANSI.BLUE_BRIGHT,
            TextColor.ANSI.GREEN_BRIGHT, TextColor.ANSI.CYAN_BRIGHT, TextColor.ANSI.RED_BRIGHT,
            TextColor.ANSI.MAGENTA_BRIGHT, TextColor.ANSI.YELLOW_BRIGHT, TextColor.ANSI.WHITE_BRIGHT};
    Terminal terminal;

    public JCursesConsoleInterface() {
        try {
            // A real terminal gets raw keys; piped keys are read from System.in as they come.
            terminal = System.console() != null ? new DefaultTerminalFactory().createTerminal()
                    : new ANSITerminal(System.in, System.out, StandardCharsets.UTF_8) {};
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void cls() {
        try {
            terminal.clearScreen();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void print(int x, int y, String what) {
        print(x, y, what, 7);
    }

    public void print(int x, int y, char what, int color) {
        print(x, y, String.valueOf(what), color);
    }

    public void print(int x, int y, String what, int color) {
        if (x < 0 || y < 0)
            return;
        try {
            terminal.setCursorPosition(x, y);
            terminal.setForegroundColor(COLORS[color]);
            terminal.putString(what);
            terminal.resetColorAndSGR();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public CharKey inkey() {
        try {
            terminal.flush();
            KeyStroke key = terminal.readInput();
            if (key.getKeyType() == KeyType.EOF)
                throw new EOFException("no more keys");
            return new CharKey(code(key));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void waitKey(int code) {
        while (inkey().code != code) {
        }
    }

    // The library's key codes: arrows up, down, left, right 0-3; space 40; a-z 64-89; A-Z 90-115;
    // any other key 116.
    static int code(KeyStroke key) {
        switch (key.getKeyType()) {
            case ArrowUp:
                return 0;
            case ArrowDown:
                return 1;
            case ArrowLeft:
                return 2;
            case ArrowRight:
                return 3;
            case Character:
                char c = key.getCharacter();
                if (c == ' ')
                    return 40;
                if (c >= 'a' && c <= 'z')
                    return 64 + c - 'a';
                if (c >= 'A' && c <= 'Z')
                    return 90 + c - 'A';
        }
        return 116;
    }
}
