package com.obsator.page.accelerate

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import app.common2.AccelerationState
import com.jalravia.network.json.Item
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "Start the game after boosting" (on unless turned off): when the boost page's five-second countdown
 * ends, the boosted game starts.
 */
@RunWith(RobolectricTestRunner::class)
class AutoLaunchCountdownTest {
    @Test
    fun countdownEndStartsTheGame() {
        val application = RuntimeEnvironment.getApplication()
        app.bootstrap2.AppBootstrap.appContext = application
        app.core.AppContext.applicationContext = application
        app.core.AppContext.app = application
        val game = "com.example.game"
        shadowOf(application.packageManager).installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply { packageName = game }
        })
        shadowOf(application.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = game; name = "$game.Main" } },
        )
        val info = booster.GameInfoParser.parseGameInfo(Item(
            gameId = "1001", gameName = "{\"en\":\"Game One\"}", gameTag = "{\"en\":\"MOBA\"}", gameTool = "[]", gameIcon = "",
            zone = "[{\"name\":\"eu-1\",\"display\":\"Europe\"}]", weight = 1,
            terminalList = "{\"android\":{\"package_name\":\"$game\",\"channel_package_name\":\"\",\"download_link\":\"\"}}",
        ))
        val activity = Robolectric.buildActivity(AccelerateResultActivity::class.java).setup().get()
        activity.serviceGameInfo = info

        activity.checkAndStartAutoLaunch()
        AccelerationState.startTime -= 5000L
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(game, shadowOf(activity).nextStartedActivity?.`package`)
    }
}
