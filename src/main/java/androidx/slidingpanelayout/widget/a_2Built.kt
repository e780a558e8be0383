package androidx.slidingpanelayout.widget

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.auth2.AuthOutcome
import app.auth2.FailureResult
import app.auth2.LoginManager
import app.auth2.LoginSuccess
import app.booster.task2.BoosterViewModel
import com.obsator.LoginActivity
import com.obsator.R
import com.obsator.page.maintab.ObsaTorMainActivity
import app.soltezo.InstallPhase
import app.state.InstallEventType
import kotlinx.coroutines.flow.FlowCollector
import app.toast.LoadingToast
import app.boost2.BoostRewardRetryManager
import app.vip.LaunchTarget
import app.vip.VipEntryRouter
import app.task5.DispatchTask

/**
 * One collector class serves many flows: b picks the branch, and c must be the type that branch
 * casts to, or the first emit throws ClassCastException.
 */
class a_2(
    @JvmField val c: Any,
    @JvmField val b: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (b) {
            7 -> {
                val installPair = value as Pair<*, *>
                val viewModel = c as BoosterViewModel
                val log = viewModel.logger
                log.logRaw(
                    4,
                    "observeAppInstall, \u6536\u5230\u5b89\u88c5\u76f8\u5173 ${installPair.second}"
                )
                // Compared by identity. The initial fetch emission is logged and skipped, so it
                // never requests a page.
                if (installPair.first === InstallPhase.initFetch) {
                    log.logRaw(4, "observeAppInstall, first fetch ignore.")
                    return
                }
                viewModel.requestPage(InstallEventType.oterAppInstall)
            }

            9 -> {
                val authResult = value as AuthOutcome?
                val activity = c as LoginActivity
                val loginResult = activity.getLoginViewModel().loginResult
                // Read and then reset to null, so each result is handled once. The emitted
                // authResult itself is never read.
                val consumedResult = loginResult.value
                loginResult.value = null
                when (consumedResult) {
                    is LoginSuccess -> {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            val lifecycle = activity.lifecycle
                            val currentState = lifecycle.currentState
                            // A success that arrives below RESUMED, or while finishing, is
                            // consumed with no report or navigation.
                            if (currentState >= Lifecycle.State.RESUMED) {
                                val isFromMain = activity.isFromMain
                                // Reset right after reading, so the login event is sent at most once
                                // per flag.
                                activity.isFromMain = false
                                
                                // Code "0" with an empty message reports success.
                                activity.reportLoginResult("0", "", true)
                                BoostRewardRetryManager.processQueueAsync()
                                if (isFromMain) {
                                    LoginManager.pendingEvents.trySend(Unit)
                                }
                                LoadingToast.dismiss()
                                
                                val launch = activity.pendingLaunch
                                val launchTarget = launch.launchTarget as LaunchTarget?
                                val loggedOut = launch.loggedOut
                                val originalIntent = launch.originalIntent as Intent?
                                val requestCode = launch.requestCode
                                
                                if (!loggedOut) {
                                    if (launchTarget != null) {
                                        val rechargeIntent = VipEntryRouter.buildRechargeIntent(activity, launchTarget)
                                        if (!with(VipEntryRouter) { activity.tryOpenInOriginalTask(rechargeIntent, requestCode) }) {
                                            // When this activity is the task root, the main screen
                                            // is started beneath recharge, so Back lands on main
                                            // rather than leaving the app.
                                            if (!activity.isTaskRoot()) {
                                                activity.startActivity(rechargeIntent)
                                            } else {
                                                val mainIntent = Intent(activity, ObsaTorMainActivity::class.java)
                                                activity.startActivities(arrayOf(mainIntent, rechargeIntent))
                                            }
                                        }
                                    }
                                } else {
                                    // The logged-out path delegates even when launchTarget is
                                    // null.
                                    VipEntryRouter.openVipRecharge(activity, launchTarget, originalIntent, requestCode)
                                }
                                // Reached on every RESUMED success path, including when no
                                // recharge screen was opened.
                                activity.finish()
                            }
                        }
                    }

                    is FailureResult -> {
                        val errorMessage = activity.getString(R.string.login_fail)
                        // Falls back to a fixed code when the failure carries none.
                        val errorCode = (consumedResult as FailureResult).code?.toString() ?: "CLIENT_HOST_LOGIN_FAILED"
                        activity.reportLoginResult(errorCode, errorMessage, false)
                        activity.runOnUiThread(DispatchTask(17, activity, errorMessage))
                    }

                    null -> {}
                }
            }

        }
    }
}
