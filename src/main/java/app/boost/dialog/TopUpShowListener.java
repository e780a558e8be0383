/*
 * When a VipRecommendationDialog appears, reports one impression event chosen by the dialog's
 * target. If a countdown view was given, it also starts a countdown of countdownSeconds on that
 * view, which DismissListener later cancels.
 */
package app.boost.dialog;

import android.content.DialogInterface;
import android.widget.TextView;

import kotlin.NoWhenBranchMatchedException;

import app.boost2.CountdownTextManager;
import app.report.BannerSource;
import app.vip.VipReportHelper;

public final class TopUpShowListener implements DialogInterface.OnShowListener {
    public final VipRecommendationDialog dialog;
    public final TextView countdownView;
    public final int countdownSeconds;

    public TopUpShowListener(VipRecommendationDialog dialog, TextView countdownView, int countdownSeconds) {
        this.dialog = dialog;
        this.countdownView = countdownView;
        this.countdownSeconds = countdownSeconds;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        VipRecommendationDialog dialog = this.dialog;
        // Both impressions use the dialog's reportPage as their report source.
        BannerSource bannerSource = dialog.reportPage;
        // Ordinal 0 reports the booster_warn_pop impression and ordinal 1 reports the
        // members_top_up_pop one. Any other ordinal throws NoWhenBranchMatchedException, so adding
        // a target constant without a branch here makes showing the dialog throw.
        int ordinal = dialog.target.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            VipReportHelper vipReportHelper = VipReportHelper.INSTANCE;
            VipReportHelper.INSTANCE.reportEvent("dt_imp/members_top_up_pop/pop", kotlin.collections.MapsKt.emptyMap(), bannerSource);
        } else {
            VipReportHelper vipReportHelper = VipReportHelper.INSTANCE;
            VipReportHelper.INSTANCE.reportEvent("dt_imp/booster_warn_pop/pop", kotlin.collections.MapsKt.emptyMap(), bannerSource);
        }
        TextView textView = this.countdownView;
        if (textView != null) {
            CountdownTextManager.startTimeCountdown(textView, this.countdownSeconds);
        }
    }
}
