/*
 * Tracks app focus and pushes a new timestamp to ad sessions when the app regains focus.
 * setFocused calls refreshTimestamp only when focus goes from false to true. refreshTimestamp
 * stores the current time if it is later than the last one and, when notifyEnabled is set, gives
 * every session in the registry's viewTrackers list its own copy of that date.
 */
package app.omid;

import com.google.android.gms.internal.ads.bw0;

import java.util.Collections;
import java.util.Date;

import app.adsession.AdSession;
import app.monitor5.ConfigFlag;
import app.tracking.SessionRef;

public final class AppStateTracker implements FocusListener {
    public static final AppStateTracker INSTANCE;

    /**
     * Null until the first refresh; after that it only moves forward in time.
     */
    public Date lastTimestamp;
    public boolean appFocused;
    /**
     * Defaults to false; while false, refreshTimestamp records the time but notifies no session.
     */
    public boolean notifyEnabled;
    public ConfigFlag sessionClock;
    public bw0 sessionHolder;

    static {
        bw0 timer = new bw0(4);
        AppStateTracker tracker = new AppStateTracker();
        tracker.sessionClock = new ConfigFlag(21);
        tracker.sessionHolder = timer;
        INSTANCE = tracker;
    }

    @Override
    public final void setFocused(boolean focused) {
        // Example: focus going from false to true refreshes; true to true, or any change to false,
        // only stores the flag.
        if (!this.appFocused && focused) {
            refreshTimestamp();
        }
        this.appFocused = focused;
    }

    public final void refreshTimestamp() {
        Date date;
        Date date2 = new Date();
        Date date3 = this.lastTimestamp;
        // If the clock has not advanced past the stored time, the stored time and the sessions
        // stay unchanged.
        if (date3 == null || date2.after(date3)) {
            this.lastTimestamp = date2;
            if (this.notifyEnabled) {
                for (SessionRef sessionRef : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.viewTrackers)) {
                    AdSession adSession = sessionRef.session;
                    Date date4 = this.lastTimestamp;
                    if (date4 != null) {
                        // Each session gets a separate clone, so a session that mutates its Date
                        // cannot change the stored time or another session's copy.
                        date = (Date) date4.clone();
                    } else {
                        date = null;
                    }
                    adSession.setTimestamp(date);
                }
            }
        }
    }
}
