package tk;

import android.os.Handler;

/**
 * The handler that the replay manager's capture task is posted to (the monitor's dump thread,
 * threads.LooperHolder.dumpHandler); the manager keeps it here after each post so that pause and
 * close can take the pending task back. Null before the first post.
 */
public final class LooperHolder {
    public static Handler handler;

    private LooperHolder() {
    }
}
