/*
 * Click handler for AdLoadFailDialog's cards: kind 0 runs the dialog's retryCallback and then
 * dismisses, and any other kind only dismisses.
 */
package app.boost.dialog;

import android.view.View;

public final class DialogButtonListener implements android.view.View.OnClickListener {
    public final int kind;
    public final AdLoadFailDialog this$0;

    public DialogButtonListener(AdLoadFailDialog adLoadFailDialog, int i) {
        this.kind = i;
        this.this$0 = adLoadFailDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Disabling the button first stops a second tap from running the retry again
                // before the dialog closes.
                view.setEnabled(false);
                this.this$0.retryCallback.invoke();
                this.this$0.dismiss();
                return;
            default:
                this.this$0.dismiss();
                return;
        }
    }
}
