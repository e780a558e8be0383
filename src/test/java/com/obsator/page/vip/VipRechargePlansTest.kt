package com.obsator.page.vip

import android.os.Looper
import app.account.AuthToken
import app.account.EndpointType
import app.account.GameSyncRepository
import app.account.UserInfo2
import app.model.VipRechargeItemUiState
import app.registry.TabRegistry
import com.google.protobuf.nano.MessageNano
import com.obsator.ObsaTorApp
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipPurchaseOptionsRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetSubscriptionInfoRsp
import com.obsator.vip.pb.pc_member_svr.nano.MemberPayChannel
import com.obsator.vip.pb.pc_member_svr.nano.MemberProduct
import com.obsator.vip.pb.pc_member_svr.nano.SettlementOption
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import nano.ValidUserRsp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The VIP recharge page opened by a signed-in user: the session is checked, the purchase options are
 * fetched, and (in the RU region, paid outside Play) the page lists the server's plan with its pay channel.
 */
@RunWith(RobolectricTestRunner::class)
class VipRechargePlansTest {
    private var server: HttpServer? = null

    @After
    fun tearDown() {
        System.clearProperty("obsator.api.host")
        server?.stop(0)
        TabRegistry.syncRepository = null
    }

    @Test
    fun pageListsTheServersPlanAndItsPayChannel() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val answer: MessageNano = when (exchange.requestURI.path) {
                    "/obsator_valid_user" -> ValidUserRsp()
                    "/obsator_get_membership_purchase_options" -> GetMembershipPurchaseOptionsRsp().apply {
                        region = "RU"
                        products = arrayOf(MemberProduct().apply { productId = 42 })
                        settlements = arrayOf(SettlementOption().apply { quoteId = "quote-1"; productId = 42; payChannelId = 3 })
                        payChannels = arrayOf(MemberPayChannel().apply { channelId = 3 })
                    }
                    else -> GetSubscriptionInfoRsp()
                }
                val out = MessageNano.toByteArray(answer)
                exchange.sendResponseHeaders(200, out.size.toLong())
                exchange.responseBody.use { it.write(out) }
            }
            start()
        }
        System.setProperty("obsator.api.host", "http://127.0.0.1:" + server!!.address.port)
        TabRegistry.syncRepository = GameSyncRepository(ObsaTorApp()).apply {
            state.value = UserInfo2(1001, "", "", "", "", EndpointType.GOOGLE, AuthToken("token-1", 0), null, 0)
        }

        val viewModel = Robolectric.buildActivity(VipRechargeActivity::class.java).setup().get().viewModel
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.payChannelUiState.value.payChannelList.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(42L, (viewModel.rechargeUiState.value.list.single() as VipRechargeItemUiState).product.productId)
        assertEquals(3L, viewModel.payChannelUiState.value.payChannelList.single().channel.channelId)
    }
}
