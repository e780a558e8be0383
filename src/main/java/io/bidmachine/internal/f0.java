package io.bidmachine.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.StrictMode;

import java.util.concurrent.atomic.AtomicBoolean;

import threads.LooperHolder;

import threading.NamedThreadFactory;

/**
 * A task the program builds by kind, with an owner and its data. Kind 14 is the body of each
 * thread that threading.NamedThreadFactory (the image loader's executor threads) makes: when the
 * factory's flag is set, network use on the thread is fatal (StrictMode); then the runnable (data) runs,
 * and what it throws goes to the factory's uncaught-throwable strategy. Other kinds are built
 * elsewhere; add them here.
 */
public final class f0 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object data;

    public f0(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 20: the net-quality monitor's timeout check. a() schedules it once on the monitor thread;
     * when it runs, calls open too long are ended and reported, and it comes back while calls stay
     * open.
     */
    public f0(app.monitor5.NetQualityEventListener listener) {
        this(20, listener, new AtomicBoolean(false));
    }

    /**
     * Kind 21: the measurement client's screen send (app.diag.DeferredRunnable kind 7), queued on the
     * client with the screen data it carries (null: the current screen).
     */
    public f0(ui.ServiceClient client, Object screen) {
        this(21, client, screen);
    }

    /** How long after a call starts the timeout check runs (kind 20). */
    public static final long TIMEOUT_CHECK_DELAY_MS = 10_000L;

    public void a() {
        if (((AtomicBoolean) data).compareAndSet(false, true)) {
            monitorHandler().postDelayed(this, TIMEOUT_CHECK_DELAY_MS);
        }
    }

    private static Handler monitorHandler() {
        if (LooperHolder.monitorLooper == null) {
            synchronized (LooperHolder.class) {
                if (LooperHolder.monitorLooper == null) {
                    HandlerThread thread = new HandlerThread("VelleVel_Monitor");
                    thread.start();
                    LooperHolder.monitorLooper = thread.getLooper();
                }
            }
        }
        return new Handler(LooperHolder.monitorLooper);
    }

    @Override
    public void run() {
        if (kind == 20) {
            app.monitor5.NetQualityEventListener listener = (app.monitor5.NetQualityEventListener) owner;
            ((AtomicBoolean) data).set(false);
            listener.checkTimeouts();
            if (!listener.calls.isEmpty()) {
                a();
            }
            return;
        }
        if (kind == 14) {
            NamedThreadFactory factory = (NamedThreadFactory) owner;
            if (factory.daemon) {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
            }
            try {
                ((Runnable) data).run();
            } catch (Throwable t) {
                factory.priority.handle(t);
            }
            return;
        }
        if (kind == 16) {
            // app.monitor3.BackgroundTask kind 0: the stashed event under this key leaves the
            // storage's preferences too.
            ((storage.StashStorage) owner).removePersisted(model.StashEvent.class, (String) data);
            return;
        }
        if (kind == 21) {
            // The measurement service is outside the app (not served): there is nothing to send to.
            return;
        }
        throw new IllegalStateException("f0 kind " + kind + " is not written");
    }
}
