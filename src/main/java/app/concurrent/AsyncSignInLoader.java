/*
 * Runs a background sign-in over the holder's API clients and hands the result back to the main
 * thread. The constructor wires a kind-0 TaskCallable and a kind-0 TaskFuture back to this loader,
 * so the executor runs the future, the callable calls signInClients, and postResult sends a what-1
 * LoaderMessage to the shared main-looper MessageHandler. The cancelled and started flags are
 * shared across those threads and decide which side posts and how the handler treats the result.
 * The handler sets state to 3 and counts down doneLatch once delivery is done.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.os.OperationCanceledException;

import app.util.ApiClientHolder;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncSignInLoader implements Runnable {
    public final ApiClientHolder client;
    public volatile int state;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean started;
    public final TaskCallable callable;
    public final TaskFuture future;
    public final CountDownLatch doneLatch;

    public static MessageHandler mainHandler;
    public static final ThreadPoolExecutor defaultExecutor;
    public static volatile ThreadPoolExecutor executor;

    static {
        // With core 5, maximum 128 and a bounded queue of 10, ThreadPoolExecutor adds threads past
        // the fifth only once ten tasks are already waiting, and idle extra threads end after one
        // second.
        WorkerThreadFactory threadFactory = new WorkerThreadFactory(0);
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(10);
        defaultExecutor = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, queue, threadFactory);
        executor = defaultExecutor;
    }

    /**
     * Counts the clients whose maybeSignIn returned true, then waits for that many semaphore
     * permits. For example, three clients starting sign-in means waiting for three permits, and
     * zero clients returns at once.
     */
    public final void signInClients() {
        try {
            ApiClientHolder apiClientHolder = this.client;
            Iterator it = apiClientHolder.clients.iterator();
            int i = 0;
            while (it.hasNext()) {
                if (((GoogleApiClient) it.next()).maybeSignIn(apiClientHolder)) {
                    i++;
                }
            }
            try {
                // The boolean result is ignored, so after five seconds the method returns even if
                // not every sign-in has released its permit.
                apiClientHolder.semaphore.tryAcquire(i, 5L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
                // Restores the interrupt flag that catching InterruptedException cleared, so the
                // worker thread still sees the interruption.
                Thread.currentThread().interrupt();
            }
        } catch (OperationCanceledException e2) {
            // A cancellation is swallowed only when this loader was marked cancelled; any other
            // OperationCanceledException propagates to the caller.
            if (!this.cancelled.get()) {
                throw e2;
            }
        }
    }

    public final void postResult(Object obj) {
        Handler handler;
        // The class lock makes sure only one main-looper handler is created and shared by every
        // loader.
        synchronized (AsyncSignInLoader.class) {
            if (mainHandler == null) {
                mainHandler = new MessageHandler(Looper.getMainLooper(), 0);
            }
            handler = mainHandler;
        }
        // What 1 is the code that MessageHandler mode 0 treats as a result delivery and reads
        // args[0] from.
        handler.obtainMessage(1, new LoaderMessage(this, obj)).sendToTarget();
    }

    @Override
    public final void run() {
        // Running the loader directly does not sign in; it asks the holder to start its pending
        // task.
        this.client.executePendingTask();
    }

    public AsyncSignInLoader(ApiClientHolder client) {
        this.client = client;
        // State starts at 1 and becomes 3 once MessageHandler has delivered or dropped the result.
        this.state = 1;
        this.cancelled = new AtomicBoolean();
        this.started = new AtomicBoolean();
        this.callable = new TaskCallable(this, 0);
        this.future = new TaskFuture(this, this.callable);
        // Counted down once by MessageHandler after the result is handled, whether or not it
        // reached the listener.
        this.doneLatch = new CountDownLatch(1);
    }
}
