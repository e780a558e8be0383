package com.obsator.page.motivate

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.maintab.FragmentType
import com.obsator.LoginActivity
import com.obsator.R
import com.obsator.host.Backend
import com.obsator.page.maintab.ObsaTorMainActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in account's boost time with no game to boost: the Me tab's card shows the time left (the
 * booster SDK is set up for the query), and the boost time details list the account's grants.
 */
@RunWith(RobolectricTestRunner::class)
class BoostTimeJobTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start() // before the app's start, which reads the remote config
    }

    @Test
    fun theMeTabAndTheDetailsShowTheAccountsBoostTime() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btn_google).performClick()
        waitFor { login.isFinishing }
        val main = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_fl).performClick()
        main.tabLayout.getTabAt(main.viewModel.tabs.value.indexOf(FragmentType.ME))!!.select()

        waitFor { "01:00" in shown(main.window.decorView) } // the new account's hour, on the boost card

        val details = Robolectric.buildActivity(BoostTimeDetailsActivity::class.java).setup().get()
        waitFor { shown(details.window.decorView).containsAll(listOf("New user gift", "+1h")) }
    }

    private fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(done())
    }
}
