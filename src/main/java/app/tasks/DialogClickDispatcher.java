package app.tasks;

import android.app.Activity;
import android.content.DialogInterface;

import com.renrinex.android.asdk.channel.web.WebChannel;
import com.renrinex.android.asdk.core.ASDKManager;
import com.vungle.ads.internal.presenter.w;

import kotlin.jvm.functions.Function0;
import yads.zf0_2;

/**
 * One target serves every kind. Kind 0 expects a WebChannel, 1 an Activity, 2 an Function0 and any
 * other value a w.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    // Selects which handler receives the click.
    public final int kind;

    public final Object target;

    public DialogClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // The cast runs on each click, so a mismatched target fails only then.
        switch (this.kind) {
            case 0:
                WebChannel.handleChannelDialogClick((WebChannel) this.target, dialogInterface, n);
                break;
            case 1:
                ASDKManager.handleActivityDialogClick((Activity) this.target, dialogInterface, n);
                break;
            case 2:
                zf0_2.a((Function0) this.target, dialogInterface, n);
                break;
            default:
                w.a((w) this.target, dialogInterface, n);
                break;
        }
    }
}
