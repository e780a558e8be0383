/*
 * Forwards each dialog dismissal to t81.a together with the dismissed dialog.
 */
package app.dispatch4;

import android.content.DialogInterface;

import yads.t81;

public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        t81.a(dialog);
    }
}
