/*
 * A Runnable that applies one deferred update to AccelerateResultActivity, chosen by action. Code
 * 0 pushes value to the play button, but only while acceleration is still running; any other code
 * stores value as regionIndex and refreshes the region label.
 */
package app.accelerate.result;

import app.common2.AccelerationState;
import app.log.Logger2;

import com.obsator.page.accelerate.AccelerateResultActivity;

public final class ActivityDelayedAction implements Runnable {

    public final int action;

    public final int value;

    public final AccelerateResultActivity activity;

    /**
     * The argument order is (activity, value, action), so it is the second int that picks the
     * branch.
     */
    public ActivityDelayedAction(AccelerateResultActivity activity, int i, int i2) {
        this.action = i2;
        this.activity = activity;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.action;
        int i2 = this.value;
        AccelerateResultActivity activity = this.activity;
        switch (i) {
            case 0:
                // The running state is checked when the task runs, not when it is posted, so an
                // update queued before acceleration stopped is dropped.
                if (!AccelerationState.running) {
                    return;
                }
                Integer integer = i2;
                Logger2 logger = AccelerateResultActivity.LOG;
                activity.updatePlayButton(integer);
                return;
            default:
                activity.regionIndex = i2;
                activity.updateRegionLabel();
                return;
        }
    }
}
