package app.click;

import android.util.Log;
import android.view.KeyEvent;

import app.accelerate.result.ActivityDelayedAction;
import app.soltezo.SolteZoManager;
import com.obsator.booster.SolteZoStatus$Prepare;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.page.accelerate.AccelerateResultActivity;
import com.obsator.view.NormalGameBoostView;
import com.obsator.view.PZMainNormalItemView;
import com.obsator.view.PZMainPodiumBaseView;

import app.boost2.BoostTimer;
import boost.BoostListener;
import lang.Intrinsics;
import viewmodel.BoostGameViewModel;

/**
 * Routes boost-duration ticks to one of several views; action fixes the runtime type of callback.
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
            case 0: {
                NormalGameBoostView boostView = (NormalGameBoostView) this.callback;
                BoostGameViewModel viewModel = boostView.boostGameViewModel;
                SolteZoManager solteZoManager;
                if (viewModel == null || (solteZoManager = viewModel.manager) == null) {
                    solteZoManager = null;
                }
                // While this game's manager is still preparing, the button keeps its own text and
                // the timer does not overwrite it.
                if (!((solteZoManager != null ? solteZoManager.statusMachine.status : null) instanceof SolteZoStatus$Prepare)) {
                    ServiceGameInfo serviceGameInfo2 = boostView.gameInfo;
                    // Only the view showing the currently boosted game updates, so other rows keep
                    // their labels.
                    if (Intrinsics.areEqual(serviceGameInfo2 != null ? serviceGameInfo2.packageName : null, BoostTimer.INSTANCE.getPkgName())
                            && BoostTimer.INSTANCE.getRunning()) {
                        NormalGameBoostView.buttonOf(boostView).setText(BoostTimer.INSTANCE.formatElapsed(i));
                    }
                }
                return;
            }
            case 1: {
                PZMainNormalItemView itemView = (PZMainNormalItemView) this.callback;
                Log.d("",
                        com.tencent.beacon.pack.d_2.r("--------onDurationChanged---currentPackageName:", itemView.getCurrentPackageName(),
                        "---- BoostDurationUtils.getCurrentGamePkgName:", BoostTimer.INSTANCE.getPkgName(), ", seconds:").append(i)
                        .toString());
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
                // The result activity applies the tick through its handler, not directly in this
                // callback.
                activity.uiHandler.post(new ActivityDelayedAction(activity, i, 1));
                return;
            }
        }
    }
}
