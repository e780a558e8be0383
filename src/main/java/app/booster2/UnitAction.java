package app.booster2;

import kotlin.Unit;

/**
 * Shared stateless instance whose invoke always returns the same Unit.INSTANCE.
 */
public final class UnitAction implements kotlin.jvm.functions.Function0 {
    public static final UnitAction INSTANCE = new UnitAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
