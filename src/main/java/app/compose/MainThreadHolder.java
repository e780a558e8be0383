/*
 * Caches the main Looper thread's id once, at class load; if reading it throws, the id is left as
 * -1.
 */
package app.compose;

import android.os.Looper;

public abstract class MainThreadHolder {
    public static final long mainThreadId;

    static {
        long j;
        try {
            j = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
            j = -1;
        }
        mainThreadId = j;
    }
}
