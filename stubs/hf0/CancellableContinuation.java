// kotlinx.coroutines' CancellableContinuation under the minified name hf0.CancellableContinuation: hands
// on to the served one (completeResume = resumeUndispatched on the dispatcher).
package hf0;

public final class CancellableContinuation {
    public final kotlinx.coroutines.CancellableContinuation<Object> delegate;

    public CancellableContinuation(kotlinx.coroutines.CancellableContinuation<Object> delegate) {
        this.delegate = delegate;
    }

    /** Resumes with [value] right here, the continuation being already on [dispatcher]. */
    public void completeResume(kotlinx.coroutines.CoroutineDispatcher dispatcher, Object value) {
        delegate.resumeUndispatched(dispatcher, value);
    }
}
