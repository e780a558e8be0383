/*
 * Receives acceleration and network callbacks and handles each one in a fixed order: log it, then
 * push a status object into the BoosterStepHandler or update NetworkStatusReporter, adjust the
 * shared GameListStore, and finally call the same method on every entry in the store's listeners
 * list. Success, failure and stop also manage the static scheduled executor in BoosterExecutors.
 * Success replaces it with a fresh single-thread pool and schedules a task at once, while failure
 * and stop shut it down and null the reference. On success a PingResultHandler sharing this store
 * and sink is placed in BoosterManager.callbackHolder, so results passed through that holder
 * update lastRtt and feed the same sink.
 */
package app.booster5;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.provider.o_2;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.booster.BoosterManager;
import app.booster.network.BoosterExecutors;
import app.callback.NetworkStateListener;
import app.common.ErrorHolder;
import app.common.ToolsPage;
import app.connection.ConnectionStatus;
import app.connection.NetworkStatusReporter;
import app.soltezo.BoosterStepHandler;
import app.log.TaggedLog;
import app.serviceinfo.Fail;
import app.serviceinfo.Prepare;
import app.serviceinfo.Success;

/** Booster event bus – forwards SDK callbacks into {@link GameListStore}, the booster status flow and the registered listeners. */
public final class AccelerationEventHandler implements NetworkStateListener {
    /**
     * Shared store. Its raw listeners list must hold only NetworkStateListener instances, because
     * every dispatch loop casts it and fails with ClassCastException on any other element.
     */
    public final GameListStore state;
    /**
     * Receives the Prepare, Fail and Success objects, and is also handed to each PingResultHandler
     * created on success.
     */
    public final BoosterStepHandler statusSink;

    public AccelerationEventHandler(GameListStore state, BoosterStepHandler statusSink) {
        this.state = state;
        this.statusSink = statusSink;
    }

    @Override
    public void onAccelerationStarted() {
        state.getClass();
        TaggedLog.info(GameListStore.TAG, "开始加速");
        // Start is reported as a Prepare with progress 1, the same status type that
        // onAccelerationProgress sends.
        statusSink.invoke(new Prepare(1));

        // Listeners must not add or remove entries while this loop runs, or the ArrayList iterator
        // throws ConcurrentModificationException; the same holds for every dispatch loop below.
        for (NetworkStateListener listener : (ArrayList<NetworkStateListener>) state.listeners) {
            listener.onAccelerationStarted();
        }
    }

    @Override
    public void onAccelerationProgress(int progress) {
        state.getClass();
        TaggedLog.info(GameListStore.TAG, "onAccProgress " + progress);
        statusSink.invoke(new Prepare(progress));

        for (NetworkStateListener listener : (ArrayList<NetworkStateListener>) state.listeners) {
            listener.onAccelerationProgress(progress);
        }
    }

    @Override
    public void onAccelerationFailed(int code, String msg) {
        // The Fail status and the listeners both get this prefixed text, not the raw msg. concat
        // throws NullPointerException when msg is null.
        String finalMsg = "加速失败：".concat(msg);
        state.getClass();
        TaggedLog.warn(GameListStore.TAG, "onAccFailure code=" + code + ", msg=" + finalMsg);
        statusSink.invoke(new Fail(code, finalMsg));

        // Zeroing lastRtt means readers see 0 instead of the last value measured before the
        // failure.
        state.lastRtt = 0;
        BoosterManager manager = BoosterManager.INSTANCE;
        ExecutorService executor = BoosterExecutors.scheduledExecutor;
        // shutdownNow stops the task scheduled by an earlier success. Nulling the field makes the
        // next success build a new pool.
        if (executor != null) {
            executor.shutdownNow();
        }
        BoosterExecutors.scheduledExecutor = null;

        for (NetworkStateListener listener : (ArrayList<NetworkStateListener>) state.listeners) {
            listener.onAccelerationFailed(code, finalMsg);
        }
    }

