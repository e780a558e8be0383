package app.async2;

import kotlin.Unit;
import function.Action;

/**
 * Stateless action that always returns Unit; reuse INSTANCE rather than allocating.
 */
public final class UnitInvoker implements Action {
    public static final UnitInvoker INSTANCE = new UnitInvoker();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
