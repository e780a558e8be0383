/*
 * Continuation state for ColorSampler.sampleColor: it stores the resume result, sets the top bit
 * of label, and re-enters sampleColor with null arguments and itself.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ColorSampleContinuation extends ContinuationImpl {

    public kotlin.coroutines.CoroutineContext context;
    public Bitmap options;
    public Object value;

    public Object result;
    public final ColorSampler sampler;

    public int label;

    public ColorSampleContinuation(ColorSampler $this_sampleColor, Continuation completion) {
        super(completion);
        this.sampler = $this_sampleColor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        // Whatever sampleColor returns, whether a value or COROUTINE_SUSPENDED, is handed back
        // unchanged.
        return this.sampler.sampleColor(null, null, this);
    }
}
