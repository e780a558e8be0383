/*
 * Click listener that closes the node selection dialog, with a different branch for each listener
 * index.
 */
package app.boost.dialog;

import android.view.View;

import com.obsator.dialog.SelectNodeBottomDialog;

import app.log.Logger2;

public final class DialogCloseListener implements View.OnClickListener {

    public final int listenerIndex;

    public final SelectNodeBottomDialog dialog;

    public DialogCloseListener(SelectNodeBottomDialog selectNodeBottomDialog, int listenerIndex) {
        this.listenerIndex = listenerIndex;
        this.dialog = selectNodeBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 dismisses without writing a log entry; every other index writes "close dialog"
        // before dismissing.
        switch (this.listenerIndex) {
            case 0:
                Logger2 logger = SelectNodeBottomDialog.logger;
                this.dialog.dismiss();
                return;
            default:
                // The dialog's shared static logger is used, so the entry is written before the
                // dialog goes away.
                SelectNodeBottomDialog.logger.log(3, "close dialog");
                this.dialog.dismiss();
                return;
        }
    }
}
