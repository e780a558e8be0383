/*
 * Shared no-argument function that does nothing and returns Unit, for any place that needs a
 * Function0.
 */
package app.async2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitInvoker implements Function0 {
    public static final UnitInvoker INSTANCE = new UnitInvoker();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
