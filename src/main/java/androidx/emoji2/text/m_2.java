package androidx.emoji2.text;

import app.common2.AccelerationState;
import app.common2.AccelerationStopper;

/**
 * One Runnable class for several of the program's lambdas, picked by kind.
 * 18: the auto-launch countdown tick of {@link AccelerationState} (the same steps as
 * AccelerateResultActivity.onResume); 19: the boost-duration tick of {@link AccelerationStopper} (as
 * app.boost2.BoostTimer's tickRunnable).
 * Other callers use kinds 1 (app.core.AlsaraListener), 3 (app.monitor.InitTask), 9 and 10
 * (app.common.EventMapBuilder.initDnsService); their bodies are not written here yet and run nothing.
 */
public final class m_2 implements Runnable {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 18:
                // Every second the activities get the seconds left; at zero the countdown stops,
                // they get 0 and refresh.
                if (!AccelerationState.running || AccelerationState.startTime <= 0L) {
                    return;
                }
                int remaining = AccelerationState.getRemainingSeconds();
                if (remaining > 0) {
                    AccelerationState.updateActivities(remaining);
                    AccelerationState.mainHandler.postDelayed(this, 1000L);
                } else {
                    AccelerationState.stop();
                    AccelerationState.updateActivities(0);
                    AccelerationState.refreshActivities();
                }
                return;
            case 19:
                // Reschedules itself every second until stop clears running or the start time.
                if (AccelerationStopper.running && AccelerationStopper.startTime > 0L) {
                    AccelerationStopper.notifyListeners(AccelerationStopper.getElapsedSeconds());
                    AccelerationStopper.mainHandler.postDelayed(this, 1000L);
                }
                return;
            default:
                return;
        }
    }
}
