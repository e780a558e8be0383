/*
 * Holds one shared VerificationLogger tagged WelcomeDialogLog for static use.
 */
package app.boost.dialog;

import app.log.VerificationLogger;

public abstract class WelcomeDialogLogHolder {
    public static final VerificationLogger WELCOME_LOG = new VerificationLogger("WelcomeDialogLog");
}
