// Stand-in: Kotlin's kotlin.reflect.KVariance under the name bp.Variance that the code calls.
package bp;

import kotlin.reflect.KVariance;

public enum Variance {
    INVARIANT(KVariance.INVARIANT),
    IN(KVariance.IN),
    OUT(KVariance.OUT);

    public final KVariance kotlin;

    Variance(KVariance kotlin) {
        this.kotlin = kotlin;
    }
}
