package monitor;

import android.graphics.Rect;
import android.view.View;

/**
 * Geometry the view exposure records take when they start (ViewExposureInfo).
 */
public final class MonitorThreadHolder {
    private MonitorThreadHolder() {
    }

    /** The view's whole bounds in screen coordinates, hidden parts included. */
    public static Rect getInitialRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
