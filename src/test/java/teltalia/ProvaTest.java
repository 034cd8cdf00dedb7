/*
 * Runs Prova.main with System.out redirected to a buffer, then checks that the captured text has a
 * "RATIO:" banner line whose value parses as a positive double.
 */
package teltalia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class ProvaTest {

    @Test
    void mainPrintsRatioBanner() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            Prova.main(new String[0]);
        } finally {
            // Restoring in finally keeps later tests printing to the real console even if main
            // throws.
            System.setOut(out);
        }
        Matcher m = Pattern.compile("\\*     RATIO: (\\S+)").matcher(buf.toString());
        assertTrue(m.find(), buf.toString());
        assertTrue(Double.parseDouble(m.group(1)) > 0);
    }
}
