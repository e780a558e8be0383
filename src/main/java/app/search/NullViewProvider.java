package app.search;

import base.UnitResult;

import functions.ActionCallback;

/**
 * Callback that does nothing and returns the shared unit value; one shared instance serves every
 * caller.
 */
public final class NullViewProvider implements ActionCallback {
    public static final NullViewProvider INSTANCE = new NullViewProvider();

    @Override
    public final Object invoke() {
        return UnitResult.INSTANCE;
    }
}
