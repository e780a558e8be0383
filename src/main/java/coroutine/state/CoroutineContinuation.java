/*
 * Continuation object that holds the state, label and result for a suspended
 * SettingsUtil.awaitValue call.
 */
package coroutine.state;


import app.device.SettingsUtil;

import chunks.ChunkResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
    public ChunkResult state;
    public int label;
    public Object result;

    public CoroutineContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Each resume sets the top bit of label and then re-enters awaitValue with a null first
        // argument and this continuation.
        label |= 0x80000000;
        return SettingsUtil.awaitValue(null, this);
    }
}
