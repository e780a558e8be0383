/*
 * Reacts to system network changes. A new network can trigger a setup request and always posts
 * work to the main handler, while a lost or unavailable network each queue a task on the booster's
 * thread pool. The static ConnectivityHolder.skipNext flag makes onAvailable ignore one call.
 */
package app.booster3;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.compose.ui.platform.d_2;

import app.booster.BoosterManager;
import app.booster.network.BoosterExecutors;
import booster.request.NetworkSetupCallback;
import com.seldenia.booster.HuHuSolteZo;
import kotlin.jvm.internal.Intrinsics;

/**
 * 动态网络状态监听回调
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);

        // Skip this callback once when the flag is set
        if (ConnectivityHolder.skipNext) {
            ConnectivityHolder.skipNext = false;
            return;
        }

        BoosterManager boosterManager = BoosterManager.INSTANCE;
        // setupRequest runs only while getSetupRequestState reports -1, with "network callback" as
        // its label.
        if (HuHuSolteZo.INSTANCE.getSetupRequestState() == -1) {
            HuHuSolteZo.INSTANCE.setupRequest(new NetworkSetupCallback(), "network callback", 0, null);
        }

        // The follow-up runs on the main handler, while onLost and onUnavailable hand their work
        // to the fixed thread pool.
        HuHuSolteZo.INSTANCE.getMainHandler().post(new d_2(11));
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        BoosterExecutors.fixedThreadPool.execute(new d_2(13));
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        BoosterExecutors.fixedThreadPool.execute(new d_2(12));
    }
}
