package com.obsator.page.search

import android.view.View
import app.search.GameItemViewHolder
import com.obsator.page.accelerate.BoostPageLaunch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
