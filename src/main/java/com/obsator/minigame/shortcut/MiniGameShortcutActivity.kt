package com.obsator.minigame.shortcut

import android.os.Build
import android.os.Bundle
import android.window.SplashScreenView
import androidx.activity.ComponentActivity
import androidx.activity.g
import androidx.lifecycle.lifecycleScope
import app.booster2.ActionDispatcher
import app.log.VerificationLogger
import app.minigame.WxMiniGameLauncher
import app.report.MiniGameReporter
import app.splash.ShortcutHelper
import app.splash.ShortcutTaskCleaner
import app.splash.SplashExitListener
import kotlinx.coroutines.CoroutineScope

/**
 * Entry of a pinned mini-game shortcut (and of SplashActivity's hand-off): shows the loading
 * screen for the game in "shortcut_appId" and launches it through [WxMiniGameLauncher]; it
 * finishes once the game shows its first frame.
 */
class MiniGameShortcutActivity : ComponentActivity() {

    @JvmField
    var launchInProgress = false

    @JvmField
    val scope: CoroutineScope = lifecycleScope

    private var appId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen.setOnExitAnimationListener(SplashExitListener())
        }
        ShortcutTaskCleaner.removeEmptyEntryTasks(this)
        val id = intent.getStringExtra(EXTRA_APP_ID)?.takeIf { it.isNotBlank() }
            ?: WxMiniGameLauncher.resolveShortcutAppIdFallback(this)
        if (id.isNullOrBlank()) {
            WxMiniGameLauncher.logLaunchFailure("", "shortcut_empty_app_id")
            if (!ShortcutTaskCleaner.removeFinishedEntryTask(this)) finish()
            return
        }
        appId = id
        ShortcutHelper.showLoadingScreen(this, id)
        val commercial = intent.getIntExtra(EXTRA_COMMERCIAL_TYPE, 0)
        // Logged-in users launch at once; the others go through the entry query (see g case 7).
        g(this, id, commercial, 7, false).run()
    }

    fun launchGame(commercial: Int, appId: String) {
        launchInProgress = true
        val tracker = MiniGameReporter.findAttempt(intent.getStringExtra(EXTRA_LAUNCH_ID))
            ?: MiniGameReporter.startAttempt("wechat", appId, source = "shortcut")
        LOGGER.log(4, "shortcut launch: appId=$appId commercial=$commercial taskId=$taskId")
        WxMiniGameLauncher.launchGame(this, appId, null, tracker) {
            // The game is up (or failed): the entry screen is done either way.
            ActionDispatcher(this, 2).invoke()
            launchInProgress = false
        }
    }

    override fun onDestroy() {
        appId?.let { WxMiniGameLauncher.releaseShortcutLaunch(this, it) }
        WxMiniGameLauncher.dismissShortcutLoading(this)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_APP_ID = "shortcut_appId"
        const val EXTRA_COMMERCIAL_TYPE = "shortcut_commercial_type"
        const val EXTRA_LAUNCH_ID = "mini_game_tech_launch_id"

        @JvmField
        val LOGGER = VerificationLogger("MiniGameShortcut")

        @JvmStatic
        fun removeSplashScreen(view: SplashScreenView) {
            view.remove()
        }
    }
}
