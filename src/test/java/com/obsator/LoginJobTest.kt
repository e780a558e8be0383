package com.obsator

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.account.EndpointType
import app.account.SessionIdentity
import app.account.UserInfo2
import app.analytics.ExpCallbacks
import app.auth2.LoginManager
import app.maintab.FragmentType
import app.registry.TabRegistry
import com.dalbemex.sysavik.WebViewActivity
import com.obsator.host.Backend
import com.obsator.page.maintab.ObsaTorMainActivity
import com.obsator.view.PZMeUserInfoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Login from the Me tab against the stand-in backend: the header says "Not logged in"; its click opens
 * the login screen, whose Google sign-in (the stand-in's made-up account) logs in through obsator_login
 * and the header shows the account's name, and the requests' head carries the account; the same
 * credential again gives the same account; a VK return with a code (the page's redirect) logs in, and so do
 * X's and Discord's returns (the service host's URL with the code); each sign-in binds the booster SDK to
 * the account; the screen's two links open their pages; the header's copy icon, hidden while signed
 * out, copies the name.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    @After
    fun tearDown() {
        Backend.unset()
        SessionIdentity.setToken("")
        SessionIdentity.setUserId("")
        SessionIdentity.setUserIdValue(0)
    }

    @Test
    fun googleAndVkSignInsLogInFromTheMeTab() {
        Backend.start()
        val main = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_fl).performClick()
        idle(2)
        main.tabLayout.getTabAt(main.viewModel.tabs.value.indexOf(FragmentType.ME))!!.select()
        idle(2)
        val header = main.findViewById<PZMeUserInfoView>(R.id.view_me_user_info)
        assertEquals("Not logged in", header.getName())
        assertEquals(View.GONE, header.findViewById<View>(R.id.userCopyIv).visibility)
        Thread.sleep(500)
        idle(0)
        assertNotEquals("Upload failed", ShadowToast.getTextOfLatestToast())

        header.performClick()
        val google = signIn(shadowOf(main).nextStartedActivity) { login ->
            // The Privacy policy and License agreement links open their pages.
            val links = login.findViewById<TextView>(R.id.layout_privacy_policy)
            val opened = (links.text as Spanned).getSpans(0, links.length(), ClickableSpan::class.java)
                .map { it.onClick(links); shadowOf(login).nextStartedActivity.dataString }
            assertEquals(listOf(login.privacyPolicyUrl, login.termsOfServiceUrl), opened)
            login.findViewById<View>(R.id.btn_google).performClick()
        }
        assertEquals(google.name, header.getName())
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.userCopyIv).visibility)
        val head = ExpCallbacks.sharedCallback!!.getHeaders()["Ual-Access-ProjectA"]!!
        assertTrue(head.contains("\"userId\":\"${google.userId}\"") && head.contains(google.authInfo!!.token))

        val again = signIn(Intent(main, LoginActivity::class.java)) { it.findViewById<View>(R.id.btn_google).performClick() }
        assertEquals(google.userId, again.userId)

        val vk = signIn(Intent(main, LoginActivity::class.java)) { login ->
            login.findViewById<View>(R.id.iv_vk).performClick()
            assertEquals(2, LoginActivity.loginType)
            val request = shadowOf(login).nextStartedActivityForResult
            val web = Robolectric.buildActivity(WebViewActivity::class.java, request.intent).setup().get()
            val authorize = Uri.parse(request.intent.getStringExtra("extra_url"))
            val redirect = authorize.getQueryParameter("redirect_uri") + "?code=vk-code&device_id=vk-device&state=" +
                authorize.getQueryParameter("state")
            val page = web.findViewById<WebView>(R.id.webView)
            @Suppress("DEPRECATION")
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, redirect)
            shadowOf(login).receiveResult(request.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        }
        assertNotEquals(google.userId, vk.userId)
        assertEquals(vk.name, header.getName())

        // X and Discord: the service's return (its host, the code, the encoded type) as the page navigates to it.
        for ((icon, type) in listOf(R.id.iv_x to EndpointType.X, R.id.iv_discord to EndpointType.DISCORD)) {
            val user = signIn(Intent(main, LoginActivity::class.java)) { login ->
                login.findViewById<View>(icon).performClick()
                val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
                val redirect = Uri.parse(web.intent.getStringExtra("extra_url")).getQueryParameter("redirect_uri") +
                    "?code=$type-code&state=" + Uri.encode("type=" + LoginManager.toLoginTypeCode(type))
                val page = web.findViewById<WebView>(R.id.webView)
                @Suppress("DEPRECATION")
                shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, redirect)
            }
            assertEquals(type, user.loginType)
            assertEquals(user.name, header.getName())
        }

        // The copy icon beside the name puts it on the clipboard.
        main.findViewById<View>(R.id.userCopyIv).performClick()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals(header.getName(), clipboard.primaryClip!!.getItemAt(0).text)
    }

    /** Opens the login screen from [intent], signs in by [action] and returns the account it left. */
    private fun signIn(intent: Intent, action: (LoginActivity) -> Unit): UserInfo2 {
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        action(login)
        waitFor { login.isFinishing }
        val user = TabRegistry.syncRepository!!.currentState!!
        // The booster SDK, set up at the start, signed in with the account's token: the device is its.
        assertEquals(user.userId, Backend.server!!.state.booster.devices.values.single())
        return user
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            idle(0)
            if (done()) return
            Thread.sleep(100)
        }
        assertTrue(done())
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
