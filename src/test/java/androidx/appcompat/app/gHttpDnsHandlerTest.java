package androidx.appcompat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import httpdns.DnsCache;
import httpdns.HttpDnsState;

import java.io.File;
import java.util.Collections;

import media.HttpDnsClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The HTTP DNS client's handler (kind 3, as the booster's DNS set-up builds it on the worker looper) dispatches by
 * code: 0 runs a refresh round, 1 an expiry round, any other code nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class gHttpDnsHandlerTest {
    private final HttpDnsClient client = HttpDnsClient.getInstance();

    @After
    public void tearDown() {
        client.handler.removeCallbacksAndMessages(null);
        client.handler = null;
        client.cache = null;
        client.state = null;
    }

    @Test
    public void whatZeroRefreshesWhatOneExpiresAndOtherCodesAreIgnored() {
        Context context = RuntimeEnvironment.getApplication();
        client.cache = new DnsCache(new File(context.getCacheDir(), "dns-g").getPath(), context);
        client.state = new HttpDnsState(0, false);
        Looper looper = HttpDnsClient.workerThread.getLooper();
        g handler = new g(3, looper, client);
        client.handler = handler;

        handler.sendEmptyMessage(HttpDnsClient.MSG_REFRESH);
        shadowOf(looper).idle();
        assertEquals(1, client.state.round);

        client.cache.put("old.example", Collections.singletonList("10.0.0.1"), -1);
        handler.sendEmptyMessage(2);
        shadowOf(looper).idle();
        assertEquals(1, client.state.round);
        assertTrue(client.cache.hosts().contains("old.example"));

        handler.sendEmptyMessage(HttpDnsClient.MSG_EXPIRE);
        shadowOf(looper).idle();
        assertFalse(client.cache.hosts().contains("old.example"));
    }
}
