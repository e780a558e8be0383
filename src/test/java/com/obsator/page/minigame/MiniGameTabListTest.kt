package com.obsator.page.minigame

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ClickableElement
import androidx.compose.material3.TextElement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AbstractComposeView
import app.dfm.MiniGameRuntimeHolder
import app.maintab.FragmentType
import com.obsator.R
import com.obsator.host.Backend
import com.obsator.minigame.dfm.SudModuleLoadingActivity
import com.obsator.page.maintab.ObsaTorMainActivity
import com.obsator.sudgame.runtime.SudMiniGameRuntime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The main screen's mini-games tab shows the server's home page games, and a card's play goes through
 * the launch steps to the module loading page and, the module installed, starts the game in the SUD
 * runtime; without a server, the tab shows the no-network page.
 */
@RunWith(RobolectricTestRunner::class)
class MiniGameTabListTest {
    @After
    fun tearDown() {
        Backend.unset()
    }

    private val texts = ArrayList<String>()
    private val clicks = ArrayList<ClickableElement>()

    /** Opens the main screen's mini-games tab and reads its texts and clicks once [wanted] is among them (or after five seconds). */
    private fun openTab(wanted: String) {
        val main = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_fl)?.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.tabLayout.getTabAt(main.viewModel.tabs.value.indexOf(FragmentType.MINIGAMES))!!.select()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is AbstractComposeView) {
                fun node(node: Any) {
                    (node as? ComposeUiNode)?.modifier?.any { if (it is TextElement) texts += it.text; if (it is ClickableElement) clicks += it; false }
                    view.applier.childrenOf(node).forEach { node(it) }
                }
                node(view)
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        for (i in 0 until 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            texts.clear()
            clicks.clear()
            collect(main.window.decorView)
            if (wanted in texts) break
        }
    }

    @Test
    fun tabShowsTheHomePageGamesAndPlayOpensTheLoadingPage() {
        Backend.start()
        openTab("Block Puzzle")
        assertTrue(texts.toString(), "Block Puzzle" in texts && "Tiny Knights" in texts)

        clicks.first().click()
        val application = shadowOf(RuntimeEnvironment.getApplication())
        for (i in 0 until 50) {
            if (application.peekNextStartedActivity() != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(SudModuleLoadingActivity::class.java.name, application.nextStartedActivity?.component?.className)

        // The module installed, the SUD runtime (the stand-in) starts the game.
        for (i in 0 until 50) {
            if (MiniGameRuntimeHolder.runtime != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("mg101", (MiniGameRuntimeHolder.runtime as SudMiniGameRuntime).startedGame)
    }

    @Test
    fun withoutServerTheTabShowsTheNoNetworkPage() {
        System.setProperty("obsator.api.host", "http://127.0.0.1:1")
        openTab("Retry")
        assertTrue(texts.toString(), "Network error" in texts && "Retry" in texts)
    }
}
