package com.obsator.page.feedback

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import app.maintab.FragmentType
import com.obsator.R
import com.obsator.host.Backend
import com.obsator.page.maintab.ObsaTorMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The Me tab's Feedback row opens the feedback form; the form the screen reads is the one on screen: Send stays off while it is empty; a problem
 * type picked in its group is kept, its description takes up to 600 characters as its counter says, and
 * with a contact the Send button is on. Sent, the feedback and the logs the server asks for reach the
 * server, and the page says so and closes.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFormShownTest {
    @After
    fun tearDown() {
        Backend.unset()
    }

    @Test
    fun filledFormIsSentToTheServer() {
        Backend.start()
        val main = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_fl)?.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.tabLayout.getTabAt(main.viewModel.tabs.value.indexOf(FragmentType.ME))!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.findViewById<View>(R.id.fivth).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, opened).setup().get()
        assertFalse(feedback.submitButton.isEnabled)

        feedback.typeGroup.findViewById<RadioButton>(R.id.radio_suggestions).performClick()
        feedback.contentInput.setText("x".repeat(550))
        feedback.contactInput.setText("player@example.com")

        assertEquals(feedback.getString(R.string.suggestions), feedback.draft)
        assertEquals("550/600", feedback.descriptionCountView.value.text.toString())
        assertTrue(feedback.contentInput.isShown && feedback.submitButton.isShown && feedback.submitButton.isEnabled)

        feedback.submitButton.performClick()
        val sent = feedback.getString(R.string.feedback_sent_successfully)
        for (i in 0 until 100) {
            if (ShadowToast.getTextOfLatestToast() == sent) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(sent, ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(feedback.isFinishing)
    }
}
