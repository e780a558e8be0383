package media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.hyhttpdns.dns.DnsHostResult;

import httpdns.DnsCache;
import httpdns.HttpDnsState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The booster's HTTP DNS cache: refresh rounds, expiry rounds and lookups (no network: IP literals). */
@RunWith(RobolectricTestRunner.class)
public class HttpDnsClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final HttpDnsClient client = HttpDnsClient.getInstance();
    private final List<Map<String, ?>> reports = new ArrayList<>();
    private File dir;

    @Before
    public void setUp() {
        dir = new File(context.getCacheDir(), "dns-test");
        client.cache = new DnsCache(dir.getPath(), context);
        client.state = new HttpDnsState(0, false);
        client.handler = new Handler(Looper.getMainLooper());
        client.cacheEnabled = true;
        client.metricReporter = (name, dimensions, values, extra) -> {
            reports.add(values);
            return kotlin.Unit.INSTANCE;
        };
    }

    @After
    public void tearDown() {
        client.handler.removeCallbacksAndMessages(null);
        client.cache = null;
        client.state = null;
        client.handler = null;
        client.metricReporter = null;
        client.cacheEnabled = false;
    }

    @Test
    public void refreshResolvesEveryCachedHostAgainSavesAndPlansTheNextRound() {
        client.cache.put("127.0.0.1", Collections.singletonList("10.0.0.9"), -1);
        client.refresh();

        DnsCache.Entry entry = client.cache.get("127.0.0.1");
        assertEquals(Collections.singletonList("127.0.0.1"), entry.ips);
        assertTrue(entry.expiresAt > System.currentTimeMillis());
        assertEquals(1, client.state.round);
        assertEquals(1, reports.size());
        assertEquals(0, reports.get(0).get("failed"));
        assertTrue(new File(dir, "httpdns_cache.json").isFile());
        assertTrue(client.handler.hasMessages(HttpDnsClient.MSG_REFRESH));

        client.state.refreshing = true;
        client.refresh();
        assertEquals("a round asked for while one runs is skipped", 1, client.state.round);
    }

    @Test
    public void lookupsUseAFreshAnswerAndFallBackOnAStaleOneWhenTheLookupFails() {
        client.cache.put("cached.invalid", Collections.singletonList("10.0.0.3"), 60_000);
        DnsHostResult cached = client.getHostWithSource("cached.invalid", 500, true);
        assertEquals(DnsHostResult.SOURCE_CACHE, cached.source);
        assertArrayEquals(new String[] {"10.0.0.3"}, cached.ips);

        client.cache.put("127.0.0.1", Collections.singletonList("10.0.0.4"), -1);
        DnsHostResult looked = client.getHostWithSource("127.0.0.1", 500, true);
        assertEquals(DnsHostResult.SOURCE_LOOKUP, looked.source);
        assertArrayEquals(new String[] {"127.0.0.1"}, looked.ips);

        client.cache.put("stale.invalid", Collections.singletonList("10.0.0.5"), -1);
        assertArrayEquals(new String[] {"10.0.0.5"}, client.getHostByName("stale.invalid", 500, true));
    }
}
