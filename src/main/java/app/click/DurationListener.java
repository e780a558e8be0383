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

import app.common2.AccelerationStopper;
import boost.DurationCallback;
import lang.Intrinsics;
import viewmodel.BoostGameViewModel;

/**
 * Routes boost-duration ticks to one of several views; action fixes the runtime type of callback.
 */
public final class DurationListener implements DurationCallback {
    public final int action;
    public final KeyEvent.Callback callback;

    public DurationListener(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override // boost.DurationCallback
    public final void onDurationChanged(int i) {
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
                    if (Intrinsics.areEqual(serviceGameInfo2 != null ? serviceGameInfo2.packageName : null, AccelerationStopper.pkgName)
                            && AccelerationStopper.running) {
                        NormalGameBoostView.buttonOf(boostView).setText(AccelerationStopper.formatDuration(i));
                    }
                }
                return;
            }
            case 1: {
                PZMainNormalItemView itemView = (PZMainNormalItemView) this.callback;
                Log.d("",
                        com.tencent.beacon.pack.d_2.r("--------onDurationChanged---currentPackageName:", itemView.currentPackageName,
                        "---- BoostDurationUtils.getCurrentGamePkgName:", AccelerationStopper.pkgName, ", seconds:").append(i)
                        .toString());
                if (Intrinsics.areEqual(itemView.currentPackageName, AccelerationStopper.pkgName) && AccelerationStopper.running) {
                    PZMainNormalItemView.buttonOf(itemView).setText(AccelerationStopper.formatDuration(i));
                    Log.d("", "--------onDurationChanged---update---currentPackageName:" + itemView.currentPackageName);
                }
                return;
            }
            case 2: {
                PZMainPodiumBaseView podiumView = (PZMainPodiumBaseView) this.callback;
                if (Intrinsics.areEqual(podiumView.getCurrentPackageName(), AccelerationStopper.pkgName) && AccelerationStopper.running) {
                    podiumView.getButton().setText(AccelerationStopper.formatDuration(i));
                }
                return;
            }
            default: {
                AccelerateResultActivity activity = (AccelerateResultActivity) this.callback;
                // The result activity applies the tick through its handler, not directly in this
                // callback.
                activity.handler.post(new ActivityDelayedAction(activity, i, 1));
                return;
            }
        }
    }
}
