package session;

import app.monitor.Utils;

/** The monitor's current session: its id, and when something last happened in it. */
public final class SessionInfo {
    public String id = Utils.generateSessionId();
    public long lastActiveTime = System.currentTimeMillis();

    /** Something happened in the session now. */
    public void update() {
        lastActiveTime = System.currentTimeMillis();
    }
}
