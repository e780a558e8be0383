/*
 * Holds a single shared VerificationLogger, created once when the class loads.
 */
package app.auth2;

import app.log.VerificationLogger;

public abstract class LoggerHolder {
    public static final VerificationLogger logger = new VerificationLogger("ObsaTorSolteZoApiLog");
}
