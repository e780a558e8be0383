/*
 * Handles the clicks of VipRecommendationDialog, with kind choosing the action. For each of the
 * two actions it first asks the dialog's callback whether it may go on, then reports an event,
 * dismisses the dialog and navigates from the dialog's activity.
 */
package app.boost.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.vip.LaunchTarget;
import app.vip.VipEntryRouter;
import app.vip.VipReportHelper;

import com.obsator.page.motivate.MyBoostTimeActivity;

import java.util.WeakHashMap;

public final class BoostWarnClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final VipRecommendationDialog this$0;

    public BoostWarnClickListener(VipRecommendationDialog vipRecommendationDialog, int i) {
        this.kind = i;
        this.this$0 = vipRecommendationDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                boolean zBooleanValue = (Boolean) this.this$0.callback.invoke();
                // When the callback returns false, the dialog just closes, with no report and no
                // navigation.
                if (!zBooleanValue) {
                    this.this$0.dismiss();
                    return;
                }
                VipReportHelper vipReportHelper = VipReportHelper.INSTANCE;
                // Kind 1 reports the get_free click against the dialog's report page and then
                // opens MyBoostTimeActivity.
                VipReportHelper.INSTANCE.reportEvent("dt_clck/booster_warn_pop/get_free", kotlin.collections.MapsKt.emptyMap(), this.this$0.reportPage);
                this.this$0.dismiss();
                Context context = this.this$0.activity;
                context.startActivity(new Intent(context, (Class<?>) MyBoostTimeActivity.class));
                return;
            case 0:
                boolean zBooleanValue2 = (Boolean) this.this$0.callback.invoke();
                if (!zBooleanValue2) {
                    this.this$0.dismiss();
                    return;
                }
                VipReportHelper vipReportHelper2 = VipReportHelper.INSTANCE;
                LaunchTarget launchTarget = LaunchTarget.DAILY_POPUP;
                // Kind 0 reports a VIP entry click from DAILY_POPUP, then passes the same target
                // and the activity to VipEntryRouter.openVipWhenReady.
                VipReportHelper.reportEntryClick(launchTarget, null, this.this$0.reportPage, 2);
                this.this$0.dismiss();
                WeakHashMap registry = VipEntryRouter.pendingJobs;
                VipEntryRouter.openVipWhenReady(this.this$0.activity, launchTarget);
                return;
            // Any other kind dismisses the dialog without calling the callback.
            default:
                this.this$0.dismiss();
                return;
        }
    }
}
