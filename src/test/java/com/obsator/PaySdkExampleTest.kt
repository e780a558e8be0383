package com.obsator

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.PurchaseFlowCoroutine
import app.dispatch3.SdkInitSuspendLambda
import com.obsator.host.Backend
import com.obsator.host.MainThread
import com.obsator.page.maintab.ObsaTorMainActivity
import com.renrinex.android.asdk.base.LoginListener
import com.renrinex.android.asdk.base.LoginUserInfo
import com.renrinex.android.asdk.base.PaymentCanceledException
import com.renrinex.android.asdk.base.ProductNotFoundException
import com.renrinex.android.asdk.base.PublicPurchaseListener
import com.renrinex.android.asdk.channel.web.PayWebViewActivity
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.ChannelSelectActivity
import com.renrinex.android.asdk.core.DialogActivity
import com.renrinex.android.asdk.core.SDKInitConfig
import com.renrinex.android.asdk.core.login.LoginActivity
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The pay SDK's example: the caller's part of its jobs, from an activity of the caller's. Init with the
 * SDK's config (the app id the SDK's server knows), login (the SDK's login screen; [login]'s listener hears
 * the user's open id and name), purchase of a product (the SDK's channel select screen and the channel's
 * pay page; [purchase]'s listener hears the paid order's id or the SDK's error).
 */
class PaySdkExample(private val activity: Activity) {
    fun init(appId: String, done: (Boolean) -> Unit) = CoroutineScope(Dispatchers.IO).launch {
        SdkInitSuspendLambda(done, SDKInitConfig.Builder(appId).build()).invoke()
    }

    fun login(listener: LoginListener) = ASDKManager.doRealLogin(activity, listener)

    fun purchase(productId: String, listener: PublicPurchaseListener) = CoroutineScope(Dispatchers.IO).launch {
        PurchaseFlowCoroutine().purchaseAfterInit(listener, null, productId, null, "", activity, null, null, AtomicReference())
    }
}

/**
 * The README's example command: from the app's start (the stand-in backend, the main screen), the example
 * inits the SDK, a guest logs in on its login screen (and again, to the same account), a product of the backend's data is bought: the
 * channel select screen's Pay opens the web channel's pay page on the order, whose way back to the app ends
 * the purchase canceled, the order unpaid; an unknown product ends in the SDK's error.
 */
@RunWith(RobolectricTestRunner::class)
class PaySdkExampleTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun unsetBackend() = Backend.unset()
    }

    private val failures = ArrayList<Throwable>()
    private val listener = object : PublicPurchaseListener {
        override fun onSucceed(orderId: String) = throw AssertionError("paid: $orderId")
        override fun onFailed(error: Throwable) {
            failures += error
        }
    }

    @Test
    fun initLoginAndAPurchaseThatStaysUnpaid() {
        val main = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_fl).performClick()
        val example = PaySdkExample(main)
        var initialized: Boolean? = null
        example.init("obsator-pay") { initialized = it }
        waitFor { initialized != null }
        assertEquals(true, initialized)

        var user: LoginUserInfo? = null
        val guestLogin = {
            user = null
            example.login(object : LoginListener {
                override fun onSucceed(loginId: String, userInfo: LoginUserInfo) {
                    user = userInfo
                }
                override fun onFailed(loginId: String, error: Throwable) = throw AssertionError(error)
            })
            val login = start<LoginActivity>(main)
            val methods = login.findViewById<RecyclerView>(com.renrinex.android.asdk.core.R.id.login_methods_list)
            methods.getChildAt(0).performClick()
            waitFor { user != null }
            user!!
        }
        val guest = guestLogin()
        assertEquals("Guest", guest.name)
        assertTrue(guest.openId.isNotEmpty())
        // The same guest logs in again: the uid and token its first login got bring its account back.
        assertEquals(guest.openId, guestLogin().openId)

        example.purchase("coins_60", listener)
        val select = start<ChannelSelectActivity>(main)
        assertEquals("$0.99", select.findViewById<TextView>(com.renrinex.android.asdk.core.R.id.channel_select_product_price).text)
        select.findViewById<View>(com.renrinex.android.asdk.core.R.id.channel_select_play).performClick()
        val pay = start<PayWebViewActivity>(main)
        val page = pay.intent.data!!
        assertEquals("127.0.0.1", page.host)
        val back = Regex("href=\"([^\"]+)\"").find(URL(page.toString()).readText())!!.groupValues[1]
        shadowOf(pay.webView).webViewClient.shouldOverrideUrlLoading(pay.webView, request(Uri.parse(back)))
        start<DialogActivity>(pay)
        waitFor { failures.isNotEmpty() }
        assertTrue(failures[0].toString(), failures[0] is PaymentCanceledException)
        val order = MainThread.await { ASDKManager.queryOrderInfo(page.getQueryParameter("order_id")!!) }
        assertEquals(1, order.status)

        example.purchase("coins_0", listener)
        waitFor { failures.size == 2 }
        assertTrue(failures[1].toString(), failures[1] is ProductNotFoundException)
    }

    /** The activity that [from] started next, once it has started one, created and resumed. */
    private inline fun <reified T : Activity> start(from: Activity): T {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The page's tap on a link to [url]. */
    private fun request(url: Uri) = object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        assertTrue(condition())
    }
}
