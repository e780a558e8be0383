/*
 * Coroutine-context key type for MonotonicFrameClock, with a single shared instance in b.
 */
package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;

public final class s0_2 implements CoroutineContext.Key<MonotonicFrameClock> {
    public static final s0_2 b = new s0_2();
}
