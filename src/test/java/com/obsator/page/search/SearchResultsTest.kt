package com.obsator.page.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.obsator.booster.ServiceGameInfo
import com.obsator.host.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A search typed and sent from the keyboard, against the stand-in backend: the game found by its name fills the list; a search with no game shows the empty view. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest {
    @After
    fun tearDown() = Backend.unset()

    @Test
    fun foundGamesFillTheListAndNoGameShowsTheEmptyView() {
        Backend.start()
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

        search("arena", search) { search.resultAdapter.items.isNotEmpty() }
        assertEquals("Legends Arena", (search.resultAdapter.items.single() as ServiceGameInfo).gameName)

        search("nothing", search) { search.emptyView.isShown }
        assertTrue(search.resultAdapter.items.isEmpty())
    }

    private fun search(text: String, activity: SearchActivity, done: () -> Boolean) {
        activity.searchInput.setText(text)
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(text, done())
    }
}
