package app.minigame.loading;

import functions.Action;
import functions.BoostListener;

import base.Unit;

/**
 * Both mode values behave the same: the callback receives TRUE and a null second argument, and
 * Unit is returned.
 */
public final class BooleanCallback implements Action {
    public final int mode;
    public final BoostListener callback;

    public BooleanCallback(int i, BoostListener boostListener) {
        this.mode = i;
        this.callback = boostListener;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Boolean bool = Boolean.TRUE;
                this.callback.invoke(bool, null);
                return Unit.INSTANCE;
            default:
                Boolean bool2 = Boolean.TRUE;
                this.callback.invoke(bool2, null);
                return Unit.INSTANCE;
        }
    }
}
