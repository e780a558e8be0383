package tech.fendalix;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import dispatch.BackgroundWorker;
import reportserver.ReportServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Network-error reports held back while offline go to the reporter the start runs once the network is back, and only then. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorReportUtilsTest {

    /** The reports of the key that the started reporter has sent to the report server. */
    private static long reported(String key) {
        Looper worker = BackgroundWorker.instance.thread.getLooper();
        Shadows.shadowOf(worker).idle();
        Shadows.shadowOf(worker).idle();
        synchronized (ReportServer.class) {
            return ReportServer.received.stream().filter(report -> key.equals(report.get("eid"))).count();
        }
    }

    @Test
    public void cachedEventsAreReportedOnlyWhenTheNetworkComesBack() {
        String key = "dt_clck/booster/network_error_entrance";
        NetworkErrorReportCache.cache.clear();
        NetworkErrorReportUtils.updateNetworkStatus(false);
        NetworkErrorReportCache.addToCache(key, Collections.singletonMap("k", "v"));
        long reported = reported(key);

        NetworkErrorReportUtils.updateNetworkStatus(false);
        assertEquals(1, NetworkErrorReportCache.cache.size());

        NetworkErrorReportUtils.updateNetworkStatus(true);
        assertEquals(0, NetworkErrorReportCache.cache.size());
        assertEquals(reported + 1, reported(key));

        NetworkErrorReportCache.addToCache(key, Collections.emptyMap());
        NetworkErrorReportUtils.updateNetworkStatus(true);
        assertEquals("staying up flushes nothing", 1, NetworkErrorReportCache.cache.size());
        NetworkErrorReportCache.cache.clear();
    }
}
