package app.monitor5;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import carrier.CarrierInfo;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;

/**
 * What NetQualityEventListener measures of one OkHttp call: when each event happened (mark /
 * timeOf, elapsed-realtime ms), the request's URL parts, the connection's addresses, the costs and
 * counts summed over the call's attempts, and how it ended.
 */
public final class CallMetrics {
    /** The carrier the reports name; shared by all calls. */
    public static final CarrierInfo carrierInfo = new CarrierInfo();

    /** When the call started: elapsed realtime (for the timeouts) and wall clock (for the report). */
    public final long startTime = SystemClock.elapsedRealtime();
    public final long requestTimeMs = System.currentTimeMillis();

    private final Map<String, Long> marks = new ConcurrentHashMap<>();
    public final Set<String> hosts = new LinkedHashSet<>();

    public String method;
    public String originalUrl;
    public String host;
    public String path;
    public String queryString;
    public boolean isHttps;
    public String protocol;

    public String hostIp;
    public int hostPort;
    public String clientIp;
    public int clientPort;

    public int statusCode;
    public boolean hasRedirect;
    public boolean canceled;
    public int resultCode;
    public String endEvent;
    public IOException error;
    public long totalCostMs;

    public long dnsCount;
    public long dnsCostMs;
    public long connectCount;
    public long connectCostMs;
    public long sslCount;
    public long sslCostMs;
    public int acquiredCount;
    public long requestCostMs;
    public long waitCostMs;
    public long responseCostMs;
    public long firstPackageCostMs;
    public long requestByteCount;
    public long responseByteCount;

    /** Notes the time of an event; a repeated event (a retry) keeps its latest time. */
    public void mark(String event) {
        marks.put(event, SystemClock.elapsedRealtime());
    }

    /** When the event was last marked, or null if it never was. */
    public Long timeOf(String event) {
        return marks.get(event);
    }

    /** True when both ends were marked and the end is not before the start. */
    public static boolean hasInterval(Long end, Long start) {
        return end != null && start != null && end >= start;
    }

    /** The request's method and URL parts (taken again when the headers go out). */
    public void recordRequest(String event, Request request) {
        if (request == null) {
            return;
        }
        HttpUrl url = request.url();
        method = request.method();
        if (originalUrl == null) {
            originalUrl = url.toString();
        }
        host = url.host();
        path = url.encodedPath();
        String query = url.encodedQuery();
        queryString = query != null ? query : "";
        isHttps = url.isHttps();
    }

    /** One connect attempt: its protocol, its cost from connectStart, and its error if it failed. */
    public void recordConnect(boolean failed, InetSocketAddress address, Protocol protocol, IOException error) {
        if (protocol != null) {
            this.protocol = protocol.toString();
        }
        Long start = timeOf("connectStart");
        Long end = timeOf(failed ? "connectFailed" : "connectEnd");
        if (hasInterval(end, start)) {
            connectCount++;
            connectCostMs += end - start;
        }
        if (failed && error != null) {
            this.error = error;
        }
    }

    /** A host name the call went through (DNS lookups, connect addresses); the first one stands for host until the request names it. */
    public synchronized void addHost(String name) {
        if (name == null || name.isEmpty()) {
            return;
        }
        hosts.add(name);
        if (host == null) {
            host = name;
        }
    }

    /** The call is over: how it ended, with which error (null: none), and how long it took. */
    public void end(String event, IOException error) {
        endEvent = event;
        if (error != null) {
            this.error = error;
        }
        totalCostMs = SystemClock.elapsedRealtime() - startTime;
        resultCode = "callEnd".equals(event) && this.error == null ? 0 : -1;
    }

    @Override
    public String toString() {
        return "CallMetrics{" + method + " " + originalUrl + ", status=" + statusCode + ", end=" + endEvent
                + ", total=" + totalCostMs + "ms, dns=" + dnsCostMs + "ms/" + dnsCount + ", tcp=" + connectCostMs
                + "ms/" + connectCount + ", ssl=" + sslCostMs + "ms/" + sslCount + ", error=" + error + "}";
    }
}
