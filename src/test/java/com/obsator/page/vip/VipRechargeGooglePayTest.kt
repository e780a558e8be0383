package com.obsator.page.vip

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.AuthToken
import app.account.EndpointType
import app.account.GameSyncRepository
import app.account.UserInfo2
import app.billing3.GooglePayChannel2
import app.billing3.GooglePayManager
import app.model.DisplayPayChannel
import app.model.VipRechargeGoogleItemUiState
import app.registry.TabRegistry
import com.google.protobuf.nano.MessageNano
import com.obsator.ObsaTorApp
import com.obsator.googlepay.base.PaymentChannelInternalError
import com.obsator.vip.pb.pc_member_svr.nano.CreateMembershipOrderReq
import com.obsator.vip.pb.pc_member_svr.nano.CreateMembershipOrderRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipPurchaseOptionsRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetSubscriptionInfoRsp
import com.obsator.vip.pb.pc_member_svr.nano.GoogleBillingParams
import com.obsator.vip.pb.pc_member_svr.nano.MemberPayChannel
import com.obsator.vip.pb.pc_member_svr.nano.SettlementOption
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vip.recharge.GooglePayFailed
import vip.recharge.PayGoogleCoroutine

/**
 * A Play plan's purchase (PayGoogleCoroutine, as payGoogle launches it): the order is created for the
 * plan's quote, its payment goes from the recharge page to the Play channel, and with billing
 * unavailable the purchase ends as GooglePayFailed on the page.
 */
@RunWith(RobolectricTestRunner::class)
class VipRechargeGooglePayTest {
    private var server: HttpServer? = null

    @After
    fun tearDown() {
        System.clearProperty("obsator.api.host")
        server?.stop(0)
        GooglePayManager.client = null
        TabRegistry.syncRepository = null
    }

    private fun serve(): MutableList<String> {
        val quotes = mutableListOf<String>()
        val google = GoogleBillingParams().apply { basePlanId = "monthly" }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = exchange.requestBody.readAllBytes()
                val answer: MessageNano? = when (exchange.requestURI.path) {
                    "/obsator_get_subscription_info" -> GetSubscriptionInfoRsp()
                    "/obsator_get_membership_purchase_options" -> GetMembershipPurchaseOptionsRsp().apply {
                        region = "US"
                        settlements = arrayOf(SettlementOption().apply {
                            quoteId = "quote-1"; productId = 42; payChannelId = 3; googleBilling = google
                        })
                    }
                    "/obsator_get_create_membership_order" -> CreateMembershipOrderRsp().apply {
                        quotes += MessageNano.mergeFrom(CreateMembershipOrderReq(), body).quoteId
                        orderId = "order-1"; payProductId = "vip_month"; googleBilling = google
                    }
                    else -> null
                }
                val out = answer?.let { MessageNano.toByteArray(it) } ?: ByteArray(0)
                exchange.sendResponseHeaders(if (answer == null) 404 else 200, out.size.toLong())
                exchange.responseBody.use { it.write(out) }
            }
            start()
        }
        System.setProperty("obsator.api.host", "http://127.0.0.1:" + server!!.address.port)
        return quotes
    }

    @Test
    fun playPurchaseCreatesTheOrderAndEndsAsPayFailedWithoutBilling() {
        val application = RuntimeEnvironment.getApplication()
        val quotes = serve()
        val channel = GooglePayChannel2().also { it.TaskRecord(application) }
        GooglePayManager.client = channel
        Robolectric.buildActivity(VipRechargeActivity::class.java).setup().use { controller ->
            val viewModel = controller.get().viewModel
            TabRegistry.syncRepository = GameSyncRepository(ObsaTorApp()).apply {
                state.value = UserInfo2(1001, "", "", "", "", EndpointType.GOOGLE, AuthToken("token-1", 0), null, 0)
            }
            val plan = DisplayPayChannel(
                MemberPayChannel().apply { channelId = 3 },
                SettlementOption().apply { quoteId = "quote-1"; productId = 42; payChannelId = 3 },
                "$",
            )
            viewModel.viewModelScope.launch {
                PayGoogleCoroutine(viewModel, plan, null, "", "attempt-1", null, 1001, VipRechargeGoogleItemUiState())()
            }
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.uiEvent.value !is GooglePayFailed && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }

            assertEquals(listOf("quote-1"), quotes)
            val event = viewModel.uiEvent.value
            assertTrue(event.toString(), event is GooglePayFailed && event.error is PaymentChannelInternalError)
            assertEquals(1, channel.failCount)
        }
    }
}
