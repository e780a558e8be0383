/*
 * Holds a single shared VerificationLogger created with the tag MainTabViewModelLog.
 */
package app.maintab;

import app.log.VerificationLogger;

public abstract class MainTabLogs {
    public static final VerificationLogger logger = new VerificationLogger("MainTabViewModelLog");
}
