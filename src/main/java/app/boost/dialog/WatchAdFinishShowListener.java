/*
 * When a TaskCompleteDialog is shown, reports one impression event for watchad_finish_pop, built
 * from the dialog's actionKey with the source get_the_reward.
 */
package app.boost.dialog;

import android.content.DialogInterface;

import app.report.BannerSource;
import app.report.DialogTags;
import app.report.EventAction;
import app.report.ObsaTorReporter;

import java.util.List;
import java.util.Map;

public final class WatchAdFinishShowListener implements DialogInterface.OnShowListener {
    public final TaskCompleteDialog dialog;

    public WatchAdFinishShowListener(TaskCompleteDialog taskCompleteDialog) {
        this.dialog = taskCompleteDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int[] iArr = TaskCompleteDialog.VALUES;
        TaskCompleteDialog taskCompleteDialog = this.dialog;
        Map buildPageReportParams = com.bumptech.glide.f.A(taskCompleteDialog.actionKey, DialogTags.pop, EventAction.imp, BannerSource.get_the_reward, "watchad_finish_pop/pop");
        // As with the continue click in WatchAdFinishClickListener, the params gain pop_type
        // before the event is reported.
        buildPageReportParams.put("pop_type", "watchad_finish_pop");
        ObsaTorReporter.INSTANCE.report("dt_imp/watchad_finish_pop/pop", buildPageReportParams);
    }
}
