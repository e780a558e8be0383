/*
 * Holds a process-wide once-flag, false at start, and the logger tagged OpenAppGate.
 */
package app.vip;

import java.util.concurrent.atomic.AtomicBoolean;

import app.log.VerificationLogger;

public abstract class OpenAppGates {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final VerificationLogger tag = new VerificationLogger("OpenAppGate");
}
