/*
 * Click handler for SelectNodeBottomDialog in which every kind dismisses the dialog. Kind 0 does
 * so silently, while any other kind first writes "close dialog" to the dialog's logger.
 */
package app.boost.dialog;

import android.view.View;

import app.log.VerificationLogger;

import com.obsator.dialog.SelectNodeBottomDialog;

public final class SelectNodeClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final SelectNodeBottomDialog this$0;

    public SelectNodeClickListener(SelectNodeBottomDialog selectNodeBottomDialog, int i) {
        this.kind = i;
        this.this$0 = selectNodeBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SelectNodeBottomDialog selectNodeBottomDialog = this.this$0;
        // The two branches differ only in the log line; both end with dismiss, so no path leaves
        // the dialog open.
        switch (i) {
            case 0:
                logging.Logger2 verificationLogger = SelectNodeBottomDialog.logger;
                selectNodeBottomDialog.dismiss();
                return;
            default:
                SelectNodeBottomDialog.logger.logRaw(3, "close dialog");
                selectNodeBottomDialog.dismiss();
                return;
        }
    }
}
