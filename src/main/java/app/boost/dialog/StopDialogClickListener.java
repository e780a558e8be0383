/*
 * One listener class for the buttons of the stop-boost dialog, with the button index choosing the
 * branch.
 */
package app.boost.dialog;

import android.view.View;

/** Index 0 runs the stop action and closes the dialog; any other index only closes it. */
public final class StopDialogClickListener implements View.OnClickListener {

    public final int buttonIndex;

    public final StopBoostDialog dialog;

    public StopDialogClickListener(StopBoostDialog stopBoostDialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialog = stopBoostDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.buttonIndex) {
            case 0:
                StopBoostDialog stopBoostDialog = this.dialog;
                // onStop runs before dismiss, so the action executes while the dialog is still
                // showing; if onStop throws, the dialog stays open.
                stopBoostDialog.onStop.invoke();
                stopBoostDialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
