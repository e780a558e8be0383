package app.dispatch3;

import android.content.DialogInterface;

import com.renrinex.android.asdk.core.ASDKManager;

import yads.ClickHelper;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ASDKManager.handleDialogClick(dialog, which);
                break;
            case 1:
                ClickHelper.handleClick(dialog, which);
                break;
            default:
                ClickHelper.handleSecondaryClick(dialog, which);
                break;
        }
    }
}
