package com.obsator.page.me

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obsator.page.settings.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Me tab's "About" row opens the about page (MeFragment binds it as its second entry). */
@RunWith(RobolectricTestRunner::class)
class MeFragmentEntriesTest {
    @Test
    fun aboutRowOpensAboutPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = ArrayList<View>()
        fragment.requireView().findViewsWithText(rows, "About", View.FIND_VIEWS_WITH_TEXT)
        (rows.single() as TextView).parent.let { it as View }.performClick()

        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aboutRowOpensAboutPageInAViewMadeAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MeFragment()
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Detached and attached again (as on the back stack): the fragment makes a new view.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = ArrayList<View>()
        fragment.requireView().findViewsWithText(rows, "About", View.FIND_VIEWS_WITH_TEXT)
        (rows.single() as TextView).parent.let { it as View }.performClick()

        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
