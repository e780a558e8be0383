package androidx.compose.runtime;

import coroutines.CoroutineContextKey;

public abstract class r0_2 {

    static {
        s0_2 key = MonotonicFrameClock.Key;
    }

    /**
     * Both accessors ignore the argument and always return the shared MonotonicFrameClock key.
     */
    public static CoroutineContextKey a(MonotonicFrameClock monotonicFrameClock) {
        return MonotonicFrameClock.Key;
    }

    public static CoroutineContextKey b(MonotonicFrameClock monotonicFrameClock) {
        return a(monotonicFrameClock);
    }
}
