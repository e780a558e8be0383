/*
 * Zero-argument function that invokes a stored action and shapes its result by mode. Modes 0 and 1
 * allow a null action and return Unit, 2 and 3 return what bi2.a or c05.a give for the action, and
 * 4, 6 and 7 return Unit. Mode 5 returns the action's List, and 8 and any other mode return TRUE.
 */
package app.ui.retry;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Handshake;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import yads.bi2;
import yads.c05;

import kotlin.jvm.functions.Function0;

public final class ResultAction implements Function0 {
    public final int mode;
    public final Function0 action;

    public ResultAction(int i, Function0 action) {
        this.mode = i;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        switch (i) {
            case 0:
                // RetryActionBar builds modes 0 and 1 with an action that is null when the caller
                // omitted it, so a tap then does nothing.
                if (action != null) {
                    action.invoke();
                }
                return unit;
            case 1:
                if (action != null) {
                    action.invoke();
                }
                return unit;
            case 2:
                return bi2.a(action);
            case 3:
                return c05.a(action);
            case 4:
                action.invoke();
                return unit;
            case 5: {
                Handshake.Companion companion = Handshake.Companion;
                List list;
                try {
                    // lets the checked exception be caught around invoke()
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The result must be a List or null. An SSLPeerUnverifiedException from the
                    // action yields an empty list, and any other exception propagates.
                    list = (List) action.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    list = EmptyList.INSTANCE;
                }
                return list;
            }
            case 6:
                action.invoke();
                return unit;
            case 7:
                action.invoke();
                return unit;
            case 8:
                action.invoke();
                return Boolean.TRUE;
            default:
                action.invoke();
                return Boolean.TRUE;
        }
    }
}
