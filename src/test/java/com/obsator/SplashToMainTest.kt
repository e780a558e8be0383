package com.obsator

import android.content.Intent
import android.os.Looper
import app.core.AppContext
import com.obsator.page.maintab.ObsaTorMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A launch with the splash ad off (no splash config stored): the splash opens the main screen and closes. */
@RunWith(RobolectricTestRunner::class)
class SplashToMainTest {
    @Test
    fun splashWithoutTheAdOpensTheMainScreenAndCloses() {
        val application = RuntimeEnvironment.getApplication()
        AppContext.app = application
        AppContext.applicationContext = application
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ObsaTorMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }
}
