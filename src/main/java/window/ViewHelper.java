package window;

import android.view.View;

/** View actions picked by kind; kind 9 invalidates the view so that it is drawn again. */
public final class ViewHelper {
    public static final int INVALIDATE = 9;

    private ViewHelper() {
    }

    public static void apply(int kind, View view) {
        if (kind != INVALIDATE) {
            throw new IllegalArgumentException("Unknown view action " + kind);
        }
        view.invalidate();
    }
}
