/*
 * Continuation for MediaRepository.loadList: on resumption it sets the top bit of label, calls
 * loadList again with a null list, a null second argument and itself, and wraps a finished outcome
 * with ResultBox.of.
 */
package io.bidmachine.rendering.internal.repository;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadContinuation extends ContinuationImpl {

    public final MediaRepository function;
    public Object result;

    public int label;

    public ListLoadContinuation(MediaRepository $this_loadList, Continuation completion) {
        super(completion);
        this.function = $this_loadList;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        Object outcome = this.function.loadList((List) null, (Object) null, this);
        // The suspension marker is returned as is, so the caller keeps waiting.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ?
                outcome :
                ResultBox.of(outcome);
    }
}
