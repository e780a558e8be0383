package measurement;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google's app measurement SDK (a task run once after a delay; not served): only the members the consent listener calls; nothing is measured here. */
public class ScheduledTask {
    private final Runnable work;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ScheduledTask(Runnable work) {
        this.work = work;
    }

    /** Runs the work once after delayMs; a new schedule replaces a pending one. */
    public void schedule(long delayMs) {
        handler.removeCallbacks(work);
        handler.postDelayed(work, delayMs);
    }
}
