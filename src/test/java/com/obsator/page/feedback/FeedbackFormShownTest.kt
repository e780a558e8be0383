package com.obsator.page.feedback

import android.widget.RadioButton
import com.obsator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The feedback form the screen reads is the one on screen: a problem type picked in its group is kept,
 * its description takes up to 600 characters as its counter says, and with a contact the Send button is on.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFormShownTest {
    @Test
    fun pickedTypeAndTypedTextEnableTheShownSendButton() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

        feedback.typeGroup.findViewById<RadioButton>(R.id.radio_suggestions).performClick()
        feedback.contentInput.setText("x".repeat(550))
        feedback.contactInput.setText("player@example.com")

        assertEquals(feedback.getString(R.string.suggestions), feedback.draft)
        assertEquals("550/600", feedback.descriptionCountView.value.text.toString())
        assertTrue(feedback.contentInput.isShown && feedback.submitButton.isShown && feedback.submitButton.isEnabled)
    }
}
