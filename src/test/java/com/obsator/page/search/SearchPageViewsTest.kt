package com.obsator.page.search

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The search page's own views are the ones on screen: the page focuses its input, its result list shows, and the header's Cancel leaves. */
@RunWith(RobolectricTestRunner::class)
class SearchPageViewsTest {
    @Test
    fun theInputAndListThePageReadsAreOnScreenAndCancelLeaves() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

        assertTrue(search.searchInput.isShown && search.searchInput.isFocused)
        assertTrue(search.resultList.isShown)
        assertEquals("Cancel", search.searchButton.text.toString())
        search.searchButton.performClick()
        assertTrue(search.isFinishing)
    }
}
