// Stand-in: the BidMachine ad SDK's IAB utilities (not served on Maven Central); only the member
// its callers use.
package io.bidmachine.iab.utils;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;

public final class Utils {
    private Utils() {
    }

    /** A touch event of the given action at the point, stamped now (the caller recycles it). */
    public static MotionEvent obtainMotionEvent(int action, Point point) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, point.x, point.y, 0);
    }
}
