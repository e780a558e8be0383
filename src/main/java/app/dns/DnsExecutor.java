/*
 * Runs tasks on one background Looper thread, named "dns-main", which the constructor starts.
 * execute posts each task at once, and executeDelayed posts it later. Delayed posts are kept in
 * pending, keyed by the caller's Runnable, so cancel can find and withdraw the posted wrapper
 * before it fires.
 */
package app.dns;

import android.os.Handler;
import android.os.HandlerThread;

import dnscore.DnsTask;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.Executor;

public final class DnsExecutor implements Executor {
    public final Handler handler;
    /**
     * Maps each caller Runnable to the wrapper now scheduled for it; a concurrent map because
     * cancel and scheduling may run on threads other than the handler's.
     */
    public final ConcurrentHashMap pending;

    public DnsExecutor() {
        HandlerThread handlerThread = new HandlerThread("dns-main");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.pending = new ConcurrentHashMap<>();
    }

    public final void cancel(Runnable runnable) {
        Runnable runnable2;
        // Nothing happens for null, for a task that was never delayed, or for one that already
        // ran, since none of these leaves an entry in pending.
        if (runnable != null && (runnable2 = (Runnable) this.pending.remove(runnable)) != null) {
            this.handler.removeCallbacks(runnable2);
        }
    }

    // Delayed tasks are remembered so that cancel() can remove them; others run right away.
    public final void executeDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            DnsTask task = new DnsTask(1, runnable);
            // A delay of zero or less takes the immediate path and is never tracked, so cancel
            // cannot stop it.
            if (0L < delayMillis) {
                Runnable posted = new Runnable() {
                    @Override
                    public void run() {
                        // Two-argument remove only drops the entry if it still maps to this
                        // wrapper, so a newer schedule of the same Runnable stays cancellable.
                        pending.remove(runnable, this);
                        task.run();
                    }
                };
                this.pending.put(runnable, posted);
                this.handler.postDelayed(posted, delayMillis);
                return;
            }
            execute(task);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        if (runnable != null) {
            DnsTask task = new DnsTask(1, runnable);
            this.handler.post(task);
        }
    }
}
