package com.seldenia.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.booster5.BoosterSettings;
import com.seldenia.booster.dto.BoostConfig;
import com.seldenia.booster.dto.ClientConfig;
import com.seldenia.booster.dto.Observatory;
import com.seldenia.booster.dto.StartAccRes;
import com.seldenia.booster.dto.Status;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start answer's boost config mode 1 makes the VPN service accelerate every app (its "global" start flag),
 * whatever the game entry says.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalModeStartTest {

    @After
    public void tearDown() {
        BoosterSettings.INSTANCE.setMode(0);
    }

    @Test
    public void boostConfigModeOneStartsTheServiceGlobal() {
        Application app = RuntimeEnvironment.getApplication();
        HuHuSolteZo.INSTANCE.setContext(app);
        BoostConfig config = new BoostConfig("", "", "", Collections.emptyList(), false, 1,
                new Observatory("", 60L, 0), null);
        BoosterSettings.INSTANCE.applyBoostConfig(
                new StartAccRes(new ClientConfig("", 0, "", null), true, "", new Status(0, ""), config));

        HuHuSolteZo.INSTANCE.startVpnServiceInner("com.example.game", null);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BoosterService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.game", started.getStringExtra("game"));
        assertTrue(started.getBooleanExtra("global", false));
    }
}
