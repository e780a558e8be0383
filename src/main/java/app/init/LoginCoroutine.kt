/*
 * Runs one of three suspending login tasks picked by kind. Kind 1 wraps kind 0, so collection of
 * the view model's uiState restarts each time the activity reaches RESUMED and is cancelled when
 * it leaves that state. The Google path, started from LoginClickListener with kind 2, ends in one
 * of two ways: it reports a failure to LoginManager and to the activity, or it passes the returned
 * id and token to the activity's credential login.
 */
package app.init

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.slidingpanelayout.widget.a_2
import app.account.EndpointType
import app.auth2.LoginManager
import app.monitor.AppUtils
import app.monitor5.DeviceIdProvider
import app.task5.DispatchTask
import auth2.VkAuth
import com.obsator.LoginActivity
import com.obsator.R

// kind 0 collects the view-model state, kind 1 does so while resumed, any other kind runs Google sign-in
class LoginCoroutine(
    private val activity: LoginActivity,
    private val kind: Int
) {

    suspend fun run() {
        when (this.kind) {
            0 -> {
                val viewModel = this.activity.viewModel
                val stateFlow = viewModel.uiState
                val collector = a_2(this.activity, 9)
                // A StateFlow never completes, so this suspends until the surrounding coroutine is
                // cancelled. The return below runs only if collection ends abnormally.
                stateFlow.collect(collector)
                return
            }

            1 -> {
                val activityInstance = this.activity
                // repeatOnLifecycle suspends until the activity is destroyed, relaunching the
                // block on each entry into RESUMED.
                activityInstance.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    LoginCoroutine(activityInstance, 0).run()
                }
                return
            }

            else -> {
                val myActivity = this.activity
                val googleResult = VkAuth.authenticate(myActivity)
                // Both token and id must be non-empty. For example, token "abc" with an empty id
                // still takes the failure path.
                if (!(googleResult.token.length > 0 && googleResult.id.length > 0)) {
                    val loginType = LoginManager.toLoginTypeCode(EndpointType.GOOGLE)
                    // The failure reason depends on connectivity: with a network the attempt is
                    // counted as canceled, without one as a network failure.
                    if (AppUtils.isNetworkAvailable(myActivity)) {
                        LoginManager.reportLoginFail(loginType, "google_auth_canceled", null)
                    } else {
                        LoginManager.reportLoginFail(loginType, "network_unavailable", null)
                    }

                    val errorMessage = myActivity.getString(R.string.google_auth_fail_please_try_again_later)
                    myActivity.reportLoginFailure(
                        "CLIENT_HOST_LOGIN_FAILED",
                        errorMessage,
                        false
                    )
                    // The UI update is posted to the main thread because this coroutine may not be
                    // running there.
                    myActivity.runOnUiThread(DispatchTask(17, myActivity, errorMessage))
                    return
                }
                val deviceIdProvider = DeviceIdProvider(
                    googleResult.id,
                    googleResult.token,
                    ""
                )
                val google = EndpointType.GOOGLE
                myActivity.loginWithCredential(google, deviceIdProvider, true, false)
                return
            }
        }
    }
}
