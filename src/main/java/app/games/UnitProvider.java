package app.games;

import functions.Action;
import lang.Unit;

public final class UnitProvider implements Action {

    /**
     * A shared no-op Action; invoke always returns Unit.INSTANCE.
     */
    public static final UnitProvider INSTANCE = new UnitProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
