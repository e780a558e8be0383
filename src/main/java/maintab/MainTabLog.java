package maintab;

import app.log.Logger2;

/**
 * Main Tab ViewModel log instance
 */

public abstract class MainTabLog {
    /**
     * One shared logger tag groups all main tab view model output.
     */
    public static final Logger2 log = new Logger2("MainTabViewModelLog");
}
