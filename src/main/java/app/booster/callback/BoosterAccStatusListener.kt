/*
 * Receives acceleration and network events from the booster SDK for one game session and fans each
 * one out to several sinks: the disconnect monitor when monitorSessionId is set, VPN exit
 * diagnostics, the VPN state in PublicParams plus a stored active-package preference,
 * ConnectStateHolder, the connectCallback that reports progress and results, and finally
 * controller.dispatch. A success starts SDK pinging with an AdDecision listener, while a failure
 * or a stop halts pinging and resets the controller's retry count.
 */
package app.booster.callback

import app.account.ActionCallback
import app.booster2.ConnectCallback
import app.dispatch4.ValueMapper
import app.log.LogUtils
import app.report.PublicParams
import app.report.ResponseCallback
import app.reward.Utils2
import app.vpn.VpnExitDiagnostics
import booster.Fail
import booster.GameRecord
import booster.PrepareStatus
import booster.SuccessStatus
import app.booster.diagnostics.DisconnectMonitor
import app.booster.diagnostics.SdkEventCallback
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.IAccStatusListener
import com.obsator.swtich.CallbackTask
import app.connection.ConnectState
import app.connection.ConnectStateHolder
import io.bidmachine.n2_2
import app.core.AppContext

class BoosterAccStatusListener(
    val gameRecord: GameRecord,
    val controller: AdController,
    val connectCallback: ConnectCallback,
    val monitorSessionId: String?,
) : IAccStatusListener {
    /**
     * The SDK's accelerating flag is read once, and that one value drives both the diagnostics
     * record and the choice of VPN state below, so the two always agree.
     */
    override fun onAccFailure(boosterId: String, code: Int, msg: String) {
        val isAccelerating = HuHuSolteZo.isGameAccelerating()
        VpnExitDiagnostics.recordExit(AppContext.get(), isAccelerating, "acc_failure:$code")
        monitorSessionId?.let {
            DisconnectMonitor.runOnMainThread(
                SdkEventCallback(it, code, msg, 1)
            )
        }
        // A failure while the SDK still reports acceleration keeps the VPN marked active for this
        // game's package, both in PublicParams and in preferences; otherwise both are cleared, as
        // in onAccStopped.
        if (isAccelerating) {
            val packageName = gameRecord.packageName
            PublicParams.setVpnState(packageName, true)
            AppContext.get().getSharedPreferences("", 0).edit()
                .putString("booster_vpn_active_package", packageName).apply()
        } else {
            PublicParams.setVpnState(null, false)
            AppContext.get().getSharedPreferences("", 0).edit()
                .remove("booster_vpn_active_package").apply()
        }
        val msgStr = msg
        // A missing game_booster_id attribute is logged as an empty value rather than null.
        val log = "onAccFailure game_booster_id=" + (gameRecord.attributes["game_booster_id"] ?: "") + ", code=" + code + ", msg=" + msgStr
        LogUtils.warning("HuHuSolteZoLog|SolteZoLog", log)
        // The caller gets Fail with the SDK's code and message before the retry counter is reset
        // and pinging stops.
        connectCallback.invoke(Fail(code, msgStr))
        controller.retryCount = 0
        HuHuSolteZo.stopAccPing()
        // Kind 2 falls into the else branch of AccStatusDispatch, so the dispatched function calls
        // onAccFailure with the same id, code and message.
        controller.dispatch(AccStatusDispatch(boosterId, code, msg, 2))
    }

    /**
     * An interruption only marks the connection as errored, logs and notifies; unlike a failure it
     * leaves the VPN state, pinging and retry count untouched.
     */
    override fun onAccInterrupt(boosterId: String, code: Int, msg: String) {
        monitorSessionId?.let {
            DisconnectMonitor.runOnMainThread(
                SdkEventCallback(it, code, msg, 2)
            )
        }
        val formatted = ", msg="
        val log = Utils2.formatLabel(code, "", formatted, msg)
        ConnectStateHolder.update(ConnectState.error)
        LogUtils.verbose("HuHuSolteZoLog|SolteZoLog", log)
        controller.dispatch(AccStatusDispatch(boosterId, code, msg, 1))
    }

    /**
     * Each progress code is passed straight through as PrepareStatus, and no monitor event is sent
     * for progress.
     */
    override fun onAccProgress(boosterId: String, code: Int) {
        LogUtils.info("HuHuSolteZoLog|SolteZoLog", "onAccProgress " + code)
        connectCallback.invoke(PrepareStatus(code))
        controller.dispatch(n2_2(boosterId, code, 1))
    }

    /**
     * Mirrors onAccInterrupt: the monitor gets tag 0, the connection state returns to connect, and
     * kind 0 routes to onAccResume.
     */
    override fun onAccResume(boosterId: String, code: Int, msg: String) {
        monitorSessionId?.let {
            DisconnectMonitor.runOnMainThread(
                SdkEventCallback(it, code, msg, 0)
            )
        }
        val formatted = ", msg="
        val log = Utils2.formatLabel(code, "", formatted, msg)
        ConnectStateHolder.update(ConnectState.connect)
        LogUtils.verbose("HuHuSolteZoLog|SolteZoLog", log)
        controller.dispatch(AccStatusDispatch(boosterId, code, msg, 0))
    }

    /**
     * A start reaches the caller as PrepareStatus(1) and is dispatched as ActionCallback kind 1; a
     * stop, a success and a network loss use kinds 2, 3 and 4.
     */
    override fun onAccStarted(boosterId: String) {
        val gId = gameRecord.attributes["game_booster_id"] ?: ""
        LogUtils.info("HuHuSolteZoLog|SolteZoLog", "开始加速, game_booster_id=$gId")
        connectCallback.invoke(PrepareStatus(1))
        controller.dispatch(ActionCallback(boosterId, 1))
    }

    /**
     * A stop undoes what a session set up: diagnostics record a non-accelerating exit, the VPN
     * state and the stored package are cleared, pinging stops and the retry count returns to 0.
     */
    override fun onAccStopped(boosterId: String) {
        monitorSessionId?.let { DisconnectMonitor.runOnMainThread(CallbackTask(it, 3)) }
        VpnExitDiagnostics.recordExit(AppContext.get(), false, "acc_stopped")
        PublicParams.setVpnState(null, false)
        AppContext.get().getSharedPreferences("", 0).edit()
            .remove("booster_vpn_active_package")
            .apply()
        LogUtils.info("HuHuSolteZoLog|SolteZoLog", "")
        HuHuSolteZo.stopAccPing()
        controller.retryCount = 0
        controller.dispatch(ActionCallback(boosterId, 2))
        // Session entries are cleared only after the stop has been dispatched.
        controller.sessionEntries.clear()
    }

    /**
     * A success marks the VPN active for this game in PublicParams and in preferences before it
     * reports SuccessStatus, which carries -1 in each numeric field.
     */
    override fun onAccSuccess(boosterId: String) {
        monitorSessionId?.let { DisconnectMonitor.runOnMainThread(CallbackTask(it, 4)) }
        VpnExitDiagnostics.recordExit(AppContext.get(), true, "acc_success")
        val packageName = gameRecord.packageName
        PublicParams.setVpnState(packageName, true)
        AppContext.get().getSharedPreferences("", 0).edit()
            .putString("booster_vpn_active_package", packageName).apply()
        val gId = gameRecord.attributes["game_booster_id"] ?: ""
        LogUtils.info("HuHuSolteZoLog|SolteZoLog", "加速成功, game_booster_id=$gId")
        connectCallback.invoke(SuccessStatus(-1, -1, -1.0f))
        LogUtils.info("HuHuSolteZoLog|SolteZoLog", "bindPingListener")
        // The ping listener is registered before startAccPing, so it is already in place when
        // pinging begins.
        HuHuSolteZo.registerPingResultListener(
            AdDecision(controller, connectCallback)
        )
        HuHuSolteZo.startAccPing()
        LogUtils.verbose("HuHuSolteZoLog|SolteZoLog", "------这是最终的启动VPN的结果----------4---加速成功")
        controller.dispatch(ActionCallback(boosterId, 3))
    }

    /**
     * Network recovery puts the connection state back to connect, as onAccResume does.
     */
    override fun onNetworkAvailable() {
        monitorSessionId?.let { DisconnectMonitor.runOnMainThread(ResponseCallback(it, "network_available", "", 1)) }
        LogUtils.verbose("HuHuSolteZoLog|SolteZoLog", "")
        ConnectStateHolder.update(ConnectState.connect)
        controller.dispatch(ValueMapper(20))
    }

    override fun onNetworkUnavailable(msg: String) {
        monitorSessionId?.let { DisconnectMonitor.runOnMainThread(ResponseCallback(it, "network_unavailable", msg, 1)) }
        ConnectStateHolder.update(ConnectState.error)
        LogUtils.verbose("HuHuSolteZoLog|SolteZoLog", msg)
        // The first argument here is the SDK's message, because this callback receives no booster
        // id.
        controller.dispatch(ActionCallback(msg, 4))
    }
}
