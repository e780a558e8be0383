package com.bumptech.glide;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.compose.foundation.lazy.layout.c_2;
import androidx.compose.foundation.lazy.layout.z;
import com.obsator.booster.AccRequestActivity;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.booster.Zone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

/**
 * A boost that opens no accelerate page (f.B) asks for the VPN permission for the game's package:
 * the pending request, whose result is reported as boost_package_name, holds the package name.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestPackageTest {
    @Test
    public void thePermissionIsAskedForTheGamesPackage() {
        Application application = RuntimeEnvironment.getApplication();
        ShadowVpnService.setPrepareResult(new Intent());
        Zone zone = new Zone("eu", "Europe");
        ServiceGameInfo game = new ServiceGameInfo("7", Collections.emptyMap(), Collections.emptyMap(), "icon",
                Collections.singletonList(zone), Collections.emptyList(), Collections.emptyMap(), 1,
                Collections.emptyMap(), "https://desc/7", null, "com.example.game", "https://dl/7",
                Collections.emptyList(), "Game", "Tag", "About", new ArrayList<>(), zone, 7, new LinkedHashMap<>());

        f.B(application, game, false);

        c_2 request = (c_2) ((z) AccRequestActivity.Companion.getResultCallback()).target;
        assertEquals("com.example.game", request.c);
    }
}
