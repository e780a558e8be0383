package app.accelerate.result

import android.os.Looper
import app.booster.callback.BoosterAccStatusListener
import app.booster2.ConnectCallback
import app.booster2.SolteZoManager
import booster.GameRecord
import com.obsator.booster.Zone
import com.obsator.page.accelerate.AccelerateResultActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The boost page adds its network listener to its booster's listeners, which hear the booster SDK's
 * acceleration events: a network loss reported during a boost reaches the page.
 */
@RunWith(RobolectricTestRunner::class)
class BoostPageNetworkListenerTest {
    @Test
    fun boostPageHearsItsBoostersNetworkLoss() {
        val page = Robolectric.buildActivity(AccelerateResultActivity::class.java).create().get()
        val zone = Zone("eu-1", "Europe")
        val record = GameRecord("1001", "com.example.game", listOf(zone), emptyList(), zone)
        val booster = huhu.BoosterSdk()
        val manager = SolteZoManager(record)
        manager.solteZo = booster
        page.solteZo = manager
        page.setupNetworkStatusListener()

        BoosterAccStatusListener(record, booster, ConnectCallback(0L, manager), null).onNetworkUnavailable("network lost")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(page.networkConnected)
    }
}
