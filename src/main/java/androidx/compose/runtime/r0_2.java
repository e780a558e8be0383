/*
 * Static helpers that return MonotonicFrameClock.Key; the clock argument is ignored, and b simply
 * forwards to a.
 */
package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;

public abstract class r0_2 {

    static {
        CoroutineContext.Key key = MonotonicFrameClock.Key;
    }

    public static CoroutineContext.Key a(MonotonicFrameClock monotonicFrameClock) {
        return MonotonicFrameClock.Key;
    }

    public static CoroutineContext.Key b(MonotonicFrameClock monotonicFrameClock) {
        return a(monotonicFrameClock);
    }
}
