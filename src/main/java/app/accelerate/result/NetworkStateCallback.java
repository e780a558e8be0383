/*
 * Listens to booster events and turns the connectivity ones into mode 0 ActivityTask runs posted
 * on the activity's uiHandler. Network available and resume post connected=true; network
 * unavailable and interrupt post connected=false. Start, stop, success, progress and failure
 * events are ignored, except for a null check on the failure message. Posting moves the UI update
 * onto the handler's thread rather than the caller's.
 */
package app.accelerate.result;

import com.seldenia.booster.api.IAccStatusListener;

import com.obsator.page.accelerate.AccelerateResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback implements IAccStatusListener {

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
    public final void onAccStopped(String boosterId) {
    }

    @Override
    public final void onAccStarted(String boosterId) {
    }

    @Override
    public final void onAccInterrupt(String boosterId, int i, String str) {
        // An interrupt is treated as lost connectivity, and its code and message are only logged.
        AccelerateResultActivity.LOG.log(4, "onAccInterrupt: code=" + i + ", msg=" + str);
        AccelerateResultActivity accelerateResultActivity = this.activity;
        accelerateResultActivity.uiHandler.post(new ActivityTask(accelerateResultActivity, false, 0));
    }

    @Override
    public final void onAccFailure(String boosterId, int i, String str) {
        // A null msg throws here, even though nothing else is done with it.
        Intrinsics.checkNotNullParameter(str, "msg");
    }

    @Override
    public final void onAccSuccess(String boosterId) {
    }

    @Override
    public final void onAccProgress(String boosterId, int i) {
    }

    @Override
    public final void onNetworkUnavailable(String str) {
        AccelerateResultActivity.LOG.log(4, "onNetworkUnavailable: msg=".concat(str));
        AccelerateResultActivity accelerateResultActivity = this.activity;
        accelerateResultActivity.uiHandler.post(new ActivityTask(accelerateResultActivity, false, 0));
    }

    @Override
    public final void onAccResume(String boosterId, int code, String msg) {
        // The logged code and message are fixed text, so the actual code and msg arguments are
        // never logged before connected=true is posted.
        AccelerateResultActivity.LOG.log(4, "onAccResume: code=11000, msg=network onAvailable");
        AccelerateResultActivity accelerateResultActivity = this.activity;
        accelerateResultActivity.uiHandler.post(new ActivityTask(accelerateResultActivity, true, 0));
    }
}
