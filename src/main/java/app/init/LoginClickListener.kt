/*
 * Routes a tap to one login path chosen by the action number given at construction. Actions 0 and
 * 1 open the Discord and X authorization pages in a web view, 2 starts VK sign-in through the
 * activity's result launcher, and 4 and 5 start Google sign-in in a coroutine. Actions 3, 6 and
 * any other number hand off to the activity's own click handlers. Each provider path records its
 * login type with the activity before it starts.
 */
package app.init

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.account.EndpointType
import app.auth2.ErrorResult
import app.auth2.LoginManager
import auth2.HostState
import auth2.VkAuth
import auth2.XAuthConfig
import com.obsator.LoginActivity
import kotlinx.coroutines.launch
import web.WebViewLauncher

class LoginClickListener(
    private val activity: LoginActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // A login type code that does not parse as an integer is recorded as -1.
                LoginActivity.recordLoginType(
                    LoginManager.toLoginTypeCode(EndpointType.DISCORD).toIntOrNull() ?: -1
                )
                // appendQueryParameter URL-encodes each value, so the client id, redirect URI and
                // space-separated scope need no escaping here.
                val uri = Uri.parse("https://discord.com/oauth2/authorize").buildUpon()
                    .appendQueryParameter("client_id", HostState.clientId)
                    .appendQueryParameter("redirect_uri", HostState.redirectUri)
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("scope", "identify email")
                    .appendQueryParameter("state", "")
                    .build()

                HostState.log.logRaw(3, "uri is $uri")
                WebViewLauncher.openWebView(
                    this@LoginClickListener.activity,
                    uri.toString()
                )
                return
            }

            1 -> {
                LoginActivity.recordLoginType(
                    LoginManager.toLoginTypeCode(EndpointType.X).toIntOrNull() ?: -1
                )
                // Unlike the Discord branch, this URL is built by plain concatenation, so
                // XAuthConfig.clientId and redirectUri are inserted exactly as stored.
                val open = "https://x.com/i/oauth2/authorize?" +
                    "response_type=code" +
                    "&client_id=${XAuthConfig.clientId}" +
                    "&redirect_uri=${XAuthConfig.redirectUri}" +
                    "&scope=users.read%20tweet.read" +
                    "&state=state" +
                    "&code_challenge=challenge" +
                    "&code_challenge_method=plain"
                XAuthConfig.log.logRaw(3, "uri is $open")
                WebViewLauncher.openWebView(this@LoginClickListener.activity, open)
                return
            }

            2 -> {
                val activity = this@LoginClickListener.activity
                // Ignore repeated taps while a VK login is already running
                if (activity.vkLoginInProgress || activity.isFinishing || activity.isDestroyed()) return
                // The login type is recorded only after the guard passes, so an ignored repeated
                // tap records nothing.
                LoginActivity.recordLoginType(
                    LoginManager.toLoginTypeCode(EndpointType.VK).toIntOrNull() ?: -1
                )
                // The flag is set before launching, so a second tap arriving while the VK screen
                // opens hits the guard above.
                this@LoginClickListener.activity.vkLoginInProgress = true
                try {
                    this@LoginClickListener.activity.vkAuthLauncher.launch(
                        VkAuth.buildAuthIntent(
                            this@LoginClickListener.activity
                        )
                    )
                } catch (throwable: Exception) {
                    // If building or launching the intent throws, the flag is cleared so the user
                    // can retry, and the exception message (or an empty string) goes to
                    // onLoginResult as an ErrorResult.
                    this@LoginClickListener.activity.vkLoginInProgress = false
                    this@LoginClickListener.activity.onLoginResult(ErrorResult(throwable.message.orEmpty()))
                }
            }

            3 -> {
                this@LoginClickListener.activity.onSecondaryClick()
                return
            }

            4, 5 -> {
                LoginActivity.recordLoginType(
                    LoginManager.toLoginTypeCode(EndpointType.GOOGLE).toIntOrNull() ?: -1
                )
                val myActivity = this@LoginClickListener.activity
                // lifecycleScope cancels this coroutine when the activity is destroyed. Kind 2
                // selects the Google sign-in branch of LoginCoroutine.
                myActivity.lifecycleScope.launch {
                    LoginCoroutine(myActivity, 2).run()
                }
                return
            }

            6 -> {
                this@LoginClickListener.activity.onFallbackClick()
                return
            }
            else -> {
                this@LoginClickListener.activity.onFallbackClick()
                return
            }
        }
    }
}
