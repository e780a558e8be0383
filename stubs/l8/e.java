// Stand-in for Google's media3 player (androidx.media3; not on the build's class path) under the minified
// name l8.e: DefaultAnalyticsCollector, which stamps the player's events with a time and the
// media period they belong to and tells each analytics listener it holds.
package l8;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

public final class e {
    /** The queue of media periods the player holds. */
    public final ps.c0 e = new ps.c0();
    public final CopyOnWriteArrayList<c_2> listeners = new CopyOnWriteArrayList<>();

    /** The event time of an event of [period] (null: of no period), stamped now. */
    public a_2 s(t8.x period) {
        return new a_2(SystemClock.elapsedRealtime());
    }

    /** Tells [event] (flag [eventFlag]) to every listener. */
    public void v(a_2 eventTime, int eventFlag, g8.f<c_2> event) {
        for (c_2 listener : listeners) {
            event.invoke(listener);
        }
    }
}
