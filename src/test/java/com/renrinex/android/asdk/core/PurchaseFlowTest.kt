package com.renrinex.android.asdk.core

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.parcel.ChannelInitParams
import app.parcel.PayChannel
import app.parcel.PayListener
import com.renrinex.android.asdk.base.NoAvailablePaymentChannelException
import com.renrinex.android.asdk.base.OrderCreateFailedException
import com.renrinex.android.asdk.base.Payment
import com.renrinex.android.asdk.base.PublicPurchaseListener
import com.renrinex.android.asdk.base.Purchase
import com.renrinex.android.asdk.base.PurchaseConfirmListener
import com.renrinex.android.asdk.core.net.entity.PayChannelInfo
import com.renrinex.android.asdk.core.net.entity.Product
import java.util.concurrent.atomic.AtomicReference
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The payment SDK's purchase: it ends unpaid, with the cause, when no channel or no order can be had. */
@RunWith(RobolectricTestRunner::class)
class PurchaseFlowTest {
    private val failures = ArrayList<Throwable>()
    private val listener = object : PublicPurchaseListener {
        override fun onSucceed(orderId: String) = throw AssertionError("paid: $orderId")
        override fun onFailed(error: Throwable) {
            failures.add(error)
        }
    }
    private var payments = 0
    private val channel = object : PayChannel {
        override fun getId() = 7L
        override fun init(channelId: Long, context: Context, channelInitParams: ChannelInitParams) {}
        override fun pay(context: Context, payment: Payment, purchaseCallback: PayListener) {
            payments++
        }
        override fun confirmPurchase(purchase: Purchase, listener: PurchaseConfirmListener) {}
        override fun checkPurchasesNeedRecover() {}
        override fun onActivityPause(activity: Activity) {}
        override fun onActivityResume(activity: Activity) {}
        override fun onOutsidePayCallback(context: Context, uri: Uri) {}
    }

    @Before
    fun setUp() {
    }

    @After
    fun tearDown() {
        ASDKManager.channelHolder.channels.clear()
        ASDKManager.channelHolder.channelCache.clear()
        ASDKManager.channelHolder.selectedChannel = null
        ASDKManager.purchaseInProgress = false
    }

    /**
     * Runs the purchase on the channel "web" (named: no select screen) off the main thread, as the SDK
     * does, while the main looper runs its posts.
     */
    private fun buy(result: AtomicReference<Any?>) {
        val job = CoroutineScope(Dispatchers.IO).launch {
            ASDKManager.purchaseProductAfterInitSuccess(
                listener, null, "vip_month", "u1", "", RuntimeEnvironment.getApplication(), "web", null, result
            )
        }
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("purchase did not end", job.isCompleted)
    }

    @Test
    fun withoutChannelsThePurchaseFailsAndEnds() {
        val result = AtomicReference<Any?>()
        buy(result)
        assertEquals(1, failures.size)
        assertSame(NoAvailablePaymentChannelException.instance, failures[0])
        assertFalse(ASDKManager.purchaseInProgress)
        assertNull(result.get())
    }

    @Test
    fun aRefusedOrderIsNeverPaid() {
        val info = PayChannelInfo(id = 7L, name = "web")
        ASDKManager.channelHolder.channels.add(info)
        ASDKManager.channelHolder.channelCache[7L] = channel
        ASDKManager.productionHolder.cacheProducts(listOf(Product("vip_month", price = "1.99")))
        val result = AtomicReference<Any?>()
        buy(result)
        assertEquals(1, failures.size)
        assertTrue(failures[0] is OrderCreateFailedException)
        assertEquals(0, payments)
        assertSame(info, ASDKManager.channelHolder.selectedChannel)
        assertFalse(ASDKManager.purchaseInProgress)
        assertNull(result.get())
    }
}
