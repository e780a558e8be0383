/*
 * A single test deciding whether a given Activity passes a check.
 */
package lifecycle;

import android.app.Activity;

public interface ActivityChecker {
    boolean check(Activity activity);
}
