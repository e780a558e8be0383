/*
 * Click handler for TaskCompleteDialog: kind 0 just dismisses. Any other kind reports a continue
 * click and runs onContinue unless the dialog's gate is blocked, then dismisses either way.
 */
package app.boost.dialog;

import android.view.View;

import app.report.BannerSource;
import app.report.DialogTags;
import app.report.EventAction;
import app.report.ObsaTorReporter;

import java.util.List;
import java.util.Map;

public final class WatchAdFinishClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final TaskCompleteDialog dialog;

    public WatchAdFinishClickListener(TaskCompleteDialog taskCompleteDialog, int i) {
        this.kind = i;
        this.dialog = taskCompleteDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        TaskCompleteDialog taskCompleteDialog = this.dialog;
        switch (i) {
            case 0:
                taskCompleteDialog.dismiss();
                return;
            default:
                // When gate.blocked is true, the click is neither reported nor passed to
                // onContinue, but the dialog still closes.
                if (!taskCompleteDialog.gate.blocked) {
                    Map buildPageReportParams = com.bumptech.glide.f.A(taskCompleteDialog.actionKey, DialogTags.continue_btn, EventAction.click, BannerSource.get_the_reward, "watchad_finish_pop/continue");
                    // pop_type is added to the built params before the dt_clck continue event is
                    // sent.
                    buildPageReportParams.put("pop_type", "watchad_finish_pop");
                    ObsaTorReporter.INSTANCE.report("dt_clck/watchad_finish_pop/continue", buildPageReportParams);
                    taskCompleteDialog.onContinue.invoke();
                }
                taskCompleteDialog.dismiss();
                return;
        }
    }
}
