package timing;

import android.os.SystemClock;

import app.membership.ServiceCallContinuation;

import callback.ExecuteCallback;

import com.dallevex.mtp.data.exception.DataException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import tracker.BaseTracker;

/**
 * Stands between an executor and the caller's callback (FeedbackExecutor): passes the outcome on
 * and keeps how long the task took, from this gate's making to the outcome.
 */
public final class TimeGate implements ExecuteCallback {
    public final long startMs = SystemClock.elapsedRealtime();
    public ExecuteCallback callback;
    /** The task's time in ms; -1 until it ended. */
    public volatile long elapsedMs = -1;

    @Override
    public void onResponse(byte[] body, BaseTracker executor) {
        elapsedMs = SystemClock.elapsedRealtime() - startMs;
        if (callback != null) {
            callback.onResponse(body, executor);
        }
    }

    @Override
    public void onError(DataException error, BaseTracker executor) {
        elapsedMs = SystemClock.elapsedRealtime() - startMs;
        if (callback != null) {
            callback.onError(error, executor);
        }
    }
    /** Runs of one suspend call through execute, at most; a run that fails is tried again until then. */
    public static final int MAX_ATTEMPTS = 3;

    /**
     * Suspend form (completion last): runs the suspend [callback] of the call [name] and answers its
     * result, keeping the time from this gate's making in elapsedMs. A run that throws is run again,
     * up to MAX_ATTEMPTS runs; then its error is thrown. The state across a suspension is kept in
     * ServiceCallContinuation (callback, name, attempt; label 1 = a run is out).
     */
    public final Object execute(Function1 callback, String name, Continuation completion) {
        ServiceCallContinuation state;
        if (completion instanceof ServiceCallContinuation
                && (((ServiceCallContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (ServiceCallContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ServiceCallContinuation(this, completion);
            state.callback = callback;
            state.name = name;
            state.attempt = 0;
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        while (true) {
            Object outcome;
            if (state.label == 1) {
                outcome = state.result;
            } else {
                state.attempt++;
                state.label = 1;
                try {
                    outcome = state.callback.invoke(state);
                } catch (Throwable t) {
                    outcome = ResultKt.createFailure(t);
                }
                if (outcome == suspended) {
                    return suspended;
                }
            }
            state.label = 0;
            elapsedMs = SystemClock.elapsedRealtime() - startMs;
            try {
                ResultKt.throwOnFailure(outcome);
                return outcome;
            } catch (Throwable t) {
                if (state.attempt >= MAX_ATTEMPTS) {
                    TimeGate.<RuntimeException>rethrow(t);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
