// Stand-in: Jetpack Compose runtime's DerivedSnapshotState under the minified name a0_2 (Compose is not
// served): a State whose value a calculation gives.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class a0_2 implements State {
    private final Function0 calculation;

    public a0_2(Function0 calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        return calculation.invoke();
    }
}
