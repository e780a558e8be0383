package app.policy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Mini-game start: a commercial game needs a signed-in account, a non-commercial one starts for a guest. */
public class CommercialPolicyTest {

    @Test
    public void onlyCommercialGamesRequireLogin() {
        assertFalse(CommercialPolicy.requiresLogin(0));
        assertTrue(CommercialPolicy.requiresLogin(2));
    }
}
