/*
 * Runnable that applies one UI step to a SudModuleLoadingActivity, picked by mode. Mode 0 shows
 * the static pendingProgress value, 1 shows the loading view and resets progress to 0, 2 shows the
 * failure view, and any other mode dismisses the activity.
 */
package app.minigame.loading;

import app.log.VerificationLogger;

import com.obsator.minigame.dfm.SudModuleLoadingActivity;

public final class LoadingTask implements Runnable {
    public final int mode;
    public final SudModuleLoadingActivity activity;

    public LoadingTask(SudModuleLoadingActivity sudModuleLoadingActivity, int i) {
        this.mode = i;
        this.activity = sudModuleLoadingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // pendingProgress is read when run() executes, so a value written after the task
                // was built but before it runs is the one shown.
                this.activity.updateProgress(SudModuleLoadingActivity.pendingProgress);
                return;
            case 1: {
                SudModuleLoadingActivity sudModuleLoadingActivity = this.activity;
                VerificationLogger logger = SudModuleLoadingActivity.logger;
                sudModuleLoadingActivity.showLoading();
                sudModuleLoadingActivity.updateProgress(0);
                return;
            }
            case 2: {
                SudModuleLoadingActivity sudModuleLoadingActivity2 = this.activity;
                VerificationLogger logger = SudModuleLoadingActivity.logger;
                sudModuleLoadingActivity2.showFailure();
                return;
            }
            default: {
                SudModuleLoadingActivity sudModuleLoadingActivity3 = this.activity;
                VerificationLogger logger = SudModuleLoadingActivity.logger;
                sudModuleLoadingActivity3.dismiss();
                return;
            }
        }
    }
}
