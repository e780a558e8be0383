package app.search;

import app.core.Unit;

import app.functions.Action;

/**
 * A single shared instance that does nothing and returns Unit.INSTANCE.
 */
public final class UnitProvider implements Action {
    public static final UnitProvider INSTANCE = new UnitProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
