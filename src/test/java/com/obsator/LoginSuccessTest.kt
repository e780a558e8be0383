package com.obsator

import android.content.Intent
import android.os.Looper
import app.account.AuthToken
import app.account.EndpointType
import app.account.UserInfo2
import app.auth2.LoginManager
import app.auth2.LoginSuccess
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A sign-in started from the Me tab: the account server's answer, as the login view model hands it on,
 * closes the login screen and tells the Me tab (LoginManager.pendingEvents).
 */
@RunWith(RobolectricTestRunner::class)
class LoginSuccessTest {
    @Test
    fun signInFromTheMeTabClosesTheScreenAndTellsTheTab() {
        val application = RuntimeEnvironment.getApplication()
        val intent = Intent(application, LoginActivity::class.java).putExtra("login_success_toast", true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val user = UserInfo2(1001, "Ann", "", "", "", EndpointType.GOOGLE, AuthToken("token-1", 0), null, 0)

        activity.viewModel.post(LoginSuccess(user))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertTrue(LoginManager.pendingEvents.tryReceive().isSuccess)
    }
}
