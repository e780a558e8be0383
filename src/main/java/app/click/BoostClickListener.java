/*
 * Starts a boost from a NormalGameBoostView click by getting the foreground activity from
 * PZActivityManager and calling handleBoost with it and the view's game. Action 0 and every other
 * value run identical code, so action does not change the behaviour. When no activity is on top,
 * the click is ignored.
 */
package app.click;

import android.app.Activity;
import android.view.View;

import app.core.PZActivityManager;
import app.log.Logger2;

import com.obsator.view.NormalGameBoostView;

public final class BoostClickListener implements View.OnClickListener {
    public final int action;
    /**
     * handleBoost runs on this view; the clicked View passed to onClick is not used.
     */
    public final NormalGameBoostView boostView;

    public BoostClickListener(NormalGameBoostView boostView, int action) {
        this.action = action;
        this.boostView = boostView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NormalGameBoostView boostView = this.boostView;
        switch (this.action) {
            case 0: {
                int t = NormalGameBoostView.defaultValue;
                Logger2 log = PZActivityManager.log;
                Activity activity = PZActivityManager.getTopActivity();
                if (activity != null) {
                    boostView.handleBoost(activity, boostView.getGameInfo());
                }
                return;
            }
            default: {
                int t = NormalGameBoostView.defaultValue;
                Logger2 log = PZActivityManager.log;
                Activity activity = PZActivityManager.getTopActivity();
                if (activity != null) {
                    boostView.handleBoost(activity, boostView.getGameInfo());
                }
                return;
            }
        }
    }
}
