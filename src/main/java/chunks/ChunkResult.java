package chunks;

import kotlin.Result;
import kotlin.coroutines.Continuation;

/**
 * A value that arrives once (SettingsUtil.awaitValue waits on it): complete sets it and resumes
 * the continuation that waits for it, if any.
 */
public final class ChunkResult {
    private boolean done;
    private Object value;
    private Continuation<Object> waiter;

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized Object getValue() {
        return value;
    }

    /** Sets the value; only the first call counts. */
    public void complete(Object result) {
        Continuation<Object> toResume;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            value = result;
            toResume = waiter;
            waiter = null;
        }
        if (toResume != null) {
            toResume.resumeWith(result);
        }
    }

    /** Keeps continuation to be resumed by complete; false when the value is already there. */
    @SuppressWarnings("unchecked")
    public synchronized boolean await(Continuation<?> continuation) {
        if (done) {
            return false;
        }
        waiter = (Continuation<Object>) continuation;
        return true;
    }
}
