// Stand-in for media3's assertion and log helpers (the media player library is not served), as
// the cue, frame-rate and bitmap code calls them.
package app.ipc;

import android.util.Log;

public final class CueUtils {
    private CueUtils() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
