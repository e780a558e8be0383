package app.session;

import android.os.SystemClock;

/**
 * The stopwatch of ForegroundSessionTimer: counts the time between onResume and onPause. onFlush
 * takes the running stretch into the elapsed time, getElapsed answers it (ms), onReset sets it back
 * to 0 (a running stretch goes on counting from then).
 */
public final class SessionListener {
    private long elapsed;
    /** When the running stretch began (elapsedRealtime); -1 while paused. */
    private long resumedAt = -1;

    public synchronized void onResume() {
        if (resumedAt < 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void onFlush() {
        if (resumedAt >= 0) {
            long now = SystemClock.elapsedRealtime();
            elapsed += now - resumedAt;
            resumedAt = now;
        }
    }

    public synchronized long getElapsed() {
        return elapsed;
    }

    public synchronized void onPause() {
        onFlush();
        resumedAt = -1;
    }

    public synchronized void onReset() {
        elapsed = 0;
        if (resumedAt >= 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }
}
