/*
 * Holds the BoosterStatus of one GameRecord and moves it to Prepare or Failure, logging each move
 * and ending it with the onStatusChanged callback. Reports merge the record's game params with a
 * fresh map from statusParamsProvider on every call. A failure toast is shown only when the status
 * was not already Failure, so back-to-back failures produce one toast.
 */
package com.obsator.booster

import androidx.lifecycle.f1_2
import app.core.AppContext
import booster.BoosterStatus
import booster.GameRecord
import app.report.GameReportParams
import com.bumptech.glide.d_2
import app.log.VerificationLogger
import app.toast.ToastCompat

class SolteZoStatusHolder(
        private val target: GameRecord,
        private val statusParamsProvider: () -> Map<String, Any?>,
        private val onStatusChanged: () -> Unit,
) {
    private val logger = VerificationLogger("SolteZoStatusHolderLog|SolteZoLog")

    /**
     * Starts as Idle; SolteZoManager sets Connecting and Close itself, then calls onChanged.
     */
    @JvmField
    var status: BoosterStatus = SolteZoStatus.Idle

    /** The record this holder reports for. */
    val game: GameRecord get() = target

    val log: VerificationLogger get() = logger

    val reportMapProvider: () -> Map<String, Any?> get() = statusParamsProvider

    /** Tells the owner that status changed (the callback every transition here ends with). */
    fun onChanged() = onStatusChanged()

    /**
     * Reports only when log is true; the status change and the callback happen either way.
     */
    fun prepare(prepareValue: Int = 0, log: Boolean = false) {
        val gameRecord = target
        if (log) {
            val map = statusParamsProvider()
            // Provider entries are added after the game params, so on a shared key the provider's
            // value wins.
            val params = d_2.buildGameParams(gameRecord).toMutableMap<String, Any?>()
            params.putAll(map)
            GameReportParams.report("PrepareBooster", params)
        }
        logger.log(4, gameRecord.packageKey + " turn to prepare ")
        status = SolteZoStatus.Prepare(prepareValue)
        onStatusChanged()
    }

    /**
     * Unlike safeFail, this applies even when the status is Close.
     */
    fun fail(failure: ConnectFailureReason) {
        val map = statusParamsProvider()
        val gameRecord = target
        GameReportParams.reportFailure(d_2.buildGameParams(gameRecord), map, failure)
        logger.log(4, "${gameRecord.packageKey} turn to ${failure.string()} ")
        // This is checked before status is overwritten; going from one Failure to another updates
        // the status without a second toast.
        if (status !is SolteZoStatus.Failure) {
            showFailure(failure)
        }
        status = SolteZoStatus.Failure(failure)
        onStatusChanged()
    }

    fun safeFail(error: ConnectFailureReason.ConnectError) {
        val gameRecord = target
        logger.log(3, "safeFailure, ${gameRecord.packageKey} status: ${status.string()}")
        // A failure arriving after Close is logged and dropped, with no report, no status change
        // and no callback.
        if (status is SolteZoStatus.Close) {
            logger.log(4, gameRecord.packageKey + " already close, ignore this status ")
        } else {
            GameReportParams.reportFailure(d_2.buildGameParams(gameRecord), statusParamsProvider(), error)
            logger.log(4, gameRecord.packageKey + " safe turn to failure ")
            if (status !is SolteZoStatus.Failure) {
                showFailure(error)
            }
            status =
                SolteZoStatus.Failure(error)
            onStatusChanged()
        }
    }

    fun showFailure(reason: ConnectFailureReason) {
        f1_2.v("链接错误: ", reason.string(), logger, 4)
        // A rejected VPN permission shows no toast; it is still logged above.
        if (reason is ConnectFailureReason.RejectVpnPermission) {
            return
        }
        var string: String
        if (reason is ConnectFailureReason.ConnectError) {
            val connectError = reason
            // Codes 1116 and 1120 pick the install-first text; any other code, say 1000, gets the
            // generic connect-fail text.
            string = if (connectError.errorCode == 1116 || connectError.errorCode == 1120) {
                AppContext.getContext().resources.getString(R.string.start_booster_error_install_first)
            } else {
                AppContext.getContext().getString(R.string.game_boost_connect_fail)
            }
        } else {
            string = AppContext.getContext().getString(R.string.game_boost_connect_fail)
        }
        ToastCompat.show(AppContext.getContext(), string)
    }
}
