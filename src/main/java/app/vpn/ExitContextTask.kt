/*
 * A Runnable that does one of two jobs, chosen by which constructor built it. The Context
 * constructor sets type 0, which saves a VPN exit snapshot (pid, timestamp, active flag, reason)
 * into the vpn_process_exit_diagnostics preferences that VpnExitDiagnostics.collectPreviousExits
 * later reads. The MyBoostTimeActivity constructor sets type 1, which reuses the same fields to
 * update the activity's boost-time text. In that form capturedPid carries a refresh counter value,
 * capturedVpnActive a success flag, capturedStoredAtMillis a count of seconds and capturedState a
 * message.
 */
package app.vpn

import android.content.Context
import app.boost2.BoostQuotaPrefs
import app.boost2.CountdownTextManager
import com.obsator.page.motivate.MyBoostTimeActivity

/**
 * 类名称：ExitContextTask
 * 类介绍：记录 VPN 进程退出上下文，或刷新加速时长显示的任务
 */
class ExitContextTask private constructor(
    private val taskType: Int,
    private val capturedPid: Int,
    private val capturedContext: Context,
    private val capturedVpnActive: Boolean,
    private val capturedStoredAtMillis: Long,
    private val capturedState: String
) : Runnable {
    constructor(
        context: Context,
        capturedPid: Int,
        capturedStoredAtMillis: Long,
        capturedVpnActive: Boolean,
        capturedState: String
    ) : this(
        taskType = 0,
        capturedPid = capturedPid,
        capturedContext = context,
        capturedVpnActive = capturedVpnActive,
        capturedStoredAtMillis = capturedStoredAtMillis,
        capturedState = capturedState
    )

    constructor(
        capturedPid: Int,
        activity: MyBoostTimeActivity,
        capturedVpnActive: Boolean,
        capturedStoredAtMillis: Long,
        capturedState: String
    ) : this(
        taskType = 1,
        capturedPid = capturedPid,
        capturedContext = activity,
        capturedVpnActive = capturedVpnActive,
        capturedStoredAtMillis = capturedStoredAtMillis,
        capturedState = capturedState
    )

    override fun run() {
        when (taskType) {
            0 -> {
                val context = capturedContext
                runCatching {
                    // commit writes synchronously on the thread running this task, and any thrown
                    // error is logged through VpnExitDiagnostics.logger rather than passed on.
                    context.getSharedPreferences("vpn_process_exit_diagnostics", Context.MODE_PRIVATE)
                        .edit()
                        .putInt("pid", capturedPid)
                        .putLong("state_at", capturedStoredAtMillis)
                        .putBoolean("vpn_active", capturedVpnActive)
                        .putString("state_reason", capturedState)
                        .commit()
                }.onFailure { error ->
                    VpnExitDiagnostics.logger.w(error) { "record VPN exit context failed" }
                }
            }
            else -> {
                val myBoostTimeActivity = capturedContext as MyBoostTimeActivity
                // Drops a stale task: if the activity's refreshCounter has changed since capture,
                // or the activity is finishing or destroyed, nothing is shown.
                if (capturedPid != myBoostTimeActivity.refreshCounter ||
                    myBoostTimeActivity.isFinishing ||
                    myBoostTimeActivity.isDestroyed
                ) {
                    return
                }
                if (!capturedVpnActive) {
                    // On the failure path the seconds shown come from
                    // CountdownTextManager.resolveBoostSeconds, and capturedState goes only into
                    // the log.
                    val cachedBoostSeconds = CountdownTextManager.resolveBoostSeconds(myBoostTimeActivity, capturedStoredAtMillis)
                    myBoostTimeActivity.logger.w {
                        "getGameAccelerateDuration fail, show cached duration=${cachedBoostSeconds}s, msg=$capturedState"
                    }
                    CountdownTextManager.showHoursMinutes(
                        myBoostTimeActivity.tvBoostTime,
                        cachedBoostSeconds,
                        0
                    )
                    return
                }

                // Clamps negative values, so -5 becomes 0 while 7200 stays 7200; the value is
                // saved to BoostQuotaPrefs before it is shown.
                val boostSeconds = capturedStoredAtMillis.coerceAtLeast(0).toInt()
                BoostQuotaPrefs.setRemainingBoostSeconds(myBoostTimeActivity, boostSeconds)
                CountdownTextManager.showHoursMinutes(
                    myBoostTimeActivity.tvBoostTime,
                    boostSeconds,
                    60
                )
            }
        }
    }
}
