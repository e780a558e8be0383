/*
 * Continuation for MediaRepository.loadSource: on resumption it stores the result, marks label,
 * re-enters loadSource with a null argument and itself, and boxes any finished outcome through
 * ResultBox.of.
 */
package io.bidmachine.rendering.internal.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceLoadContinuation extends ContinuationImpl {

    public final MediaRepository bounds;
    public Object result;

    public int label;

    public SourceLoadContinuation(MediaRepository $this_loadSource, Continuation completion) {
        super(completion);
        this.bounds = $this_loadSource;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object outcome;
        this.result = $result;
        this.label |= 0x80000000;
        outcome = this.bounds.loadSource(null, this);
        // Only COROUTINE_SUSPENDED escapes unwrapped.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ?
                outcome :
                ResultBox.of(outcome);
    }
}
