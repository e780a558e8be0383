package tech.fendalix;

import static org.junit.Assert.assertEquals;

import app.report.ObsaTorReporter;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Network-error reports held back while offline go to the reporter the start runs once the network is back, and only then. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorReportUtilsTest {

    /** Before the start's ReportConfigHandler inits it, the reporter keeps each report in its queue. */
    private static int pending() throws Exception {
        Field queue = ObsaTorReporter.class.getDeclaredField("pendingReports");
        queue.setAccessible(true);
        return ((List<?>) queue.get(null)).size();
    }

    @Test
    public void cachedEventsAreReportedOnlyWhenTheNetworkComesBack() throws Exception {
        NetworkErrorReportCache.cache.clear();
        NetworkErrorReportUtils.updateNetworkStatus(false);
        NetworkErrorReportCache.addToCache("dt_clck/booster/network_error_entrance", Collections.singletonMap("k", "v"));
        int reported = pending();

        NetworkErrorReportUtils.updateNetworkStatus(false);
        assertEquals(1, NetworkErrorReportCache.cache.size());

        NetworkErrorReportUtils.updateNetworkStatus(true);
        assertEquals(0, NetworkErrorReportCache.cache.size());
        assertEquals(reported + 1, pending());

        NetworkErrorReportCache.addToCache("dt_clck/booster/network_error_entrance", Collections.emptyMap());
        NetworkErrorReportUtils.updateNetworkStatus(true);
        assertEquals("staying up flushes nothing", 1, NetworkErrorReportCache.cache.size());
        NetworkErrorReportCache.cache.clear();
    }
}
