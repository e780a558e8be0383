package app.diag;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A diag report's field values: lists joined with "$", each "$" inside a value escaped first (ConvertFunction kind 0). */
@RunWith(RobolectricTestRunner.class)
public class DiagReporterStringifyTest {
    @Test
    public void listsAreJoinedWithDollarAndValuesEscaped() {
        assertEquals("a\\$b$c", DiagReporter.stringify(Arrays.asList("a$b", "c")));
        assertEquals("1\\$2", DiagReporter.stringify("1$2"));
        assertEquals("7", DiagReporter.stringify(7));
    }
}
