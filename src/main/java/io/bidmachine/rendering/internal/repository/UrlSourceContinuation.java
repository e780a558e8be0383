/*
 * Continuation for MediaRepository.loadUrlSource: on resumption it sets the top bit of label,
 * re-enters loadUrlSource with a null source, a null second argument and itself, and wraps any
 * finished outcome through ResultBox.of.
 */
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.rendering.model.UrlMediaSource;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UrlSourceContinuation extends ContinuationImpl {

    public final MediaRepository timeout;
    public Object result;

    public int label;

    public UrlSourceContinuation(MediaRepository $this_loadUrlSource, Continuation completion) {
        super(completion);
        this.timeout = $this_loadUrlSource;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        Object outcome = this.timeout.loadUrlSource((UrlMediaSource) null, (Object) null, this);
        // The suspension marker passes through untouched.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ?
                outcome :
                ResultBox.of(outcome);
    }
}
