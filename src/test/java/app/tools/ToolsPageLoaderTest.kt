package app.tools

import com.obsator.compose.pages.tools.ToolsViewModel
import com.obsator.host.Backend
import com.obsator.host.MainThread
import com.obsator.page.maintab.ObsaTorMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import result.Failure
import result.Loaded

/** The tools page's load: cards by type with their payload, skipped entries keep their index; a failed answer keeps refreshing. */
@RunWith(RobolectricTestRunner::class)
class ToolsPageLoaderTest {
    @After
    fun tearDown() {
        Backend.unset()
    }

    @Test
    fun cardsFollowTheirTypeAndPayload() {
        Backend.start()
        val model = ToolsViewModel()
        MainThread.await { ToolsPageLoader(model).load(model, RefreshReason.LOAD_ACTION) }
        val state = model.state.value
        assertEquals(Loaded.INSTANCE, state.pageState)
        assertEquals(listOf("profile_0", "lottery_1", "guides_2", "apps_4"), state.items.map { (it as app.tools.ToolItem).id })
        assertTrue(state.items[0] is GameProfileItem && state.items[1] is LotteryItem && state.items[2] is FunctionGridItem && state.items[3] is AppGridItem)
        assertEquals(false, state.isRefreshing)
    }

    @Test
    fun failedAnswerIsAFailureAndKeepsRefreshing() {
        System.setProperty("obsator.api.host", "http://127.0.0.1:1")
        val model = ToolsViewModel()
        model.state.value = ToolsPageUiState.copy(model.state.value, null, 3)
        MainThread.await { ToolsPageLoader(model).load(model, RefreshReason.DO_REFRESH) }
        val state = model.state.value
        assertTrue(state.pageState is Failure)
        assertTrue(state.isRefreshing)
    }

    @Test
    fun aCardJumpToATabWithNoMainScreenShownOpensTheMainScreen() {
        Backend.start()
        val model = ToolsViewModel()
        MainThread.await { ToolsPageLoader(model).load(model, RefreshReason.LOAD_ACTION) }
        val lottery = model.state.value.items[1] as LotteryItem
        // No screen is shown, so the jump (from the application context) starts the main screen.
        model.onAction(JumpOut(JumpData("obsator://tabMe", JumpSource.LotteryBg, 1), lottery))
        val started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ObsaTorMainActivity::class.java.name, started.component!!.className)
    }
}
