package ads.interstitial2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowApplication

/**
 * The interstitial on the app's return to the foreground (registered by the app's start, config on): the
 * return marks a show pending, the next resumed screen takes the mark and, with no ad loaded, asks a preload.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialOnReturnTest {
    @Test
    fun returnToTheForegroundTakesThePendingShowAndAsksAPreload() {
        val application = RuntimeEnvironment.getApplication()
        ShadowApplication.setProcessName(application.packageName)
        // The start registers the activity callbacks on the app object; here the host application hears the screens.
        application.registerActivityLifecycleCallbacks(InterstitialManager.activityCallbacks)
        rainbow.config.RainbowConfigManager.configCache["interstitial"] = "{\"enabled\":true}"

        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertTrue(InterstitialManager.pendingInterstitial && MaxInterstitialAdHelper.registeredAdUnitIds.isEmpty())
        Robolectric.buildActivity(FragmentActivity::class.java).setup()

        assertFalse(InterstitialManager.pendingInterstitial)
        assertTrue(MaxInterstitialAdHelper.registeredAdUnitIds.contains("18a2c53b121e9c7e"))
    }
}
