/*
 * A one-argument suspend lambda that, when run, asks the colour sampler obtained from the
 * BitmapSampler in value for a colour computed from the bitmap and the Rect held in timeout, and
 * returns it as a boxed Integer. create copies the three captured fields into a new instance bound
 * to the given continuation, and invoke runs that new instance at once with Unit.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class BitmapMeanColorCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final BitmapSampler value;
    public final Bitmap bitmap;
    public final Rect timeout;

    public BitmapMeanColorCoroutine(
            BitmapSampler value,
            Bitmap bitmap,
            Rect timeout,
            Continuation $super
    ) {
        super(1, $super);
        this.value = value;
        this.bitmap = bitmap;
        this.timeout = timeout;
    }

    @Override
    public final Continuation create(Continuation<?> continuation) {
        Bitmap bitmap = this.bitmap;
        Rect timeout = this.timeout;
        BitmapMeanColorCoroutine it = new BitmapMeanColorCoroutine(
                value,
                bitmap,
                timeout,
                continuation
        );
        return it;
    }

    @Override
    public final Object invoke(Object object) {
        // Every call goes through create, so each run gets its own lambda object and its own label
        // state, while the bitmap, Rect and sampler references are shared.
        return ((BitmapMeanColorCoroutine) create(
                (Continuation<?>) object
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.appcompat.app.a_2.q($result);
        // The Rect stored in timeout is passed as calculateColor's second argument. No suspension
        // point exists, so the boxed colour is returned directly and COROUTINE_SUSPENDED is never
        // produced here.
        int color = BitmapSampler.getColorSampler(this.value).calculateColor(this.bitmap, this.timeout);
        return new Integer(color);
    }
}
