/*
 * A two-argument suspend lambda, run inside a CoroutineScope, that passes the captured filter,
 * options, bounds, pixel array and flag to MeanBackgroundFilter.computeMeanColor together with an
 * IntProgression built from range. create copies every captured field into a fresh instance for
 * the given continuation, and invoke casts its two arguments to a scope and a continuation and
 * runs that instance immediately with Unit. There is no suspension point, so the value of
 * computeMeanColor is returned as the result.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Rect;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;

import kotlinx.coroutines.CoroutineScope;

public final class ComputeMeanColorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Rect bounds;
    public final int[] pixels;
    public final boolean options;

    public final MeanBackgroundFilter processor;
    public final MeanBackgroundFilter.MeanColorOptions function;
    public final ArrayList range;

    public ComputeMeanColorCoroutine(
            MeanBackgroundFilter processor,
            MeanBackgroundFilter.MeanColorOptions function,
            Rect bounds,
            int[] pixels,
            boolean options,
            ArrayList range,
            Continuation $super
    ) {
        super(2, $super);

        this.processor = processor;
        this.function = function;
        this.bounds = bounds;
        this.pixels = pixels;
        this.options = options;
        this.range = range;
    }

    @Override
    public final Continuation create(Object object, Continuation<?> continuation) {
        boolean options = this.options;
        ArrayList range = this.range;
        ComputeMeanColorCoroutine it = new ComputeMeanColorCoroutine(
                processor,
                function,
                this.bounds,
                this.pixels,
                options,
                range,
                continuation
        );
        return it;
    }

    @Override
    public final Object invoke(Object context, Object p1) {
        // If the first argument is not a CoroutineScope, this cast throws ClassCastException
        // before any work starts.
        return ((ComputeMeanColorCoroutine) create(
                (CoroutineScope) context,
                (Continuation<?>) p1
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.appcompat.app.a_2.q($result);
        // Entries past index 1 are ignored. A list with fewer than two entries throws
        // IndexOutOfBoundsException, and a non-Number entry throws ClassCastException. For
        // example, [10, 19] yields step 1 over the ten values 10 through 19, while [19, 10] yields
        // an empty progression.
        ArrayList range = this.range;
        // The first two list entries are the start and the inclusive end of the range
        IntProgression progression = new IntProgression(
                ((Number) range.get(0)).intValue(),
                ((Number) range.get(1)).intValue(),
                1
        );
        return MeanBackgroundFilter.computeMeanColor(
                this.processor,
                this.function,
                this.bounds,
                this.pixels,
                this.options,
                progression
        );
    }
}
