package com.obsator.page.vip

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ClickableElement
import androidx.compose.material3.TextElement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AbstractComposeView
import app.account.SessionIdentity
import app.maintab.FragmentType
import app.membership.MembershipService
import app.result.ApiSuccess
import com.obsator.LoginActivity
import com.obsator.R
import com.obsator.host.Backend
import com.obsator.host.MainThread
import com.obsator.page.maintab.ObsaTorMainActivity
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipOrderStatusRsp
import com.renrinex.android.asdk.channel.web.PayWebViewActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The VIP recharge page of a user signed in from the app's start, opened by the Me tab's "Get VIP", in
 * the RU region: it lists the data file's plans with their pay channels; a channel's tap makes an
 * order on the stand-in backend and opens its pay page in the pay web view; back on the page, the
 * order's status is asked and it stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class VipRechargePlansTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun unsetBackend() {
            Backend.unset()
            SessionIdentity.setToken("")
            SessionIdentity.setUserId("")
            SessionIdentity.setUserIdValue(0)
        }

        /** From the app's start: agrees to the welcome dialog and signs in with the Google stand-in's account. */
        fun signIn(): ObsaTorMainActivity {
            val main = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup().get()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_fl).performClick()
            val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(main, LoginActivity::class.java)).setup().get()
            login.findViewById<View>(R.id.btn_google).performClick()
            waitFor { login.isFinishing }
            return main
        }

        fun waitFor(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
            assertTrue(condition())
        }
    }

    @Test
    fun planChannelMakesAWebOrderThatStaysUnpaid() {
        val main = signIn()
        main.tabLayout.getTabAt(main.viewModel.tabs.value.indexOf(FragmentType.ME))!!.select()
        waitFor { main.findViewById<View>(R.id.vip_card_action) != null }
        main.findViewById<View>(R.id.vip_card_action).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(VipRechargeActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val page = controller.get()
        val view = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as AbstractComposeView
        waitFor { nodes(view).any { it.first.startsWith("SBP") } }

        assertEquals(listOf("VIP 1 month", "VIP 1 year"), page.viewModel.rechargeUiState.value.list.map { it.name() })
        assertEquals(listOf("Card", "SBP", "Card"), nodes(view).map { it.first }.filter { it.startsWith("Card") || it.startsWith("SBP") }.map { it.substringBefore(' ') })
        nodes(view).first { it.first.startsWith("SBP") }.second!!.click()
        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        val payPage = shadowOf(page).nextStartedActivity
        assertEquals(PayWebViewActivity::class.java.name, payPage.component!!.className)
        assertEquals("127.0.0.1", payPage.data!!.host)
        val orderId = payPage.data!!.getQueryParameter("order_id")!!

        controller.pause().resume()
        waitFor { !page.viewModel.isOrderInFlight.value }
        val status = MainThread.await { MembershipService().queryItems(orderId) }
        assertTrue(status.toString(), status is ApiSuccess<*>)
        val order = (status as ApiSuccess<*>).data as GetMembershipOrderStatusRsp
        assertEquals(1, order.status)
        assertEquals("399", order.amount)
    }

    /** The page's shown texts, each with its click handler (the node's, if it is clickable). */
    private fun nodes(view: AbstractComposeView): List<Pair<String, ClickableElement?>> {
        val found = ArrayList<Pair<String, ClickableElement?>>()
        fun collect(node: Any) {
            val modifier = (node as? ComposeUiNode)?.modifier
            var text: String? = null
            var click: ClickableElement? = null
            modifier?.any { if (it is TextElement) text = it.text; if (it is ClickableElement) click = it; false }
            text?.let { found += it to click }
            view.applier.childrenOf(node).forEach { collect(it) }
        }
        collect(view)
        return found
    }
}
