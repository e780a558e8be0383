package com.obsator.page.accelerate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.boost2.BoostTimer;
import com.obsator.booster.SolteZoStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The result screen opened on a boost that is already connected (onCreate's updateUI with no package or
 * node yet) starts the boost timer rather than failing.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectedStatusTimerTest {
    @After
    public void tearDown() {
        BoostTimer.INSTANCE.stop();
        huhu.BoosterSdk.initialized = false;
    }

    @Test
    public void connectedStatusWithoutPackageStartsTheBoostTimer() {
        // The SDK counts as set up, so opening the screen does not sign in.
        huhu.BoosterSdk.initialized = true;
        AccelerateResultActivity activity = BoostPageLaunch.open(BoostPageLaunch.game(), false).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.updateUI(new SolteZoStatus.Connecting(30, 0, 0f), false, null, null);

        assertTrue(BoostTimer.INSTANCE.getRunning());
    }
}
