/*
 * Zero-argument function that, when invoked, calls its stored two-argument callback with TRUE and
 * null and returns Unit.
 */
package app.minigame.loading;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BooleanCallback implements Function0 {
    public final int mode;
    public final Function2 callback;

    public BooleanCallback(int i, Function2 boostListener) {
        this.mode = i;
        this.callback = boostListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so mode does not change the outcome, and a null
        // callback makes either branch throw NullPointerException.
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
