// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

/** The state that derivedStateOf makes: each read computes the value from the states it reads. */
public class i0 implements c3_2 {
    private final Function0<?> calculation;
    private final SnapshotMutationPolicy<?> policy;

    public i0(Function0<?> calculation, SnapshotMutationPolicy<?> policy) {
        this.calculation = calculation;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return calculation.invoke();
    }

    @Override
    public String toString() {
        return "DerivedState(value=" + getValue() + ")";
    }
}
