package app.dispatch3;

import android.content.DialogInterface;

import app.function.Action;

import com.renrinex.android.asdk.core.ASDKManager;

import yads.DismissHelper;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Action callback;
    public final int kind;

    public DialogDismissListener(int kind, Action callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                ASDKManager.handleDialogDismiss(this.callback, dialog);
                break;
            case 1:
                DismissHelper.handleDismiss(this.callback, dialog);
                break;
            default:
                this.callback.invoke();
                break;
        }
    }
}
