/*
 * Continuation for MediaRepository.getImageUri_0E7RQCE: on resumption it marks label, calls that
 * method again with null arguments and itself, and boxes any finished outcome through
 * ResultBox.of.
 */
package io.bidmachine.rendering.internal.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageUriContinuation extends ContinuationImpl {

    public final MediaRepository value;
    public Object result;

    public int label;

    public ImageUriContinuation(MediaRepository $this_getImageUri, Continuation completion) {
        super(completion);
        this.value = $this_getImageUri;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        Object outcome = this.value.getImageUri_0E7RQCE(null, null, this);
        // COROUTINE_SUSPENDED passes through unboxed.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ?
                outcome :
                ResultBox.of(outcome);
    }
}
