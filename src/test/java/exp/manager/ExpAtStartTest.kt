package exp.manager

import alsara.AlsaraManager
import android.os.Looper
import com.obsator.host.Backend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start asks the stand-in backend for the user's experiments once the device id is there, with the user header that names the device; each group's value is read. */
@RunWith(RobolectricTestRunner::class)
class ExpAtStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun unsetBackend() = Backend.unset()
    }

    @Test
    fun startFetchesTheExperiments() {
        for (i in 0 until 200) {
            if (ExpManager.ready) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(ExpManager.ready)
        assertTrue(ExpManager.expGroups.toString(), ExpManager.expGroups["server.exp_pz_interstitial_switch"] in setOf("on", "off"))
        // The groups were picked for this device: the request's header named its id.
        val alsara36 = AlsaraManager.getInstance().getAlsara36Cache()
        assertEquals(listOf(alsara36), Backend.server!!.state.experimentUsers.map { it["alsara"]?.asString })
    }
}
