package com.tencent.minigame.wrapper.extendcommon.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.minigame.wrapper.extendcommon.MiniGameBuilder;
import com.tencent.minigame.wrapper.extendcommon.MiniGameGlobal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The network kind the mini-game reports carry: wifi or the mobile generation, none when not connected. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTypeUtilTest {
    private ShadowConnectivityManager connectivity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MiniGameGlobal.INSTANCE.init(app, new MiniGameBuilder(app, "host", "ilink", 0, "ad"));
        connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private String typeOf(int type, int subtype) {
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
        return NetworkTypeUtil.INSTANCE.getNetworkType();
    }

    @Test
    public void reportsWifiOrTheMobileGeneration() {
        assertEquals("wifi", typeOf(ConnectivityManager.TYPE_WIFI, 0));
        assertEquals("2g", typeOf(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
        assertEquals("3g", typeOf(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA));
        assertEquals("4g", typeOf(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals("5g", typeOf(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR));
    }

    @Test
    public void noOrDisconnectedNetworkIsNone() {
        connectivity.setActiveNetworkInfo(null);
        assertEquals("none", NetworkTypeUtil.INSTANCE.getNetworkType());

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals("none", NetworkTypeUtil.INSTANCE.getNetworkType());
    }
}
