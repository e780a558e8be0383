/*
 * Click handler for StopBoostDialog: kind 0 runs the dialog's onStop function and then dismisses,
 * and any other kind just dismisses.
 */
package app.boost.dialog;

import android.view.View;

public final class StopBoostClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final StopBoostDialog this$0;

    public StopBoostClickListener(StopBoostDialog stopBoostDialog, int i) {
        this.kind = i;
        this.this$0 = stopBoostDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StopBoostDialog stopBoostDialog = this.this$0;
                // onStop runs before dismiss, so it executes while the dialog is still showing.
                stopBoostDialog.onStop.invoke();
                stopBoostDialog.dismiss();
                return;
            default:
                this.this$0.dismiss();
                return;
        }
    }
}
