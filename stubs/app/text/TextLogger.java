// Stand-in for Jetpack Compose foundation's internal text log (not served; app.text.TextLogger in
// the context-menu code): a warning to the Android log.
package app.text;

import android.util.Log;

public final class TextLogger {
    private TextLogger() {
    }

    public static void warn(String message) {
        Log.w("TextLogger", message);
    }
}
