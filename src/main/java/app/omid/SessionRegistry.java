/*
 * Shared singleton holding two separate lists: viewTrackers, read for focus and timestamps, and
 * sessions, read for state broadcasts.
 */
package app.omid;

import java.util.ArrayList;

import app.tracking.SessionRef;

public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();
    public final ArrayList<SessionRef> viewTrackers = new ArrayList<>();
    public final ArrayList<SessionRef> sessions = new ArrayList<>();
}
