package com.obsator.page.feedback

import app.core.AppContext
import com.obsator.ObsaTorApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start (AppBootstrap.postInit, run on the main thread by ObsaTorApp.onCreate) is taken
 * once: the feedback screen then posts no second start off the main thread, and finds the start done
 * when it sends a feedback.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackStartTest {
    @Test
    fun feedbackFindsTheAppStartDone() {
        val application = RuntimeEnvironment.getApplication()
        val obsaTorApp = ObsaTorApp()
        val attach = android.content.ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", android.content.Context::class.java)
        attach.isAccessible = true
        attach.invoke(obsaTorApp, application)
        app.bootstrap2.AppBootstrap.appContext = application
        AppContext.applicationContext = obsaTorApp
        AppContext.app = application
        app.bootstrap2.AppBootstrap.postInit()

        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        assertTrue(FeedbackActivity.waitForReady(activity))
    }
}
