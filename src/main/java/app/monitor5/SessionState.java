package app.monitor5;

import app.monitor.ActivityTracker;

/**
 * The stage a report names: the page the user is on now (the same value AppUtils.buildAttributes
 * puts under "stage").
 */
public final class SessionState {
    public static final SessionState instance = new SessionState();

    public String getStage() {
        return ActivityTracker.INSTANCE.getCurrentName();
    }
}
