package com.obsator.page.search

import android.os.Looper
import android.view.View
import app.boost2.BoostTimer
import app.search.GameBoostCallback
import app.search.GameItemViewHolder
import com.obsator.page.accelerate.BoostPageLaunch
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A search result row shows the views the result list binds: the game's icon, name, tag and its boost button. */
@RunWith(RobolectricTestRunner::class)
class SearchResultRowShownTest {
    @Test
    fun aResultRowShowsTheBoundIconNameTagAndButton() {
        val game = BoostPageLaunch.game()
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.appendResults(listOf(game))
        search.resultList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        search.resultList.layout(0, 0, 1080, 1920)

        val row = search.resultList.findViewHolderForAdapterPosition(0) as GameItemViewHolder
        assertEquals(game.gameName, row.nameView.text.toString())
        assertTrue(row.getIconView().isShown && row.nameView.isShown && row.detailView.isShown && row.boostButton.isShown)
    }

    @Test
    fun aRowBoundAgainKeepsOneBoostTimeListenerAndNoneAfterTheScreenCloses() {
        val game = BoostPageLaunch.game()
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val search = controller.get()
        fun layOut() {
            search.resultList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            search.resultList.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        fun rowListeners() = BoostTimer.listeners.count { it is GameBoostCallback && it.holder.activity === search }
        search.appendResults(listOf(game))
        layOut()
        // A second search with the same result binds the row again.
        search.resetSearch()
        search.appendResults(listOf(game))
        layOut()
        assertEquals(1, rowListeners())

        controller.pause().stop().destroy()
        assertEquals(0, rowListeners())
    }
}
