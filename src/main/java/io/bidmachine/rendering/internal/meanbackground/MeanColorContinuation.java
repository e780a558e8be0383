/*
 * Continuation state for MeanColorLoader.load: it keeps the resume result and label, and on
 * resumption re-enters load with null arguments and itself.
 */
package io.bidmachine.rendering.internal.meanbackground;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeanColorContinuation extends ContinuationImpl {

    public final MeanColorLoader body;

    public MeanColorLoader colorKey;
    public Object result;

    public int label;
    public long function;
    public String timeout;

    public MeanColorContinuation(MeanColorLoader body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit of label flags this object as a resumed continuation before load runs again.
        this.label |= 0x80000000;
        return body.load(null, null, this);
    }
}
