package com.obsator.page.settings

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.obsator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The language page's list, the one it fills, takes the whole page below the toolbar. */
@RunWith(RobolectricTestRunner::class)
class LanguageListFillsPageTest {
    @Test
    fun theFilledListTakesThePageBelowTheToolbar() {
        val page = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
        val root = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)

        assertEquals(1920 - page.findViewById<Toolbar>(R.id.toolbar).height, page.recyclerView.height)
    }
}
