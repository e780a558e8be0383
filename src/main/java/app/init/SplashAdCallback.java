/*
 * Function0 that passes one splash ad event to SplashActivity, chosen by index, and returns Unit.
 */
package app.init;

import com.obsator.R;
import com.obsator.SplashActivity;
import kotlin.Unit;

public final class SplashAdCallback implements kotlin.jvm.functions.Function0 {
    // 0: ad finished, 1: ad loaded, otherwise: ad shown.
    public final int index;
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity, int i) {
        this.index = i;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        // On finish, isAdShowing is cleared and the app moves to the main screen. On load and on
        // show, isAdShowing is set and every pending callback and message on mainHandler is
        // removed.
        switch (this.index) {
            case 0:
                SplashActivity splashActivity = this.activity;
                splashActivity.logger.logRaw(3, "onCreate: onAdFinish");
                splashActivity.isAdShowing = false;
                splashActivity.navigateToMain();
                return Unit.INSTANCE;
            case 1:
                SplashActivity splashActivity2 = this.activity;
                splashActivity2.logger.logRaw(3, "onCreate: onAdLoaded");
                splashActivity2.isAdShowing = true;
                splashActivity2.mainHandler.removeCallbacksAndMessages(null);
                return Unit.INSTANCE;
            // Any index other than 0 or 1, for example 2, takes this branch.
            default:
                SplashActivity splashActivity3 = this.activity;
                splashActivity3.logger.logRaw(3, "onCreate: onShow");
                splashActivity3.getWindow().setBackgroundDrawableResource(android.R.color.white);
                // 0 is View.VISIBLE, so the loading view is shown over the white window
                // background.
                splashActivity3.findViewById(R.id.splash_loading).setVisibility(0);
                splashActivity3.isAdShowing = true;
                splashActivity3.mainHandler.removeCallbacksAndMessages(null);
                return Unit.INSTANCE;
        }
    }
}
