/*
 * Links two phases across process lifetimes. recordExit saves the current pid, time, VPN flag and
 * reason through an ExitContextTask. A later collectPreviousExits matches Android's recorded
 * process exits against that snapshot and reports them to a sink in timestamp order. A stored
 * exit_watermark keeps each exit from being reported twice.
 */
package app.vpn

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Process
import app.continuation.ActionLambda
import app.log.VerificationLogger
import handler.HandlerProvider

/**
 * 类名称：VpnExitDiagnostics
 * 类介绍：记录 VPN 角色进程退出诊断信息
 */
internal object VpnExitDiagnostics {

    val logger = VerificationLogger("VpnExitDiagnostics")

    fun recordExit(application: Context, vpnActive: Boolean, state: String) {
        val appContext = application.applicationContext
        // Time and pid are taken on the calling thread; only the preferences write is posted to
        // the handler.
        val storedAtMillis = System.currentTimeMillis()
        val pid = Process.myPid()
        HandlerProvider.getHandler().post(
            ExitContextTask(
                appContext,
                pid,
                storedAtMillis,
                vpnActive,
                state
            )
        )
    }

    fun collectPreviousExits(context: Context, sink: app.continuation.ActionLambda) {
        runCatching {
            val appContext = context
            val preferences = appContext.getSharedPreferences("vpn_process_exit_diagnostics", Context.MODE_PRIVATE)
            val exitPid = preferences.getInt("pid", -1)
            val exitStateAt = preferences.getLong("state_at", 0L)
            val lastWatermark = preferences.getLong("exit_watermark", 0L)
            val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Asks for up to 16 exits of this package, then keeps those of the main process newer
            // than the watermark, oldest first; with watermark 1000 and exits at 900, 1500 and
            // 1200, the result is 1200 then 1500.
            val exits = activityManager.getHistoricalProcessExitReasons(
                appContext.packageName,
                0,
                16
            )
                .filter { exit -> exit.processName == appContext.packageName && exit.timestamp > lastWatermark }
                .sortedWith(compareBy<ApplicationExitInfo> { exit -> exit.timestamp })
            exits.forEach { exit ->
                val sameProcess = exit.pid == exitPid && exitStateAt > 0L && exit.timestamp >= exitStateAt
                val fields = mapOf(
                    "exit_reason" to exit.reason.toString(),
                    "exit_importance" to exit.importance.toString(),
                    "exit_pss_kb" to exit.pss.toString(),
                    "exit_rss_kb" to exit.rss.toString(),
                    "exit_timestamp" to exit.timestamp.toString(),
                    "vpn_active_before_exit" to if (sameProcess) preferences.getBoolean("vpn_active", false).toString() else "unknown",
                    "vpn_last_state_reason" to if (sameProcess) preferences.getString("state_reason", "unknown") ?: "" else "unknown",
                    "vpn_state_correlated" to sameProcess.toString()
                )
                logger.i { "previous process exit: $fields" }
                sink.invoke(fields)
                // The watermark moves forward after each exit, so if the sink throws, the loop
                // stops and that exit is offered again on the next call.
                preferences.edit().putLong("exit_watermark", exit.timestamp).commit()
            }
        }.onFailure { error ->
            logger.w(error) { "collect previous exits failed" }
        }
    }
}
