package diag.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import crash.CrashReporter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared-init job (StartupTask kind 3, run by EventMapBuilder) follows the crash SDK's init state. */
@RunWith(RobolectricTestRunner.class)
public class StartupTaskTest {
    @After
    public void reset() {
        CrashReporter.initialized = false;
    }

    @Test
    public void sharedInitFlagFollowsSdkState() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("BuglySdkInfos", 0);

        CrashReporter.initialized = true;
        new StartupTask(context, 3).run();
        assertEquals("4.11.0a", prefs.getString("b218ad913b", null));

        CrashReporter.initialized = false;
        new StartupTask(context, 3).run();
        assertFalse(prefs.contains("b218ad913b"));
    }
}
