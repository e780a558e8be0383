package androidx.appcompat.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import app.shared.Wrapper2;
import httpdns.DnsCache;
import httpdns.HttpDnsState;
import media.HttpDnsClient;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The HTTP DNS client's connectivity receiver (c0 kind 4): the client refreshes only on a real change. */
@RunWith(RobolectricTestRunner.class)
public class c0ConnectivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final HttpDnsClient client = HttpDnsClient.getInstance();
    private final Intent broadcast = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
    private c0 receiver;

    @Before
    public void setUp() {
        c0.c = null;
        c0.d = null;
        c0.e_3 = true;
        client.cache = new DnsCache(new File(context.getCacheDir(), "dns-c0").getPath(), context);
        client.state = new HttpDnsState(0, false);
        client.handler = new Handler(Looper.getMainLooper());
        receiver = new c0(4);
        receiver.b = new Wrapper2((Object) client);
    }

    @After
    public void tearDown() {
        client.handler.removeCallbacksAndMessages(null);
        client.cache = null;
        client.state = null;
        client.handler = null;
    }

    private int deliver(NetworkInfo active) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(active);
        receiver.onReceive(context, broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        return client.state.round;
    }

    @Test
    public void refreshesOnChangeAndOnFirstLossOnly() {
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED);
        NetworkInfo lost = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 13, false, NetworkInfo.State.DISCONNECTED);
        assertEquals(1, deliver(mobile));
        // The same network again is no change.
        assertEquals(1, deliver(mobile));
        assertEquals(2, deliver(lost));
        // Only the first loss is reported until a connection re-arms it.
        assertEquals(2, deliver(lost));
        // After a loss the cache is empty, so the same network counts as new.
        assertEquals(3, deliver(mobile));
    }
}
