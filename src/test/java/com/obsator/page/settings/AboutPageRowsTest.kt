package com.obsator.page.settings

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The about page's rows: "Privacy policy" opens the policy page; six quick taps on the logo open the debug page. */
@RunWith(RobolectricTestRunner::class)
class AboutPageRowsTest {
    @Test
    fun privacyRowOpensPolicyAndLogoTapsOpenDebug() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val rows = ArrayList<View>()
        activity.window.decorView.findViewsWithText(rows, "Privacy policy", View.FIND_VIEWS_WITH_TEXT)
        (rows.single().parent as View).performClick()
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy?.action)
        assertEquals(activity.privacyPolicyUrl, policy?.dataString)

        assertTrue(activity.privacyView.isShown)
        repeat(6) { activity.privacyView.performClick() }
        assertEquals(DebugActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
