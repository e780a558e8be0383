/*
 * A stateless Function0 that does nothing and returns Unit; callers share the single INSTANCE.
 */
package app.soltezo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
