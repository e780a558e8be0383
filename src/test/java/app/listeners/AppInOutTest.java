package app.listeners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import app.booster.diagnostics.DisconnectMonitor;
import app.core.PZActivityManager;
import app.init.AppBootstrap;
import app.splash2.AppStateRegistry;
import com.seldenia.booster.HuHuSolteZo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's activity callbacks (registered by ObsaTorApp.onCreate) tell the booster and the
 * disconnect monitor when the app goes out (its last activity stops) and comes back in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInOutTest {

    @After
    public void tearDown() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(PZActivityManager.lifecycleCallbacks);
        HuHuSolteZo.INSTANCE.setAppForeground(true);
        DisconnectMonitor.monitorState.setForeground(true);
        DisconnectMonitor.cancelAllChecks();
    }

    @Test
    public void theBoosterHearsTheAppGoOutAndComeBackIn() {
        Application application = RuntimeEnvironment.getApplication();
        application.registerActivityLifecycleCallbacks(PZActivityManager.lifecycleCallbacks);
        // The app's start reaches AppBootstrap, which registers its in/out observers.
        AppBootstrap.log.logRaw(4, "start");

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause().stop();
        assertFalse(HuHuSolteZo.isAppForeground);
        assertFalse(DisconnectMonitor.monitorState.getForeground());
        assertTrue(AppStateRegistry.isBackground);

        controller.start();
        assertTrue(HuHuSolteZo.isAppForeground);
        assertTrue(DisconnectMonitor.monitorState.getForeground());
        assertFalse(AppStateRegistry.isBackground);
        controller.stop().destroy();
    }
}
