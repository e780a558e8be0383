/*
 * When a TrialGiftDialog (kind 0) or a VipRecommendationDialog (kind 1) is dismissed, stops any
 * countdown running in the given text view and then runs that dialog's own follow-up function. The
 * constructor that was used sets kind, and onDismiss casts dialog to match it.
 */
package app.boost.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.TextView;

import app.boost2.CountdownTextManager;
import app.reward.Utils2;

import app.log.VerificationLogger;

public final class DismissListener implements android.content.DialogInterface.OnDismissListener {
    public final int kind;
    public final Dialog dialog;
    public final TextView textView;

    public DismissListener(TrialGiftDialog trialGiftDialog, TextView textView) {
        this.kind = 0;
        this.dialog = trialGiftDialog;
        this.textView = textView;
    }

    public DismissListener(TextView textView, VipRecommendationDialog vipRecommendationDialog) {
        this.kind = 1;
        this.textView = textView;
        this.dialog = vipRecommendationDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Handler handler;
        switch (this.kind) {
            case 0:
                // The cast holds because kind 0 is only set by the TrialGiftDialog constructor.
                TrialGiftDialog trialGiftDialog = (TrialGiftDialog) this.dialog;
                VerificationLogger verificationLogger = TrialGiftDialog.logger;
                // Logs the seconds still left and the report page name before cleaning up.
                verificationLogger.logRaw(4, Utils2.formatLabel(trialGiftDialog.remainingSeconds, "dismissed: countdownSeconds=", ", reportPage=", trialGiftDialog.reportPage.pageName));
                TextView textView = this.textView;
                // The countdown text view is optional, so cancelling is skipped when it is null.
                if (textView != null) {
                    handler = CountdownTextManager.mainHandler;
                    CountdownTextManager.cancelCountdown(textView);
                }
                trialGiftDialog.booster.invoke();
                return;
            default:
                VipRecommendationDialog vipRecommendationDialog = (VipRecommendationDialog) this.dialog;
                TextView textView2 = this.textView;
                if (textView2 != null) {
                    handler = CountdownTextManager.mainHandler;
                    CountdownTextManager.cancelCountdown(textView2);
                }
                // Kind 1 does the same cancel without logging, then invokes source.
                vipRecommendationDialog.source.invoke();
                return;
        }
    }
}
