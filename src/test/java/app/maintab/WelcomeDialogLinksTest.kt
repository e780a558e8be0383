package app.maintab

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.obsator.R
import com.obsator.page.maintab.ObsaTorMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen's first-start welcome dialog links its privacy policy and agreement to their pages. */
@RunWith(RobolectricTestRunner::class)
class WelcomeDialogLinksTest {
    @Test
    fun welcomeTextLinksThePolicyPages() {
        val activity = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup().get()

        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.context_tv)
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        links.forEach { it.onClick(text) }
        val opened = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), opened.map { it?.action })
        assertEquals(setOf("privacy-policy.html", "license-service-agreement.html"), opened.map { it?.data?.lastPathSegment }.toSet())
    }

    @Test
    fun welcomeDialogGoesWithItsScreen() {
        val controller = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
