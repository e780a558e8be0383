package com.obsator.page.vip

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.billing3.GooglePayChannel2
import app.billing3.GooglePayManager
import app.callback.Payment2
import com.obsator.googlepay.base.PaymentChannelInternalError
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vip.recharge.GooglePayFailed
import vip.recharge.GooglePayReady

/**
 * A created order's payment (GooglePayReady) goes from the recharge page to the Play channel; with
 * billing unavailable the channel fails the purchase and the page's view model shows GooglePayFailed.
 */
@RunWith(RobolectricTestRunner::class)
class VipRechargeGooglePayTest {

    @Test
    fun readyPaymentGoesToThePlayChannelAndEndsAsPayFailed() {
        app.core.AppContext.app = RuntimeEnvironment.getApplication()
        app.core.AppContext.applicationContext = RuntimeEnvironment.getApplication()
        val channel = GooglePayChannel2().also { it.TaskRecord(RuntimeEnvironment.getApplication()) }
        GooglePayManager.client = channel
        try {
            Robolectric.buildActivity(VipRechargeActivity::class.java).setup().use { controller ->
                val viewModel = controller.get().viewModel
                val payment = Payment2("order-1", 3L, "42", "vip_month", "1001", "4.99", "{\"isSubscription\":true}")
                viewModel.viewModelScope.launch { viewModel._eventFlow.emit(GooglePayReady(payment)) }
                shadowOf(Looper.getMainLooper()).idle()

                val event = viewModel.uiEvent.value
                assertTrue(event is GooglePayFailed && event.error is PaymentChannelInternalError)
                assertEquals(1, channel.failCount)
                assertEquals("", channel.orderId)
            }
        } finally {
            GooglePayManager.client = null
        }
    }
}
