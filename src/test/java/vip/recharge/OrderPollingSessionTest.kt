package vip.recharge

import android.os.Looper
import app.registry.TabRegistry
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A web order's polling (VipRechargeViewModel.startOrderPolling) that the login session leaves frees the page's pay buttons. */
@RunWith(RobolectricTestRunner::class)
class OrderPollingSessionTest {
    @Test
    fun aSessionChangeWhilePollingEndsTheOrderInFlight() {
        val model = VipRechargeViewModel()
        model.startOrderPolling(PollingOrder("order-1"))
        assertTrue(model.isOrderInFlight.value)
        TabRegistry.syncRepository!!.reset()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(model.isOrderInFlight.value)
    }
}
