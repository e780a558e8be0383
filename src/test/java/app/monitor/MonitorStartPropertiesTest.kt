package app.monitor

import com.bumptech.glide.e_2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start hands the monitor its context, app key and app id by property number (107, 100,
 * 101); from then on the monitor's app info is ready, which the crash module's unique id update
 * (BuglyIdManager.updateUniqueId) waits for. The shipped settings asset holds no ids (they default to
 * ""), so the two ids are handed here as the start hands them.
 */
@RunWith(RobolectricTestRunner::class)
class MonitorStartPropertiesTest {
    @Test
    fun theStartsPropertiesMakeTheMonitorReady() {
        e_2.e(100, "app-key")
        e_2.e(101, "app-id")

        assertTrue(AppUtils.getConfigErrors(), AppUtils.isAppInfoReady())
    }
}
