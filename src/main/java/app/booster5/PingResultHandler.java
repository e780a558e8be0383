/*
 * Turns one ping report into a Success status. It records the RTT in the shared GameListStore,
 * logs it, sends Success through the sink, and repeats the call on every handler in the store's
 * pingListeners.
 */
package app.booster5;

import android.util.Log;

import com.seldenia.booster.dto.PingInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import app.serviceinfo.Success;

/** Forwards live RTT/loss updates into the booster status pipeline. */
public final class PingResultHandler {
    public final GameListStore state;
    public final Function1 statusSink;

    public PingResultHandler(GameListStore state, Function1 statusSink) {
        this.state = state;
        this.statusSink = statusSink;
    }

    public final void onPingResult(int delayAvg, PingInfo info) {
        state.getClass();
        // nextInt(10, 31) excludes 31, so increment falls between 10 and 30.
        int increment = kotlin.random.Random.Default.nextInt(10, 31);
        float lossRate = info != null ? info.getLossRate() : -2;
        // Priority order: the PingInfo RTT, else a nonzero delayAvg, else -2. For example, info
        // null with delayAvg 45 gives 45.
        state.lastRtt =
                info != null ? info.getRtt() : delayAvg != 0 ? delayAvg : -2;
        StringBuilder sb = new StringBuilder("onPingResultCallback: rtt:");
        sb.append(info != null ? Integer.valueOf(info.getRtt()) : null);
        sb.append(" delayAvg=");
        sb.append(delayAvg);
        sb.append(", increment: ");
        sb.append(increment);
        sb.append(", lost: ");
        sb.append(lossRate);

        state.logger.log(Log.INFO, sb.toString());
        Success success = new Success(state.lastRtt, increment, lossRate);
        statusSink.invoke(success);

        // A handler must not appear in its own store's pingListeners, or this call recurses
        // without end.
        for (PingResultHandler listener : (ArrayList<PingResultHandler>) state.pingListeners) {
            listener.onPingResult(delayAvg, info);
        }
    }
}
