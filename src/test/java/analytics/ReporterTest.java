package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import app.monitor.ReportConfig;
import app.tracking.TrackerRegistry;
import app.tracking.ViewTracker;

import dispatch.BackgroundWorker;
import filters.BaseFilter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reportserver.ReportServer;

/** Event reports go out with the page the user is on; fields that are no report field are packed into otherinfo. */
@RunWith(RobolectricTestRunner.class)
public class ReporterTest {
    private static final String URL = "https://report.example/pz";

    private static void drainWorker() {
        shadowOf(BackgroundWorker.instance.thread.getLooper()).idle();
        shadowOf(BackgroundWorker.instance.thread.getLooper()).idle();
    }

    private static Map<String, String> received(String event) {
        synchronized (ReportServer.class) {
            for (Map<String, String> report : ReportServer.received) {
                if (event.equals(report.get("eid"))) {
                    return report;
                }
            }
        }
        return null;
    }

    @Test
    public void reportsCarryTheCurrentPageAndPackOtherFields() {
        // Reporter.init's own steps (its report settings come from the app's config asset, not here).
        Application app = RuntimeEnvironment.getApplication();
        ViewTracker tracker = (ViewTracker) TrackerRegistry.getOrCreate("default");
        tracker.init(app, new ReportConfig("pz", "0", "1.06.05_106050_343", "", "", URL), new BaseFilter(7));
        app.registerActivityLifecycleCallbacks(new com.bumptech.glide.b(tracker, 1));
        Reporter.initialized = true;

        Robolectric.buildActivity(Activity.class).setup();
        drainWorker();
        Map<String, String> common = new LinkedHashMap<>();
        common.put("uid", "7");
        common.put("k", "v");
        Reporter.report("test_page_event", common);
        drainWorker();

        Map<String, String> report = received("test_page_event");
        assertNotNull(report);
        assertEquals(URL, report.get("url"));
        assertEquals(Activity.class.getName(), report.get("curpage"));
        assertEquals("7", report.get("uid"));
        assertTrue(report.get("otherinfo"), report.get("otherinfo").startsWith("{\"k\":\"v\""));
        Reporter.initialized = false;
    }
}
