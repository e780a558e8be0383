package com.obsator.page.accelerate

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import app.common2.AccelerationState
import com.airbnb.lottie.LottieAnimationView
import com.obsator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "Start the game after boosting" (on unless turned off): when the boost page's five-second countdown
 * ends, the boosted game starts. The page opens with its four Lottie animations from the app's assets
 * (a missing one fails in Lottie's default failure listener and the page crashes on open).
 */
@RunWith(RobolectricTestRunner::class)
class AutoLaunchCountdownTest {
    @Test
    fun countdownEndStartsTheGame() {
        val application = RuntimeEnvironment.getApplication()
        val game = "com.example.game"
        shadowOf(application.packageManager).installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply { packageName = game }
        })
        shadowOf(application.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = game; name = "$game.Main" } },
        )
        val activity = Robolectric.buildActivity(AccelerateResultActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        for (id in intArrayOf(R.id.lottie_progress, R.id.lottie_avatar, R.id.lottie_ping_trend, R.id.lottie_packet_loss_trend)) {
            assertNotNull(activity.findViewById<LottieAnimationView>(id).composition)
        }
        activity.serviceGameInfo = BoostPageLaunch.game()

        activity.checkAndStartAutoLaunch()
        AccelerationState.startTime -= 5000L
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(game, shadowOf(activity).nextStartedActivity?.`package`)
    }
}
