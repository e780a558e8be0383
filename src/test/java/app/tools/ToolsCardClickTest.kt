package app.tools

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ClickableElement
import androidx.compose.foundation.text.TextFieldElement
import androidx.compose.material3.TextElement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AbstractComposeView
import app.maintab.FragmentType
import com.obsator.R
import com.obsator.host.Backend
import com.obsator.page.maintab.ObsaTorMainActivity
import com.obsator.page.settings.WebViewActivity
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
 * The main screen's tools tab shows the server's tool cards; a tap on its game card (its Card's click)
 * opens the card's link; a player tag typed into the game card and bound ("pz_uti") shows on the card.
 */
@RunWith(RobolectricTestRunner::class)
class ToolsCardClickTest {
    @After
    fun tearDown() {
        Backend.unset()
    }

    @Test
    fun toolsTabShowsTheCardsAndACardOpensItsLink() {
        Backend.start()
        val main = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_fl)?.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.tabLayout.getTabAt(main.viewModel.tabs.value.indexOf(FragmentType.TOOLS))!!.select()
        val texts = ArrayList<String>()
        val clicks = ArrayList<ClickableElement>()
        var field: TextFieldElement? = null
        var fieldAt = -1
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is AbstractComposeView) {
                fun node(node: Any) {
                    (node as? ComposeUiNode)?.modifier?.any {
                        if (it is TextElement) texts += it.text
                        if (it is ClickableElement) clicks += it
                        if (it is TextFieldElement) { field = it; fieldAt = clicks.size }
                        false
                    }
                    view.applier.childrenOf(node).forEach { node(it) }
                }
                node(view)
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        fun scanUntil(done: () -> Boolean) {
            for (i in 0 until 50) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
                texts.clear()
                clicks.clear()
                collect(main.window.decorView)
                if (done()) break
            }
        }
        scanUntil { clicks.isNotEmpty() }
        assertTrue(texts.toString(), "Game profile" in texts && "Daily draw" in texts && "Hero guide" in texts)

        clicks.first().click()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started?.component?.className)
        assertEquals("https://guide.example/profile", started?.getStringExtra("extra_url"))

        // The game card's player tag: typed, then bound with the button beside it.
        field!!.type("#2PQ8")
        clicks[fieldAt].click()
        scanUntil { "#2PQ8" in texts }
        assertTrue(texts.toString(), "#2PQ8" in texts)
    }
}
