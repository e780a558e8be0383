package app.accelerate.result;

import app.callback.NetworkStateListener;

import com.obsator.page.accelerate.AccelerateResultActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards network and acceleration events to the result activity. Each update is posted to the UI
 * handler, since callbacks may come from another thread.
 */
public final class NetworkStateCallback implements NetworkStateListener {

    public final AccelerateResultActivity activity;

    public NetworkStateCallback(AccelerateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkAvailable() {
        AccelerateResultActivity.LOG.log(4, "onNetworkAvailable");
        AccelerateResultActivity accelerateResultActivity = this.activity;
        accelerateResultActivity.uiHandler.post(new ActivityTask(accelerateResultActivity, true, 0));
    }

    @Override
    public final void onAccelerationStopped() {
    }

    @Override
    public final void onAccelerationStarted() {
    }

    @Override
    public final void onNetworkInterrupted(int i, String str) {
        AccelerateResultActivity.LOG.log(4, "onAccInterrupt: code=" + i + ", msg=" + str);
        AccelerateResultActivity accelerateResultActivity = this.activity;
        // An interrupt is treated like losing the network: the screen is refreshed with
        // availability false.
        accelerateResultActivity.uiHandler.post(new ActivityTask(accelerateResultActivity, false, 0));
    }

    @Override
    public final void onAccelerationFailed(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
    }

    @Override
    public final void onAccelerationSuccess() {
    }

    @Override
    public final void onAccelerationProgress(int i) {
    }

    @Override
    public final void onNetworkUnavailable(String str) {
        // concat throws NullPointerException if msg is null.
        AccelerateResultActivity.LOG.log(4, "onNetworkUnavailable: msg=".concat(str));
        AccelerateResultActivity accelerateResultActivity = this.activity;
        accelerateResultActivity.uiHandler.post(new ActivityTask(accelerateResultActivity, false, 0));
    }

    @Override
    public final void onNetworkRecovered() {
        AccelerateResultActivity.LOG.log(4, "onAccResume: code=11000, msg=network onAvailable");
        AccelerateResultActivity accelerateResultActivity = this.activity;
        // Resume is treated like the network coming back, so the screen is refreshed as available.
        accelerateResultActivity.uiHandler.post(new ActivityTask(accelerateResultActivity, true, 0));
    }
}
