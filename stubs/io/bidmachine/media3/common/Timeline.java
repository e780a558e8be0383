// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): a timeline's window and period, each kept in a bundle (position and duration); a
// timeline of several child timelines (u1_2) subclasses it.
package io.bidmachine.media3.common;

import android.os.Bundle;

public class Timeline {
    protected Timeline() {
    }

    /** Whether the timeline has no window (the base timeline has none). */
    public boolean isEmpty() {
        return true;
    }

    /** Fills [period] with the period [periodUid] names and hands it back (the base timeline has none). */
    public Period getPeriodByUid(Object periodUid, Period period) {
        return period;
    }

    public static final class Window {
        public long defaultPositionUs;
        public long durationUs;

        public static Window fromBundle(Bundle bundle) {
            Window window = new Window();
            window.defaultPositionUs = bundle.getLong("0");
            window.durationUs = bundle.getLong("1");
            return window;
        }
    }

    public static final class Period {
        public int windowIndex;
        public long durationUs;
        /** Where the period starts in its window, us. */
        public long positionInWindowUs;

        public long getPositionInWindowUs() {
            return positionInWindowUs;
        }

        public static Period fromBundle(Bundle bundle) {
            Period period = new Period();
            period.windowIndex = bundle.getInt("0");
            period.durationUs = bundle.getLong("1");
            return period;
        }
    }
}
