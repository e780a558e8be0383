// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/**
 * The empty-slot marker that Composer.rememberedValue() returns for a slot that holds nothing yet
 * ({@link #a}, also o.a, o_2.b and Composer.Empty), and the two equality policies of mutable and
 * derived state: {@link #e} never counts two values equal, {@link #f} compares references;
 * {@link #d} is the key of the frame clock in a coroutine context.
 */
public final class h extends c1_2 {
    public static final h a = new h();
    public static final SnapshotMutationPolicy<Object> e = SnapshotMutationPolicies.NEVER_EQUAL;
    public static final SnapshotMutationPolicy<Object> f = SnapshotMutationPolicies.REFERENTIAL;
    public static final kotlin.coroutines.CoroutineContext.Key<MonotonicFrameClock> d = MonotonicFrameClock.Key;

    private h() {
    }
}
