/*
 * Continuation for MediaRepository.getVideo_0E7RQCE: on resumption it marks label, calls that
 * method again with null arguments and itself, and boxes any finished outcome with ResultBox.of.
 */
package io.bidmachine.rendering.internal.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VideoContinuation extends ContinuationImpl {

    public final MediaRepository bounds;
    public Object result;

    public int label;

    public VideoContinuation(MediaRepository $this_getVideo, Continuation completion) {
        super(completion);
        this.bounds = $this_getVideo;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        Object outcome = this.bounds.getVideo_0E7RQCE(null, null, this);
        // Only COROUTINE_SUSPENDED is returned without boxing.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ?
                outcome :
                ResultBox.of(outcome);
    }
}
