package com.obsator.page.motivate

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.boost.dialog.AdLoadFailDialog
import app.reward.MaxRewardEngine
import app.reward.RewardAdHelper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * "Watch ads" after the app's start, signed in: the start's reward preload has no screen yet, and a
 * later load asks the ad network of the user's experiment route (its stand-in) for the rewarded ad, which has none to give; when the
 * wait runs out the page shows that the ad failed to load.
 */
@RunWith(RobolectricTestRunner::class)
class WatchAdsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()
    }

    @Test
    fun watchAdsAsksTheAdNetworkAndShowsItsFailure() {
        val application = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btn_google).performClick()
        waitFor { login.isFinishing }
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        var main: Activity = start(Intent(launch).setClassName(application, application.packageManager.resolveActivity(launch, 0)!!.activityInfo.name))
        while (true) main = start(shadowOf(main).nextStartedActivity ?: break)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_fl).performClick()

        val page = start(Intent(application, MyBoostTimeActivity::class.java))
        page.findViewById<View>(R.id.btn_watch_ads).performClick()
        // The ad network of the user's experiment route (TopOn or MAX) was asked for the reward ad.
        waitFor { RewardAdHelper.started || MaxRewardEngine.requestId > 0 }
        waitFor { ShadowDialog.getLatestDialog() is AdLoadFailDialog && ShadowDialog.getLatestDialog().isShowing }
    }

    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { waitFor(2) { false } }
    }

    /** Runs the main looper until [done], at most [seconds]. */
    private fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        repeat(seconds * 10) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(seconds <= 2 || done())
    }
}
