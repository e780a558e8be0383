package app.switcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A remote switch is open for the white-listed values, or with switch "1" for all but the black-listed ones. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCheckerTest {
    private static final kotlin.jvm.functions.Function1<String, Boolean> IS_GAME_A = "com.game.a"::equals;

    @Test
    public void whiteListOpensBlackListClosesAndBadValuesStayClosed() {
        assertTrue(SwitchChecker.INSTANCE.isOpen("{\"whiteList\":[\"com.game.a\"]}", IS_GAME_A));
        assertFalse(SwitchChecker.INSTANCE.isOpen("{\"switch\":\"1\",\"blackList\":[\"com.game.a\"]}", IS_GAME_A));
        assertTrue(SwitchChecker.INSTANCE.isOpen("{\"switch\":\"1\",\"blackList\":null}", IS_GAME_A));
        assertFalse(SwitchChecker.INSTANCE.isOpen("{switch", IS_GAME_A));
        assertFalse(SwitchChecker.INSTANCE.isOpen("", IS_GAME_A));
    }
}
