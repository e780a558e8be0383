package tech.fendalix;

import static org.junit.Assert.assertEquals;

import analytics.Reporter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Network-error reports held back while offline go to the reporter once the network is back, and only then. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorReportUtilsTest {

    @Test
    public void cachedEventsAreReportedOnlyWhenTheNetworkComesBack() {
        Reporter.initialized = false; // before the reporter's init, its reports wait in pendingCallbacks
        NetworkErrorReportCache.cache.clear();
        NetworkErrorReportUtils.updateNetworkStatus(false);
        NetworkErrorReportCache.addToCache("dt_clck/booster/network_error_entrance", Collections.singletonMap("k", "v"));
        int reported = Reporter.pendingCallbacks.size();

        NetworkErrorReportUtils.updateNetworkStatus(false);
        assertEquals(1, NetworkErrorReportCache.cache.size());

        NetworkErrorReportUtils.updateNetworkStatus(true);
        assertEquals(0, NetworkErrorReportCache.cache.size());
        assertEquals(reported + 1, Reporter.pendingCallbacks.size());

        NetworkErrorReportCache.addToCache("dt_clck/booster/network_error_entrance", Collections.emptyMap());
        NetworkErrorReportUtils.updateNetworkStatus(true);
        assertEquals("staying up flushes nothing", 1, NetworkErrorReportCache.cache.size());
        NetworkErrorReportCache.cache.clear();
    }
}
