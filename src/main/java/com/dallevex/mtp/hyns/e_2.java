package com.dallevex.mtp.hyns;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Holds a started HandlerThread (app.monitor2.MonitorExecutors' "MonitorThread-loop") and the
 * Handler that posts to it, made on first use.
 */
public final class e_2 {
    /** The thread whose looper q() posts to; MonitorExecutors sets and starts it. */
    public Object c;

    private Handler handler;

    /** The Handler on the looper of the thread in c. */
    public synchronized Handler q() {
        if (handler == null) {
            handler = new Handler(((HandlerThread) c).getLooper());
        }
        return handler;
    }

    /** The same Handler, under the name app.metric's MetricQueue and ToggleTask read it by. */
    public Handler getHandler() {
        return q();
    }
}
