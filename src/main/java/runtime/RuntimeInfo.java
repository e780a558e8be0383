package runtime;

import session.SessionInfo;

/** What the running monitor shares: its current session. */
public final class RuntimeInfo {
    public static final SessionInfo session = new SessionInfo();

    private RuntimeInfo() {
    }
}
