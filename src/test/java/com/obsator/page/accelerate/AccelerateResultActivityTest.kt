package com.obsator.page.accelerate

import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import com.obsator.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The boost result screen loads its four Lottie animations from the app's assets; a missing one
 * fails in Lottie's default failure listener and the screen crashes on open.
 */
@RunWith(RobolectricTestRunner::class)
class AccelerateResultActivityTest {
    @Test
    fun opensWithItsAnimations() {
        val application = RuntimeEnvironment.getApplication()
        app.bootstrap2.AppBootstrap.appContext = application
        app.core.AppContext.applicationContext = application
        app.core.AppContext.app = application
        val activity = Robolectric.buildActivity(AccelerateResultActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        for (id in intArrayOf(R.id.lottie_progress, R.id.lottie_avatar, R.id.lottie_ping_trend, R.id.lottie_packet_loss_trend)) {
            assertNotNull(activity.findViewById<LottieAnimationView>(id).composition)
        }
    }
}
