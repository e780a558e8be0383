package app.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Window extension versions: read from major.minor.patch[-suffix] text and ordered by number. */
public class SemanticVersionTest {

    @Test
    public void versionTextIsReadAndOrderedByNumberNotByText() {
        SemanticVersion beta = WindowLogConfig.parseVersion("1.2.3-beta");
        assertEquals("1.2.3-beta", beta.toString());
        assertEquals(WindowLogConfig.parseVersion("1.2.3"), beta);
        assertEquals("1.2.3", WindowLogConfig.parseVersion("1.2.3").toString());

        assertTrue(WindowLogConfig.parseVersion("1.10.0").compareTo(beta) > 0);
        assertTrue(WindowLogConfig.parseVersion("0.9.99").compareTo(SemanticVersion.VERSION_0_1_0) > 0);
        assertTrue(WindowLogConfig.parseVersion("2.0.0").compareTo(WindowLogConfig.parseVersion("1.99.99")) > 0);
        assertEquals(0, WindowLogConfig.parseVersion("0.1.0-rc").compareTo(SemanticVersion.VERSION_0_1_0));
    }

    @Test
    public void textThatIsNoFullVersionGivesNull() {
        assertNull(WindowLogConfig.parseVersion(null));
        assertNull(WindowLogConfig.parseVersion("  "));
        assertNull(WindowLogConfig.parseVersion("1.2"));
    }
}
