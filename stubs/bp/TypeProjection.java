// Stand-in: Kotlin's kotlin.reflect.KTypeProjection (a type argument with its variance) under the
// name bp.TypeProjection that the code builds.
package bp;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;
import vo.KTypeImpl;

public final class TypeProjection {
    /** Kotlin's KTypeProjection.Companion, as the program's code reads it (an unused int there). */
    public static final int stable = 0;

    public final KVariance variance;
    public final KTypeImpl type;

    public TypeProjection(KVariance variance, KTypeImpl type) {
        this.variance = variance;
        this.type = type;
    }

    public KTypeProjection toKotlin() {
        return new KTypeProjection(variance, type.toKType());
    }
}
