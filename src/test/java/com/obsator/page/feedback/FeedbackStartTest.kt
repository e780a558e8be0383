package com.obsator.page.feedback

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (AppBootstrap.postInit, run on the main thread by ObsaTorApp.onCreate) is taken
 * once: the feedback screen then posts no second start off the main thread, and finds the start done
 * when it sends a feedback.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackStartTest {
    @Test
    fun feedbackFindsTheAppStartDone() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        assertTrue(FeedbackActivity.waitForReady(activity))
    }
}
