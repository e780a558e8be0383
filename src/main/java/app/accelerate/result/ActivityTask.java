/*
 * A Runnable that applies a network connectivity change, chosen by mode: 0 updates
 * AccelerateResultActivity, 1 updates BoosterFragment and any other mode notifies AppStatusHelper
 * for an Application. The target is stored as ComponentCallbacks and cast back for each mode, so
 * the mode must match the object given or run throws ClassCastException. NetworkStateCallback
 * posts mode 0 tasks on the activity's uiHandler, so those view updates run on that handler's
 * thread.
 */
package app.accelerate.result;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.ContextWrapper;

import app.booster2.SolteZoManager;
import app.soltezo.NodeStore;
import app.serviceinfo.BoosterStatus;
import lifecycle.AppStatusHelper;

import com.obsator.page.accelerate.AccelerateResultActivity;
import com.obsator.page.booster.BoosterFragment;

import kotlin.jvm.internal.Intrinsics;

import app.report3.NetworkErrorReportUtils;

public final class ActivityTask implements Runnable {

    public final int mode;
    public final ComponentCallbacks target;
    public final boolean enabled;

    /**
     * Used with mode 0 and an AccelerateResultActivity, or with another mode and an Application;
     * BoosterFragment targets use the other constructor.
     */
    public ActivityTask(ContextWrapper wrapper, boolean z, int i) {
        this.mode = i;
        this.target = (ComponentCallbacks) wrapper;
        this.enabled = z;
    }

    /**
     * Fixes mode 1 for a BoosterFragment target.
     */
    public ActivityTask(boolean z, BoosterFragment fragment) {
        this.mode = 1;
        this.enabled = z;
        this.target = fragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        boolean z = this.enabled;
        ComponentCallbacks obj = this.target;
        switch (i) {
            case 0:
                AccelerateResultActivity accelerateResultActivity = (AccelerateResultActivity) obj;
                // The connection flag is stored both on the activity and in NodeStore before any
                // view refresh happens.
                accelerateResultActivity.networkConnected = z;
                NodeStore.setNetworkConnected(z);
                SolteZoManager solteZo = accelerateResultActivity.solteZo;
                // Status is read only when a SolteZoManager exists, and a null manager counts as
                // no status.
                BoosterStatus boosterStatusData =
                        solteZo != null ? solteZo.statusHolder.status : null;
                // Without a booster or game info there is no status to apply, so only the network
                // views are refreshed.
                if (boosterStatusData == null || accelerateResultActivity.serviceGameInfo == null) {
                    accelerateResultActivity.updateNetworkViews();
                    return;
                } else {
                    accelerateResultActivity.updateUI(boosterStatusData, false, null, null);
                    return;
                }
            case 1:
                BoosterFragment boosterFragment = (BoosterFragment) obj;
                NodeStore.setNetworkConnected(z);
                // Only the fragment branch also passes the status to NetworkErrorReportUtils.
                NetworkErrorReportUtils.setNetworkStatus(z);
                boosterFragment.updateNetworkErrorBanner();
                return;
            default:
                Application application = (Application) obj;
                // A null application fails the Kotlin parameter check before any notification is
                // sent.
                Intrinsics.checkNotNullParameter(application, "$application");
                AppStatusHelper appStatusHelper = AppStatusHelper.INSTANCE;
                AppStatusHelper.notifyStatus(application, z);
                return;
        }
    }
}
