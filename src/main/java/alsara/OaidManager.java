/*
 * Holds a shared logger tagged "OAIDManagerLog" and a static thread-safe listener list, both for
 * use by other code.
 */
package alsara;

import app.log.VerificationLogger;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class OaidManager {
    public static final VerificationLogger logger = new VerificationLogger("OAIDManagerLog");
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
}
