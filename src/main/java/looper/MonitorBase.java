package looper;

import android.os.Handler;
import android.os.HandlerThread;

import threads.LooperHolder;

/**
 * The lag monitors' stack provider (app.monitor.MonitorConfig2.stackProvider): while started, it
 * takes the watched thread's stack on the monitor thread once a frame has run past the lag
 * threshold, so a lag report shows where that thread was stuck.
 */
public class MonitorBase {
    public volatile boolean started;
    /** The pending stack capture, posted on the monitor thread. */
    public Runnable task;
    /** The stack taken for the current frame, or null when the frame ended before the threshold. */
    public volatile String stack;
    private Handler handler;

    /** Takes the thread's stack after delayMillis, unless cancelTask comes first. */
    public void watch(final Thread thread, long delayMillis) {
        cancelTask();
        stack = null;
        if (thread == null) {
            return;
        }
        if (handler == null) {
            // The same lazily created "VelleVel_Monitor" thread that the other monitors share.
            if (LooperHolder.monitorLooper == null) {
                synchronized (LooperHolder.class) {
                    if (LooperHolder.monitorLooper == null) {
                        HandlerThread ht = new HandlerThread("VelleVel_Monitor");
                        ht.start();
                        LooperHolder.monitorLooper = ht.getLooper();
                    }
                }
            }
            handler = new Handler(LooperHolder.monitorLooper);
        }
        task = () -> {
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement element : thread.getStackTrace()) {
                sb.append(element).append('\n');
            }
            stack = sb.toString();
        };
        handler.postDelayed(task, delayMillis);
    }

    public void cancelTask() {
        Runnable pending = task;
        if (handler != null && pending != null) {
            handler.removeCallbacks(pending);
        }
    }
}
