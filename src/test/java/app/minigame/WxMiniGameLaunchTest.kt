package app.minigame

import android.content.Intent
import android.os.Looper
import android.view.View
import app.account.SessionIdentity
import com.obsator.LoginActivity
import com.obsator.R
import com.obsator.host.Backend
import com.obsator.minigame.shortcut.MiniGameShortcutActivity
import com.obsator.page.maintab.ObsaTorMainActivity
import com.tencent.minigame_bridge.DownloadLoadingActivity
import com.tencent.wagameglobal.MiniGameApi
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/**
 * A WeChat mini game's shortcut, signed in from the app's start on an arm64 device with the Play Store:
 * the launch fetches the engine's module (on its download page when it shows), sets the SDK up afresh
 * (its first init found no module) and starts the game, and a download page that showed closes.
 */
@RunWith(RobolectricTestRunner::class)
class WxMiniGameLaunchTest {
    private var downloadPage: DownloadLoadingActivity? = null

    @After
    fun tearDown() {
        Backend.unset()
        SessionIdentity.setToken("")
        SessionIdentity.setUserId("")
        SessionIdentity.setUserIdValue(0)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // A started download page runs as the system would run it.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?.takeIf { it.component?.className == DownloadLoadingActivity::class.java.name }
                ?.let { downloadPage = Robolectric.buildActivity(DownloadLoadingActivity::class.java, it).setup().get() }
        }
        assertTrue(condition())
    }

    @Test
    fun shortcutLaunchFetchesTheModuleAndStartsTheGame() {
        ShadowBuild.setSupported64BitAbis(arrayOf("arm64-v8a"))
        Backend.start()
        val main = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_fl).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(main, LoginActivity::class.java)).setup().get()
        login.findViewById<View>(R.id.btn_google).performClick()
        waitFor { login.isFinishing }

        val intent = Intent(main, MiniGameShortcutActivity::class.java).putExtra(MiniGameShortcutActivity.EXTRA_APP_ID, "mg102")
        val shortcut = Robolectric.buildActivity(MiniGameShortcutActivity::class.java, intent).setup().get()
        waitFor { !shortcut.launchInProgress }
        assertTrue(MiniGameApi.runningGames.toString(), MiniGameApi.runningGames.containsKey("mg102"))
        // The download page, where it showed, is told that the game started and closes.
        waitFor { downloadPage?.isFinishing != false }
    }
}
