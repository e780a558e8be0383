// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import java.util.Objects;

/** The three equality policies of state. */
public final class SnapshotMutationPolicies {
    public static final SnapshotMutationPolicy<Object> STRUCTURAL = Objects::equals;
    public static final SnapshotMutationPolicy<Object> REFERENTIAL = (a, b) -> a == b;
    public static final SnapshotMutationPolicy<Object> NEVER_EQUAL = (a, b) -> false;

    private SnapshotMutationPolicies() {
    }
}
