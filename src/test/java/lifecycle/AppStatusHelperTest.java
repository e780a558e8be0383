package lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.lifecycle.ActivityCallbacks;

/** Monitors registered with AppStatusHelper hear the app go to the foreground and back as activities start and stop. */
@RunWith(RobolectricTestRunner.class)
public class AppStatusHelperTest {

    @Test
    public void startingAndStoppingTheLastActivityFlipsTheStateOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AppStatusHelper.init(app, false);
        List<String> events = new ArrayList<>();
        AppStatusHelper.register(new ActivityCallbacks() {
            @Override
            public void onForeground() {
                events.add("foreground");
            }

            @Override
            public void onBackground() {
                events.add("background");
            }
        });

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start().resume();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start().resume();
        assertTrue(AppStatusHelper.isForeground());
        assertSame(second.get(), AppStatusHelper.currentActivityRef.get());

        first.pause().stop();
        assertTrue(AppStatusHelper.isForeground());
        second.pause().stop();
        assertFalse(AppStatusHelper.isForeground());
        assertEquals(List.of("foreground", "background"), events);
    }
}
