/*
 * Click listener that dismisses its SudModuleLoadingActivity. In mode 0 that is all it does. In
 * any other mode it fetches a callback from the activity's companion before dismissing and invokes
 * it afterwards.
 */
package app.minigame.loading;

import android.view.View;

import androidx.compose.runtime.p;

import app.log.VerificationLogger;

import com.obsator.minigame.dfm.SudModuleLoadingActivity;

public final class LoadingClickListener implements View.OnClickListener {
    public final int mode;
    public final SudModuleLoadingActivity activity;

    public LoadingClickListener(SudModuleLoadingActivity sudModuleLoadingActivity, int i) {
        this.mode = i;
        this.activity = sudModuleLoadingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SudModuleLoadingActivity sudModuleLoadingActivity = this.activity;
                VerificationLogger logger = SudModuleLoadingActivity.logger;
                sudModuleLoadingActivity.dismiss();
                return;
            }
            default: {
                SudModuleLoadingActivity sudModuleLoadingActivity2 = this.activity;
                p dismissCallback = SudModuleLoadingActivity.Companion.getComposition();
                sudModuleLoadingActivity2.dismiss();
                // A null result from getComposition skips the extra call, so the click then acts
                // exactly like mode 0.
                if (dismissCallback != null) {
                    dismissCallback.invoke();
                }
                return;
            }
        }
    }
}
