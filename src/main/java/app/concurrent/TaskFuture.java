/*
 * Adds completion handling to a FutureTask, picked by kind. For kind 0 it makes sure an
 * AsyncSignInLoader posts a result even when its callable never started, for example when it was
 * cancelled while still queued. For kind 1 it passes the outcome to a c0 owner, either as the b0
 * result or as a b0 wrapping the failure, and then drops the reference to the owner.
 */
package app.concurrent;

import android.util.Log;

import com.airbnb.lottie.b0;
import com.airbnb.lottie.c0;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskFuture extends FutureTask {
    public final int kind;
    public Object owner;

    public TaskFuture(AsyncSignInLoader asyncSignInLoader, TaskCallable taskCallable) {
        super(taskCallable);
        this.kind = 0;
        this.owner = asyncSignInLoader;
    }

    @Override
    public final void done() {
        Object obj;
        switch (this.kind) {
            case 0:
                AsyncSignInLoader asyncSignInLoader = (AsyncSignInLoader) this.owner;
                AtomicBoolean atomicBoolean = asyncSignInLoader.started;
                try {
                    // Interruption is only logged, while an execution failure is rethrown with its
                    // original cause.
                    obj = get();
                } catch (InterruptedException e) {
                    Log.w("AsyncTask", e);
                    return;
                } catch (ExecutionException e2) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", e2.getCause());
                } catch (CancellationException cancellation) {
                    // A cancelled task that had started has already posted its result from the
                    // callable, so posting again would deliver twice; an unstarted one posts null.
                    if (atomicBoolean.get()) {
                        return;
                    }
                    obj = null;
                } catch (Throwable th) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", th);
                }
                // Posts only when the callable never ran, since a started callable always posts
                // its own result.
                if (!atomicBoolean.get()) {
                    asyncSignInLoader.postResult(obj);
                    return;
                }
                return;
            default:
                try {
                    // A cancelled task delivers nothing, and the finally block clears owner in
                    // every case so that the receiver is not kept alive after completion.
                    if (!isCancelled()) {
                        try {
                            ((c0) this.owner).f((b0) get());
                        } catch (InterruptedException | ExecutionException e3) {
                            ((c0) this.owner).f(new b0(e3));
                        }
                    }
                    return;
                } finally {
                    this.owner = null;
                }
        }
    }

    /**
     * This constructor leaves owner null, so owner must be set to a c0 before the task completes.
     */
    public TaskFuture(Callable callable) {
        super(callable);
        this.kind = 1;
    }
}
