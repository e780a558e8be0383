/*
 * Continuation for MediaRepository.loadBase64: on resumption it marks label, calls loadBase64
 * again with null source and options plus itself, and wraps any finished outcome with
 * ResultBox.of.
 */
package io.bidmachine.rendering.internal.repository;

import android.graphics.BitmapFactory;

import io.bidmachine.rendering.model.Base64MediaSource;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Base64LoadContinuation extends ContinuationImpl {

    public final MediaRepository pixels;
    public Object result;

    public int label;

    public Base64LoadContinuation(MediaRepository $this_loadBase64, Continuation completion) {
        super(completion);
        this.pixels = $this_loadBase64;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        Object outcome = this.pixels.loadBase64((Base64MediaSource) null, (BitmapFactory.Options) null, this);
        // COROUTINE_SUSPENDED must go back unwrapped so the caller knows to wait; any other value
        // is a finished result and is boxed.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ?
                outcome :
                ResultBox.of(outcome);
    }
}
