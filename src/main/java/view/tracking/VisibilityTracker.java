/*
 * Records when tracked content last became visible and, while active is set, copies that time to
 * the session of each focused view. The static setup creates the clock and notifier the tracker
 * holds. lastState keeps the previous value so that only a change from false to true counts.
 */
package view.tracking;

import adsession.TrackedView;
import app.network.DefaultHandler;

import com.google.android.gms.internal.ads.bw0;

import publisher.AdSession;

import java.util.Collections;
import java.util.Date;

public final class VisibilityTracker implements StateListener {
    public static final VisibilityTracker INSTANCE;

    public DefaultHandler clock;

    public Date lastEvent;

    public bw0 notifier;

    public boolean lastState;

    public boolean active;

    static {
        bw0 notifier = new bw0(2);
        VisibilityTracker tracker = new VisibilityTracker();
        tracker.clock = new DefaultHandler(19);
        tracker.notifier = notifier;
        INSTANCE = tracker;
    }

    @Override
    public void onVisibilityChanged(boolean state) {
        // Only a change from hidden to visible updates the last event time
        if (!lastState && state) {
            Date now = new Date();
            // Guards against the clock stepping backward: a time that is not after the stored one
            // leaves lastEvent and the sessions untouched.
            if (this.lastEvent == null || now.after(this.lastEvent)) {
                this.lastEvent = now;
                if (active) {
                    for (Object item : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.focusedViews)) {
                        TrackedView view = (TrackedView) item;

                        AdSession session = view.session;
                        // Each session gets its own clone, so no session can change the shared
                        // lastEvent Date.
                        session.setLastEvent(lastEvent != null ? (Date) lastEvent.clone() : null);
                    }
                }
            }
        }
        lastState = state;
    }
}
