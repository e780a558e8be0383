/*
 * Reacts to the app moving in or out of the foreground, with the direction fixed by state at
 * construction. onAppVisibilityChanged logs the change, sets the foreground flag on
 * HuHuSolteZo.INSTANCE, and posts a SupplierDispatcher to the main thread, with 7 for foreground
 * and 8 for background. Only the foreground path also starts
 * BoostRewardRetryManager.processQueueAsync.
 */
package app.init;

import app.booster.diagnostics.DisconnectMonitor;
import app.boost2.BoostRewardRetryManager;
import app.dispatch4.SupplierDispatcher;
import com.seldenia.booster.HuHuSolteZo;

public final class AppStateObserver {
    // 0 means the app came to the foreground, anything else that it went to the background.
    public final int state;

    public AppStateObserver(int state) {
        this.state = state;
    }

    /**
     * Only 0 selects the foreground branch. Any other value, such as 1 or -1, falls to default and
     * is treated as background.
     */
    public final void onAppVisibilityChanged() {
        switch (this.state) {
            case 0:
                AppBootstrap.log.logRaw(4, "observeAppInOrOut, app in.");
                HuHuSolteZo.INSTANCE.setAppForeground(true);
                DisconnectMonitor.runOnMainThread(new SupplierDispatcher(7));
                BoostRewardRetryManager.processQueueAsync();
                return;
            default:
                AppBootstrap.log.logRaw(4, "observeAppInOrOut, app out.");
                HuHuSolteZo.INSTANCE.setAppForeground(false);
                DisconnectMonitor.runOnMainThread(new SupplierDispatcher(8));
                return;
        }
    }
}
