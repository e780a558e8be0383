package com.obsator.page.maintab

import android.os.Looper
import android.view.View
import backend.BoostTime
import com.obsator.LoginActivity
import com.obsator.R
import com.obsator.host.Backend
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
 * The home screen's low boost time prompt: a signed-in account with less time left than the
 * threshold is offered VIP when the home screen shows again.
 */
@RunWith(RobolectricTestRunner::class)
class LowQuotaPromptTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()
    }

    @Test
    fun anAccountBelowTheThresholdIsOfferedVipAtHome() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btn_google).performClick()
        waitFor { login.isFinishing }
        // The account has spent 55 minutes of its hour: 300 s left.
        val state = Backend.server!!.state
        state.booster.accounts[state.tokens.values.first().userId] = BoostTime().apply {
            grant("New user gift", 3600, System.currentTimeMillis() / 1000)
            spent = 3300
        }

        val main = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_fl).performClick()
        waitFor { main.get().tabsInitialized }
        main.pause().resume() // the home screen shows again
        waitFor { ShadowDialog.getLatestDialog()?.javaClass?.simpleName == "VipRecommendationDialog" }
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(done())
    }
}
