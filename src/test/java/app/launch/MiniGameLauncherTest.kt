package app.launch

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.minigame.loading.DfmModuleInstaller
import app.report.MiniGameTracker
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.obsator.minigame.dfm.SudModuleLoadingActivity
import com.tencent.minigame_bridge.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A mini-game launch that has to fetch the SUD module: its download progress and its failure reach the loading page. */
@RunWith(RobolectricTestRunner::class)
class MiniGameLauncherTest {
    /** Play's install service: one session, half downloaded at the first poll, failed at the next. */
    private class DownloadingManager : SplitInstallManager {
        val states = ArrayDeque(listOf(2, 6))

        override fun getInstalledModules(): Set<String> = emptySet()
        override fun registerListener(listener: SplitInstallStateUpdatedListener) {}
        override fun unregisterListener(listener: SplitInstallStateUpdatedListener) {}
        override fun startInstall(request: SplitInstallRequest): Task<Int> = Tasks.forResult(7)
        override fun cancelInstall(sessionId: Int): Task<Void> = Tasks.forResult(null)
        override fun deferredInstall(moduleNames: List<String>): Task<Void> = Tasks.forResult(null)
        override fun getSessionState(sessionId: Int): Task<SplitInstallSessionState> =
            Tasks.forResult(SplitInstallSessionState(sessionId, states.removeFirst(), 0, 512_000L, 1_024_000L, listOf("plugin_sudgame_app")))
        override fun startConfirmationDialogForResult(sessionState: SplitInstallSessionState, activity: Activity, requestCode: Int) = false
    }

    @After
    fun tearDown() {
        DfmModuleInstaller.installManager = null
    }

    @Test
    fun downloadProgressIsHeldForTheLoadingPage() {
        DfmModuleInstaller.installManager = DownloadingManager()
        val spec = MiniGameLaunchSpec("Game", "g1", "u1", null, null, null, "", null, "sud", 0)

        MiniGameLauncher.launch(RuntimeEnvironment.getApplication(), spec, MiniGameTracker("sud", "g1", "Game", "test"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(50, SudModuleLoadingActivity.pendingProgress)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(SudModuleLoadingActivity::class.java, started).setup().get()

        // The next poll ends the session, which frees the install slot; the page shows why it failed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, DfmModuleInstaller.currentModule)
        val error = page.findViewById<TextView>(R.id.tv_error_message)
        assertTrue(error.isShown && error.text.isNotEmpty() && error.text == SudModuleLoadingActivity.pendingFailure)
    }
}
