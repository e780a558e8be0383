package app.network.callback;

import common.UnitResult;
import functions.ActionCallback;

/**
 * Stateless action that always returns the unit singleton, so one shared instance serves every
 * caller.
 */
public final class UnitProvider implements ActionCallback {
    public static final UnitProvider INSTANCE = new UnitProvider();

    @Override
    public final Object invoke() {
        return UnitResult.INSTANCE;
    }
}
