// Roles of DurationListener that nothing builds or calls, set aside unchanged (out of the build).
package app.click;

import app.soltezo.SolteZoManager;
import com.obsator.booster.SolteZoStatus$Prepare;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.NormalGameBoostView;
import app.boost2.BoostTimer;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.BoostGameViewModel;

public class DurationListenerRoles {
    public int action;
    public Object callback;

    public void onTick(int i) {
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
        }
    }
}
