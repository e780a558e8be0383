// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/** SnapshotMutableStateImpl under its minified name, what mutableStateOf makes. */
public class t2_2 extends SnapshotMutableStateImpl<Object> implements b1 {
    @SuppressWarnings("unchecked")
    public t2_2(Object value, SnapshotMutationPolicy<?> policy) {
        super(value, (SnapshotMutationPolicy<Object>) policy);
    }
}
