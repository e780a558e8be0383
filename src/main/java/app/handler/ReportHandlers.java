package app.handler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/** The view report's shared main-thread handler (delayed report runnables) and its pass counter. */
public final class ReportHandlers {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final AtomicInteger counter = new AtomicInteger();

    private ReportHandlers() {
    }
}
