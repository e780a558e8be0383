/*
 * Runnable that hands a fixed int value to an AccelerateResultActivity: index 0 updates the play
 * button, and any other index refreshes the timer.
 */
package accelerate;

import com.obsator.page.accelerate.AccelerateResultActivity;

import app.boost2.BoostConfig;

public final class ResultUpdateRunnable implements Runnable {

    public final int index;
    public final AccelerateResultActivity activity;
    public final int value;

    public ResultUpdateRunnable(AccelerateResultActivity activity, int value, int index) {
        this.index = index;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = index;
        int v = value;
        AccelerateResultActivity a = activity;
        switch (i) {
            case 0: {
                // BoostConfig.playButtonEnabled is read at run time; when it is false the value is
                // dropped.
                if (BoostConfig.playButtonEnabled) a.updatePlayButton(Integer.valueOf(v));
                return;
            }
            default: {
                // The value is stored in cachedTimerValue before refreshTimer runs.
                a.cachedTimerValue = v;
                a.refreshTimer();
                return;
            }
        }
    }
}
