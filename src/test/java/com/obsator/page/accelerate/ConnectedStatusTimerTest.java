package com.obsator.page.accelerate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.boost2.BoostTimer;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.booster.SolteZoStatus;
import com.obsator.booster.Zone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Application application = RuntimeEnvironment.getApplication();
        app.bootstrap2.AppBootstrap.appContext = application;
        app.core.AppContext.applicationContext = application;
        app.core.AppContext.app = application;
        // The SDK counts as set up, so opening the screen does not sign in.
        huhu.BoosterSdk.initialized = true;
        Zone zone = new Zone("node-1", "Node 1");
        ServiceGameInfo game = new ServiceGameInfo("7", Collections.emptyMap(), Collections.emptyMap(), "",
                Collections.singletonList(zone), Collections.emptyList(), Collections.emptyMap(), 0,
                Collections.emptyMap(), "", null, "com.example.game", "", Collections.emptyList(), "Game", "", "",
                new ArrayList<>(), zone, 7, new LinkedHashMap<>());
        Intent intent = new Intent(application, AccelerateResultActivity.class).putExtra("extra_game_info", game);
        AccelerateResultActivity activity =
                Robolectric.buildActivity(AccelerateResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.updateUI(new SolteZoStatus.Connecting(30, 0, 0f), false, null, null);

        assertTrue(BoostTimer.INSTANCE.getRunning());
    }
}
