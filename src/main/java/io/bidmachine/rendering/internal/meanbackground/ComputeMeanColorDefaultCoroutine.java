/*
 * A two-argument suspend lambda that computes a mean colour with computeMeanColor$default, leaving
 * the range argument to its default rather than building a progression as
 * ComputeMeanColorCoroutine does. create copies the captured filter, options, Rect, pixel array
 * and flag into a fresh instance for the given continuation, and invoke runs it at once with Unit.
 * Nothing suspends, so the computed value is returned directly.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComputeMeanColorDefaultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The field names do not match their contents: pixels holds the options object, options holds
     * the Rect, bounds holds the pixel array, and function holds the boolean flag.
     */
    public final MeanBackgroundFilter processor;
    public final MeanBackgroundFilter.MeanColorOptions pixels;
    public final Rect options;
    public final boolean function;
    public final int[] bounds;

    /**
     * The parameter names are crossed as well, with function stored in pixels and pixels stored in
     * function. Pass arguments by position: filter, options, Rect, int array, flag.
     */
    public ComputeMeanColorDefaultCoroutine(MeanBackgroundFilter processor, MeanBackgroundFilter.MeanColorOptions function, Rect options, int[] bounds, boolean pixels, Continuation $super) {
        super(2, $super);
        this.processor = processor;
        this.pixels = function;
        this.options = options;
        this.bounds = bounds;
        this.function = pixels;
    }

    @Override
    public final Continuation create(Object object, Continuation<?> continuation) {
        MeanBackgroundFilter.MeanColorOptions pixels = this.pixels;
        int[] bounds = this.bounds;
        boolean options = this.function;
        ComputeMeanColorDefaultCoroutine it = new ComputeMeanColorDefaultCoroutine(
                processor,
                pixels,
                this.options,
                bounds,
                options,
                continuation
        );
        return it;
    }

    @Override
    public final Object invoke(Object context, Object p1) {
        // A first argument that is not a CoroutineScope makes this cast throw. The scope is
        // otherwise unused.
        return ((ComputeMeanColorDefaultCoroutine) create(
                (CoroutineScope) context,
                (Continuation<?>) p1
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.appcompat.app.a_2.q($result);
        // Mask 16 leaves the range argument at its default value
        return MeanBackgroundFilter.computeMeanColor$default(
                this.processor,
                this.pixels,
                this.options,
                this.bounds,
                this.function,
                null,
                16,
                null
        );
    }
}
