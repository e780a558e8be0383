package com.renrinex.android.asdk.channel.web

import android.net.Uri
import android.webkit.WebResourceRequest
import app.parcel.ChannelInitParams
import app.parcel.PayListener
import com.renrinex.android.asdk.base.Payment
import com.renrinex.android.asdk.base.PaymentCanceledException
import com.renrinex.android.asdk.base.Purchase
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.DialogActivity
import com.renrinex.android.asdk.core.net.entity.PayChannelInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The web channel's pay page: the page's return to "<package>.asdkcallback" closes it and goes through
 * DialogActivity to the selected channel, which ends the payment (here: canceled by the user).
 */
@RunWith(RobolectricTestRunner::class)
class PayPageCallbackTest {
    @After
    fun tearDown() {
        ASDKManager.channelHolder.channelCache.clear()
        ASDKManager.channelHolder.selectedChannel = null
    }

    @Test
    fun pageReturnEndsThePayment() {
        val application = RuntimeEnvironment.getApplication()
        val channel = WebChannel()
        channel.init(5L, application, ChannelInitParams(mapOf("useInnerBrowser" to "1")))
        ASDKManager.channelHolder.channelCache[5L] = channel
        ASDKManager.channelHolder.selectedChannel = PayChannelInfo(id = 5L, name = "web")
        val outcomes = ArrayList<Throwable?>()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        channel.pay(host, Payment(5L, "o1", "p1", "p1", "u1", "1.99", "https://pay.example/o1", null), object : PayListener {
            override fun onSuccess(purchase: Purchase) { outcomes.add(null) }
            override fun onFailure(throwable: Throwable) { outcomes.add(throwable) }
        })
        val page = Robolectric.buildActivity(PayWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val back = Uri.parse("${application.packageName}.asdkcallback://common?status=canceled")
        val request = object : WebResourceRequest {
            override fun getUrl() = back
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        assertTrue(page.webView.webViewClient.shouldOverrideUrlLoading(page.webView, request))
        assertTrue(page.isFinishing)
        Robolectric.buildActivity(DialogActivity::class.java, shadowOf(page).nextStartedActivity).setup()

        assertEquals(1, outcomes.size)
        assertTrue(outcomes[0] is PaymentCanceledException)
    }
}
