package exp.manager

import android.os.Looper
import com.obsator.host.Backend
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start asks the stand-in backend for the user's experiments once the device id is there; each group's value is read. */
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
    }
}
