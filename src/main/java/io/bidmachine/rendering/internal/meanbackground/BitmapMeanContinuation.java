/*
 * Continuation state for BitmapSampler.sample: it keeps the resume result and label, and on
 * resumption re-enters sample with null arguments and itself.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BitmapMeanContinuation extends ContinuationImpl {

    public Object input;
    public Bitmap function;

    public final BitmapSampler value;
    public Object result;

    public int label;

    public BitmapMeanContinuation(BitmapSampler $this_sample, Continuation completion) {
        super(completion);
        this.value = $this_sample;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit of label marks this object as one being resumed before sample is entered
        // again.
        this.label |= 0x80000000;
        return this.value.sample(null, null, this);
    }
}