    @Override
    public void onAccelerationSuccess() {
        state.getClass();
        TaggedLog.info(GameListStore.TAG, "加速成功");
        // The -1 values fill the RTT, increment and loss slots; PingResultHandler later sends
        // Success objects carrying its own values.
        statusSink.invoke(new Success(-1, -1, -1.0f));

        state.getClass();
        TaggedLog.info(GameListStore.TAG, "bindPingListener");
        // The handler is installed before the region check so that the fallback branch below can
        // reach it through callbackHolder.
        BoosterManager.callbackHolder = new PingResultHandler(state, statusSink);
        BoosterManager manager = BoosterManager.INSTANCE;
        String region = BoosterManager.region;
        // Scheduling needs both a non-empty region and an active acceleration; otherwise one
        // fallback result is delivered right away.
        if (TextUtils.isEmpty(region) || !BoosterManager.isAccelerating()) {
            // The GameListStore constructor assigns this field, so once a store exists the warning
            // goes through TaggedLog with the prefixed tag.
            if (com.bumptech.glide.h_2.c != null) {
                String msg =
                        "region is empty or game is not accelerating, can't start ping";
                TaggedLog.warn("hy_acc_".concat("NovaAccel"), msg);
            } else {
                Log.w("NovaAccel", "region is empty or game is not accelerating, can't start ping");
            }

            PingResultHandler pingHandler = BoosterManager.callbackHolder;
            if (pingHandler != null) {
                BoosterManager activeManager = BoosterManager.INSTANCE;
                BoosterManager.isAccelerating();
                // With delayAvg 0 and no PingInfo, onPingResult sets lastRtt to -2 and reports a
                // loss of -2.
                pingHandler.onPingResult(0, null);

            }
        } else {
            ExecutorService executor =
                    BoosterExecutors.scheduledExecutor;
            // The previous pool is shut down before it is replaced, so an earlier task does not
            // keep running alongside the new one.
            if (executor != null) {
                executor.shutdownNow();
            }
            ScheduledExecutorService scheduledExecutor =
                    Executors.newScheduledThreadPool(1);
            BoosterExecutors.scheduledExecutor = scheduledExecutor;
            ErrorHolder errorHolder = new ErrorHolder();
            ErrorHolder secondErrorHolder = new ErrorHolder();
            ToolsPage toolsPage = new ToolsPage();
            o_2 delayTask =
                    new o_2(
                            toolsPage,
                            errorHolder,
                            secondErrorHolder,
                            15
                    );

            // The task reaches itself through this holder.
            toolsPage.task = delayTask;

            if (scheduledExecutor != null) {
                // A delay of 0 runs the task as soon as the pool's single thread is free.
                scheduledExecutor.schedule(delayTask, 0, TimeUnit.SECONDS);
            }
        }

        state.getClass();

        state.getClass();
        TaggedLog.debug(GameListStore.TAG, "------这是最终的启动VPN的结果----------4---加速成功");
        // Listeners are told of success only after callbackHolder and the executor are set, so
        // they see both in their new state.
        for (NetworkStateListener listener : (ArrayList<NetworkStateListener>) state.listeners) {
            listener.onAccelerationSuccess();
        }
    }

    @Override
    public void onNetworkInterrupted(int code, String msg) {
        // Only the log line uses the combined text; listeners get the raw code and msg, unlike in
        // onAccelerationFailed.
        String finalMsg = androidx.activity.b.k(code, "网络中断：code=", ", msg=", msg);

        ConnectionStatus status = NetworkStatusReporter.wifiStatus;
        // An interruption marks the reporter as error before any listener runs.
        NetworkStatusReporter.update(ConnectionStatus.error);
        state.getClass();
        TaggedLog.debug(GameListStore.TAG, finalMsg);

        for (NetworkStateListener listener : (ArrayList<NetworkStateListener>) state.listeners) {
            listener.onNetworkInterrupted(code, msg);
        }
    }

    @Override
    public void onNetworkUnavailable(String reason) {
        // concat throws NullPointerException for a null reason.
        String finalMsg = "网络不可用：msg=".concat(reason);

        ConnectionStatus status = NetworkStatusReporter.wifiStatus;
        NetworkStatusReporter.update(ConnectionStatus.error);
        state.getClass();
        TaggedLog.debug(GameListStore.TAG, finalMsg);

        for (NetworkStateListener listener : (ArrayList<NetworkStateListener>) state.listeners) {
            listener.onNetworkUnavailable(reason);
        }
    }

    @Override
    public void onNetworkRecovered() {
        ConnectionStatus status = NetworkStatusReporter.wifiStatus;
        // Recovery and plain availability both set the reporter to connect before listeners run.
        NetworkStatusReporter.update(ConnectionStatus.connect);

        state.getClass();
        TaggedLog.debug(GameListStore.TAG, "网络恢复：code=11000, msg=network onAvailable");

        for (NetworkStateListener listener : (ArrayList<NetworkStateListener>) state.listeners) {
            listener.onNetworkRecovered();
        }
    }

    @Override
    public void onNetworkAvailable() {
        state.getClass();
        TaggedLog.debug(GameListStore.TAG, "网络可用");

        ConnectionStatus status = NetworkStatusReporter.wifiStatus;
        NetworkStatusReporter.update(ConnectionStatus.connect);

        for (NetworkStateListener listener : (ArrayList<NetworkStateListener>) state.listeners) {
            listener.onNetworkAvailable();
        }
    }

    @Override
    public void onAccelerationStopped() {
        state.getClass();
        TaggedLog.info(GameListStore.TAG, "停止加速");

        BoosterManager manager = BoosterManager.INSTANCE;
        // This is the same teardown as on failure: stop the scheduled task, drop the pool
        // reference and zero lastRtt.
        ExecutorService executor = BoosterExecutors.scheduledExecutor;
        if (executor != null) {
            executor.shutdownNow();
        }
        BoosterExecutors.scheduledExecutor = null;
        state.lastRtt = 0;

        for (NetworkStateListener listener : (ArrayList<NetworkStateListener>) state.listeners) {
            listener.onAccelerationStopped();
        }
        // Ping listeners are cleared only after the listeners are notified, so none carry over
        // into the next acceleration.
        state.pingListeners.clear();
    }
}
