package com.obsator.page.vip

import app.callback.ProductInfo2
import app.membership.MembershipService
import app.model.VipRechargeGoogleItemUiState
import app.result.ApiSuccess
import app.vip.LaunchTarget
import app.vip.VipEntryRouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.obsator.host.Backend
import com.obsator.host.MainThread
import com.obsator.page.vip.VipRechargePlansTest.Companion.signIn
import com.obsator.page.vip.VipRechargePlansTest.Companion.waitFor
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipOrderStatusRsp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vip.recharge.GooglePayFailed
import vip.recharge.LoadFailed

/**
 * A Play plan's purchase (payGoogle) outside the RU region: Play lists no product here, so the page
 * says billing is unavailable; a plan as Play would list it gets the order of its own settlement (the
 * same Play product and base plan) from the stand-in backend, and with billing unavailable the
 * purchase ends as the page's payment failure, the order unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class VipRechargeGooglePayTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun unsetBackend() = VipRechargePlansTest.unsetBackend()
    }

    @Test
    fun playPlanOrdersItsSettlementAndFailsWithoutBilling() {
        val main = signIn()
        val page = Robolectric.buildActivity(VipRechargeActivity::class.java, VipEntryRouter.buildRechargeIntent(main, LaunchTarget.ME)).setup().get()
        val viewModel = page.viewModel
        waitFor { viewModel.uiEvent.value is LoadFailed }
        viewModel.dismissUiEvent()

        val yearly = ProductDetails.SubscriptionOfferDetails(
            "yearly", "offer-token", ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("$35.99", 35_990_000, "USD", "P1Y"))),
        )
        viewModel.payGoogle(VipRechargeGoogleItemUiState(data = ProductInfo2("obsator_vip", "VIP", "VIP", "", BillingClient.ProductType.SUBS, null, yearly)))
        waitFor { viewModel.uiEvent.value is GooglePayFailed }

        val orderId = viewModel.orderTimestamps.keys.single()
        val order = (MainThread.await { MembershipService().queryItems(orderId) } as ApiSuccess<*>).data as GetMembershipOrderStatusRsp
        assertEquals("35.99", order.amount)
        assertEquals(1, order.status)
    }
}
