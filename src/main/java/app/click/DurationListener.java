/*
 * Receives elapsed boost seconds on each tick and forwards them to the object in callback, whose
 * type action fixes. Actions 1 and 2 write BoostTimer.formatElapsed(i) into the button of a
 * main-list item or podium view, but only while BoostTimer is running for that view's package.
 * Every other action value, 0 included, casts callback to AccelerateResultActivity and posts the
 * tick to its uiHandler.
 */
package app.click;

import android.util.Log;
import android.view.KeyEvent;

import app.accelerate.result.ActivityDelayedAction;
import com.obsator.page.accelerate.AccelerateResultActivity;
import com.obsator.view.PZMainNormalItemView;
import com.obsator.view.PZMainPodiumBaseView;

import app.boost2.BoostTimer;
import boost.BoostListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes boost-duration ticks to one of several views; action fixes the runtime type of callback.
 * Action 0 (built only by the left-out NormalGameBoostView.java) stands aside in
 * DurationListenerRoles.
 */
public final class DurationListener implements BoostListener {
    public final int action;
    public final KeyEvent.Callback callback;

    public DurationListener(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override // boost.BoostListener
    public final void onTick(int i) {
        switch (this.action) {
            case 1: {
                PZMainNormalItemView itemView = (PZMainNormalItemView) this.callback;
                Log.d("",
                        com.tencent.beacon.pack.d_2.r("--------onDurationChanged---currentPackageName:", itemView.getCurrentPackageName(),
                        "---- BoostDurationUtils.getCurrentGamePkgName:", BoostTimer.INSTANCE.getPkgName(), ", seconds:").append(i)
                        .toString());
                // Both checks are needed. For example, a 75-second tick while the timer runs for
                // package A updates an item showing A; an item showing B, or any item once the
                // timer stops, keeps its old text.
                if (Intrinsics.areEqual(itemView.getCurrentPackageName(), BoostTimer.INSTANCE.getPkgName()) && BoostTimer.INSTANCE.getRunning()) {
                    PZMainNormalItemView.buttonOf(itemView).setText(BoostTimer.INSTANCE.formatElapsed(i));
                    Log.d("", "--------onDurationChanged---update---currentPackageName:" + itemView.getCurrentPackageName());
                }
                return;
            }
            case 2: {
                PZMainPodiumBaseView podiumView = (PZMainPodiumBaseView) this.callback;
                if (Intrinsics.areEqual(podiumView.getCurrentPackageName(), BoostTimer.INSTANCE.getPkgName()) && BoostTimer.INSTANCE.getRunning()) {
                    podiumView.getButton().setText(BoostTimer.INSTANCE.formatElapsed(i));
                }
                return;
            }
            default: {
                AccelerateResultActivity activity = (AccelerateResultActivity) this.callback;
                // The update runs later on the activity's uiHandler; ActivityDelayedAction gets
                // the activity, the seconds and 1.
                activity.uiHandler.post(new ActivityDelayedAction(activity, i, 1));
                return;
            }
        }
    }
}
