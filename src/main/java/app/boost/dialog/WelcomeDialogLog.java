/*
 * Holds one shared logger, tagged WelcomeDialogLog, created when the class loads.
 */
package app.boost.dialog;

import app.log.Logger2;

public abstract class WelcomeDialogLog {

    public static final Logger2 log = new Logger2("WelcomeDialogLog");
}
