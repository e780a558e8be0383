/*
 * Adapts a Function0 to a dialog dismiss listener: every dismiss runs the action, whichever dialog
 * was dismissed.
 */
package app.soltezo;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Function0 action;

    public DismissListener(Function0 actionCallback) {
        this.action = actionCallback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.action.invoke();
    }
}
