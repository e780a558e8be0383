/*
 * Handles the get_vip, get_free and close clicks of TrialGiftDialog, with kind choosing the
 * action, and logs each click with the dialog's remaining seconds. The two action clicks go on
 * only when the dialog's callback returns true; they then report, dismiss and navigate from the
 * dialog's activity.
 */
package app.boost.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.log.VerificationLogger;
import app.report.BannerSource;
import app.reward.Utils2;
import app.vip.LaunchTarget;
import app.vip.VipEntryRouter;
import app.vip.VipReportHelper;

import com.obsator.page.motivate.MyBoostTimeActivity;

import java.util.WeakHashMap;

public final class TrialGiftClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final TrialGiftDialog this$0;

    public TrialGiftClickListener(TrialGiftDialog trialGiftDialog, int i) {
        this.kind = i;
        this.this$0 = trialGiftDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                BannerSource bannerSource = this.this$0.reportPage;
                // The callback is invoked before logging so that its result can go into the log
                // line; it is called even when the dialog then just closes.
                boolean zBooleanValue = (Boolean) this.this$0.callback.invoke();
                TrialGiftDialog.logger.logRaw(4, "click get_free: actionValid=" + zBooleanValue + ", countdownSeconds=" + this.this$0.remainingSeconds);
                // On false, the dialog closes with no report and no navigation.
                if (!zBooleanValue) {
                    this.this$0.dismiss();
                    return;
                }
                VipReportHelper vipReportHelper = VipReportHelper.INSTANCE;
                // Kind 1 reports the get_free click, then starts MyBoostTimeActivity from the
                // dialog's activity.
                VipReportHelper.INSTANCE.reportEvent("dt_clck/members_trial_gift_pop/get_free", kotlin.collections.MapsKt.emptyMap(), bannerSource);
                TrialGiftDialog.logger.logRaw(4, "navigate MyBoostTimeActivity: reportPage=".concat(bannerSource.pageName));
                this.this$0.dismiss();
                Context context = this.this$0.activity;
                context.startActivity(new Intent(context, (Class<?>) MyBoostTimeActivity.class));
                return;
            case 0:
                BannerSource bannerSource2 = this.this$0.reportPage;
                boolean zBooleanValue2 = (Boolean) this.this$0.callback.invoke();
                TrialGiftDialog.logger.logRaw(4, "click get_vip: actionValid=" + zBooleanValue2 + ", countdownSeconds=" + this.this$0.remainingSeconds);
                if (!zBooleanValue2) {
                    this.this$0.dismiss();
                    return;
                }
                VipReportHelper vipReportHelper2 = VipReportHelper.INSTANCE;
                LaunchTarget launchTarget = LaunchTarget.TRIAL_GIFT;
                // Kind 0 reports a VIP entry click with source TRIAL_GIFT, then dismisses and
                // passes the same target to VipEntryRouter.openVipWhenReady.
                VipReportHelper.reportEntryClick(launchTarget, null, bannerSource2, 2);
                TrialGiftDialog.logger.logRaw(4, "navigate VIP: source=TRIAL_GIFT, reportPage=".concat(bannerSource2.pageName));
                this.this$0.dismiss();
                WeakHashMap registry = VipEntryRouter.pendingJobs;
                VipEntryRouter.openVipWhenReady(this.this$0.activity, launchTarget);
                return;
            // Any other kind logs the close with the remaining seconds and report page, then
            // dismisses without calling the callback.
            default:
                VerificationLogger verificationLogger = TrialGiftDialog.logger;
                verificationLogger.logRaw(4, Utils2.formatLabel(this.this$0.remainingSeconds, "click close: countdownSeconds=", ", reportPage=", this.this$0.reportPage.pageName));
                this.this$0.dismiss();
                return;
        }
    }
}
