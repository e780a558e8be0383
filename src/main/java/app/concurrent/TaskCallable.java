/*
 * Serves as a single Callable whose call runs one of several jobs, picked by kind, on an untyped
 * target. Kind 0 runs an AsyncSignInLoader's background sign-in, kind 1 wraps another Callable and
 * logs its errors, kinds 2, 4 and 5 replay, run or wrap their targets, and kinds 3 and 7 compact a
 * journal-like buffer under its own lock. Kind 6 is set only by its own constructor and always
 * ends in an exception. Any other kind returns the target itself, as apply does.
 */
package app.concurrent;

import android.os.Binder;

import com.adjust.sdk.AdjustFactory;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.measurement.internal.zzbg;

import java.io.IOException;
import java.util.concurrent.Callable;

import reactive.ReplayableSource;

import ui.BoosterSession;
import ui.SessionConfig;
import ui.SessionHandle;
import ui.SessionState;

import operators.ReplayAware;

import journal.StreamBuffer;
import diskcache.PendingRequest;

public final class TaskCallable implements Callable, ReplayAware {
    public final int kind;
    public final Object target;

    public TaskCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Ignores its argument and always returns the target.
     */
    @Override
    public Object apply(Object setFunction) {
        return this.target;
    }

    /**
     * Locks the request so no write runs during compaction. It acts only while a writer is open:
     * it trims to size, and if a rebuild is needed it rebuilds and resets operationCount so that
     * the count restarts from the new state.
     */
    private final Object clearState() {
        PendingRequest request;
        request = (PendingRequest) this.target;
        synchronized (request) {
            PendingRequest request2 = (PendingRequest) this.target;
            if (request2.writer != null) {
                request2.trimToSize();
                if (((PendingRequest) this.target).needsRebuild()) {
                    ((PendingRequest) this.target).rebuild();
                    ((PendingRequest) this.target).operationCount = 0;
                }
            }
        }
        return null;
    }

    @Override
    public final Object call() throws IOException {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AsyncSignInLoader asyncSignInLoader = (AsyncSignInLoader) target;
                // Set before any work so that TaskFuture.done sees a started run and leaves result
                // posting to this method.
                asyncSignInLoader.started.set(true);
                try {
                    // Priority 10 is Android's background priority, keeping sign-in off the
                    // foreground's share of the CPU.
                    android.os.Process.setThreadPriority(10);
                    asyncSignInLoader.signInClients();
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    // On failure the loader is marked cancelled before the exception propagates,
                    // and the finally block still posts a null result. MessageHandler then takes
                    // its cancelled path, so every run posts exactly one result.
                    try {
                        asyncSignInLoader.cancelled.set(true);
                        throw th;
                    } finally {
                        asyncSignInLoader.postResult(null);
                    }
                }
                asyncSignInLoader.postResult(null);
                return null;
            case 1:
                try {
                    // Any error from the wrapped callable is logged with its message and class
                    // name, and null is returned instead of rethrowing.
                    return ((Callable) target).call();
                } catch (Throwable th) {
                    AdjustFactory.getLogger().error("Callable error [%s] of type [%s]", th.getMessage(), th.getClass().getCanonicalName());
                    return null;
                }
            case 2:
                return ((ReplayableSource) target).replay();
            case 3:
                // Holds the same lock-and-compact rule as clearState, applied to a StreamBuffer
                // target.
                synchronized (((StreamBuffer) target)) {
                    StreamBuffer streamBuffer = (StreamBuffer) target;
                    if (streamBuffer.writer != null) {
                        streamBuffer.trimToSize();
                        if (((StreamBuffer) target).needsRebuild()) {
                            ((StreamBuffer) target).rebuild();
                            ((StreamBuffer) target).operationCount = 0;
                        }
                    }
                }
                return null;
            case 4:
                ((Runnable) target).run();
                return null;
            case 5:
                return new h4_2(((SessionConfig) target).source);
            case 6:
                // These readiness and validation calls can throw first, but if they pass, the
                // method still throws, so kind 6 never returns a value.
                BoosterSession boosterSession = (BoosterSession) target;
                boosterSession.service.ensureReady();
                SessionHandle handle = boosterSession.service.handle;
                SessionState.checkInitialized(handle);
                handle.validate();
                throw new IllegalStateException("Unexpected call on client side");
            case 7:
                return clearState();
            // Unknown kinds return the target itself.
            default:
                return target;
        }
    }

    /**
     * The event and string arguments are discarded; only the session is kept as the kind-6 target.
     */
    public TaskCallable(BoosterSession boosterSession, zzbg event, String str) {
        this.kind = 6;
        this.target = boosterSession;
    }
}
