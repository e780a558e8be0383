package androidx.compose.runtime;

import coroutines.CoroutineContextKey;

public final class s0_2 implements CoroutineContextKey {
    /**
     * This is the only instance created here, and the class has no state.
     */
    public static final s0_2 b = new s0_2();
}
