/*
 * Continuation for MediaRepository.loadUrl: on resumption it marks label, calls loadUrl again with
 * null source, null second argument and null BitmapFactory.Options plus itself, and boxes a
 * finished outcome with ResultBox.of.
 */
package io.bidmachine.rendering.internal.repository;

import android.graphics.BitmapFactory;

import io.bidmachine.rendering.model.UrlMediaSource;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UrlLoadContinuation extends ContinuationImpl {

    public final MediaRepository timeout;
    public Object result;

    public int label;

    public UrlLoadContinuation(MediaRepository $this_loadUrl, Continuation completion) {
        super(completion);
        this.timeout = $this_loadUrl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        Object outcome = this.timeout.loadUrl((UrlMediaSource) null, (Object) null, (BitmapFactory.Options) null, this);
        // COROUTINE_SUSPENDED goes back unwrapped so the caller waits; any other outcome is the
        // completed load and is boxed.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ?
                outcome :
                ResultBox.of(outcome);
    }
}
