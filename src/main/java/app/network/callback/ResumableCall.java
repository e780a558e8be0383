/*
 * Continuation frame that keeps a suspend call's working fields between suspensions. On resume it
 * stores the value and sets the top bit of stateBits, then re-enters SuspendBlock.invoke with
 * itself as the continuation.
 */
package app.network.callback;

import client.CoroutineCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import remote.SuspendBlock;

public final class ResumableCall extends ContinuationImpl {
    public SuspendBlock context;
    public CoroutineCallback callback;
    public String tag;
    public Object result;
    public int stateBits;
    public final SuspendBlock suspendBlock;

    public ResumableCall(SuspendBlock suspendBlock, Continuation base) {
        super(base);
        this.suspendBlock = suspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state so the suspend call knows it is being resumed
        this.stateBits |= 0x80000000;
        // The first argument is null and this frame is the continuation; whatever invoke returns
        // is passed straight back to the coroutine machinery.
        return SuspendBlock.invoke(suspendBlock, null, this);
    }
}
