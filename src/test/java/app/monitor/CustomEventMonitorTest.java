package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import config.ConfigHolder;

import lifecycle.AppStatusHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import report.ExitReport;

/** Custom events go up in batches of 20, and what is open goes up when the app leaves the foreground. */
@RunWith(RobolectricTestRunner.class)
public class CustomEventMonitorTest {

    private static JSONObject event(int n) throws Exception {
        return new JSONObject().put("event_name", "e" + n);
    }

    @Test
    public void aFullBatchOrGoingToTheBackgroundSendsTheEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigHolder.appInstance = app;
        AppStatusHelper.init(app, false);
        CustomEventMonitor monitor = new CustomEventMonitor();
        monitor.start();
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();

        for (int i = 0; i < 19; i++) {
            monitor.addEvent(event(i));
        }
        assertEquals(19, monitor.events.length());
        ExitReport full = monitor.eventReport;
        monitor.addEvent(event(19));
        assertNull(monitor.events);
        assertEquals("sent", 2, full.header.uploadType);

        monitor.addEvent(event(20));
        ExitReport open = monitor.eventReport;
        page.pause().stop();
        assertNull(monitor.events);
        assertEquals("sent", 2, open.header.uploadType);
        monitor.stop();
    }
}
