import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

// X keeps its game in static fields: one game in this JVM.
class XTest {
    @Test
    void lostWhenTheTurnsRunOut() {
        // Two moves, then 298 other keys: 300 keys in all.
        Play play = new Play("DS" + "x".repeat(298), () -> X.main(new String[0]));
        String[] screen = play.screen();

        assertEquals(0, X.turnsLeft);
        // The message starts at column 21 of row 1.
        assertTrue(screen[1].startsWith("Slash1KBRL - LUCK :)!", 21));
        assertTrue(screen[22].contains(" E1 "));
        assertTrue(screen[23].startsWith("  LOST"));
    }
}
