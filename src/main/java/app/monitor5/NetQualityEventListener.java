/*
 * Times each phase of OkHttp calls and turns the results into queued network-quality records.
 * callStart creates a CallMetrics for a call, but only while enabled is true and the tracked-call
 * limit is not exceeded. The phase callbacks look up that entry with findMetrics, mark timestamps
 * and derive costs from the differences. callEnd and callFailed remove the entry, and so does
 * finishCalls, which checkTimeouts uses for stale calls. Each removed entry goes through
 * reportCall, which builds a JSON record and offers it to the reporter's queue.
 */
package app.monitor5;

import android.os.SystemClock;
import android.text.TextUtils;

import carrier.CarrierInfo;

import com.google.android.gms.internal.ads.xa0_2;
import com.google.android.gms.internal.play_billing.s1_2;

import core.Initializer;

import errors.ExceptionInfo;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger2;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import runtime.RuntimeInfo;

import session.SessionInfo;

import util.StringUtil;

public final class NetQualityEventListener extends EventListener
{
    /**
     * Holds in-flight tracked calls. callEnd, callFailed and finishCalls each take an entry out
     * with an atomic remove, so only one of them can obtain a given CallMetrics, and a call is
     * reported at most once.
     */
    public final ConcurrentHashMap<Call, CallMetrics> calls = new ConcurrentHashMap<>();
    public final xa0_2 reporter;
    /**
     * Starts false, so callStart tracks nothing until this flag is set to true.
     */
    public final AtomicBoolean enabled;
    public final io.bidmachine.internal.f0 flusher;
    
    /**
     * The reporter may be null. In that case callStart and checkTimeouts use a default
     * MonitorConfig2, and reportCall builds no record.
     */
    public NetQualityEventListener(xa0_2 reporter) {
        this.reporter = reporter;
        this.enabled = new AtomicBoolean(false);
        this.flusher = new io.bidmachine.internal.f0(this);
    }
    
    // Returns the host name of the address, or null when it is only a literal IP.
    public static String hostNameOf(final InetSocketAddress inetSocketAddress) {
        if (inetSocketAddress == null) {
            return null;
        }
        try {
            final InetAddress address = inetSocketAddress.getAddress();
            final String hostAddress = (address != null) ? address.getHostAddress() : null;
            final String hostString = inetSocketAddress.getHostString();
            // A host string that differs from its resolved IP text is a name and is returned. An
            // address created from a literal IP has equal strings and yields null, and so does an
            // unresolved address, whose host address is null. Any exception also yields null.
            if (!TextUtils.equals(hostAddress, hostString)) {
                return hostString;
            }
        }
        catch (Throwable e) {
        }
        return null;
    }
    
    /**
     * Returns null both for a null call and for a call never admitted at callStart, which makes
     * every phase handler below a no-op for untracked calls.
     */
    public final CallMetrics findMetrics(final Call call) {
        if (call == null) {
            return null;
        }
        return this.calls.get(call);
    }
    
    /**
     * Each call that is still in the map is ended with the event name forceCallEnd and no
     * exception, then reported. Calls already removed by callEnd or callFailed come back null from
     * remove and are skipped.
     */
    public final void finishCalls(final Set<Call> set) {
        if (set == null || set.isEmpty()) {
            return;
        }
        for (final Call call : set) {
            final CallMetrics metrics;
            if (call == null) {
                metrics = null;
            }
            else {
                metrics = this.calls.remove(call);
            }
            if (metrics != null) {
                metrics.end("forceCallEnd", null);
                this.reportCall(metrics);
            }
        }
    }
    
    @Override
    public final void callEnd(final Call call) {
        final CallMetrics metrics;
        if (call == null) {
            metrics = null;
        }
        else {
            metrics = this.calls.remove(call);
        }
        if (metrics == null) {
            return;
        }
        // The cancel state is read at end time, so a call canceled after it started is still
        // flagged here.
        metrics.canceled = call.isCanceled();
        metrics.mark("callEnd");
        metrics.end("callEnd", null);
        this.reportCall(metrics);
    }
    
    @Override
    public final void callFailed(final Call call, final IOException ex) {
        final CallMetrics metrics;
        if (call == null) {
            metrics = null;
        }
        else {
            metrics = this.calls.remove(call);
        }
        if (metrics == null) {
            return;
        }
        if (Logger2.debugEnabled) {
            Logger2.INSTANCE.v("VelleVel_net_quality", "callFailed, isCanceled: " + call.isCanceled() + ", " + ex);
        }
        // A 2xx call failing on a timeout or without a message is counted as a normal end.
        boolean canceled;
        // Example: status 200 with message "timeout", "deadline reached", or a null or empty
        // message sets canceled to true and is recorded as callEnd with the exception. Status 200
        // with any other message, or status 500 with "timeout", is recorded as callFailed. Status
        // 0, meaning no response headers were seen, is also callFailed unless the call was
        // canceled.
        if (!call.isCanceled()) {
            if (metrics.statusCode >= 200 && metrics.statusCode < 300) {
                final String message = ex.getMessage();
                if (!"timeout".equals(message) && !"deadline reached".equals(message) && !TextUtils.isEmpty(message)) {
                    canceled = false;
                }
                else {
                    canceled = true;
                }
            }
            else {
                canceled = false;
            }
        }
        else {
            canceled = true;
        }
        metrics.canceled = canceled;
        if (canceled) {
            metrics.mark("callEnd");
            metrics.end("callEnd", ex);
        }
        else {
            metrics.mark("callFailed");
            metrics.end("callFailed", ex);
        }
        this.reportCall(metrics);
    }
    
    @Override
    public final void callStart(final Call call) {
        final ConcurrentHashMap<Call, CallMetrics> calls = this.calls;
        CallMetrics metrics = null;
        // Calls are not tracked once more than the configured number are in flight.
        track: {
            if (call != null && this.enabled.get()) {
                try {
                    final xa0_2 reporter = this.reporter;
                    MonitorConfig2 monitorConfig2;
                    if (reporter != null) {
                        monitorConfig2 = (MonitorConfig2)reporter.c;
                    }
                    else {
                        monitorConfig2 = null;
                    }
                    // The reporter's MonitorConfig2 supplies the limit. Without a reporter or
                    // config, a freshly built default MonitorConfig2 is used.
                    final int maxTrackedCalls = (monitorConfig2 == null ? new MonitorConfig2() : monitorConfig2).maxTrackedCalls;
                    // The size is compared with > before the put. With a limit of 50, a map
                    // holding exactly 50 calls still admits one more, and the next call is
                    // refused.
                    if (calls.size() > maxTrackedCalls) {
                        break track;
                    }
                    metrics = new CallMetrics();
                }
                catch (Throwable e) {
                    // An exception while reading the config leaves metrics null, so the call goes
                    // untracked rather than failing the request.
                    break track;
                }
                try {
                    // If put throws, metrics is still non-null and gets marked below, but it stays
                    // out of calls, so no later event or end handler sees it.
                    calls.put(call, metrics);
                }
                catch (Throwable e) {
                }
            }
        }
        if (metrics == null) {
            return;
        }
        // This callStart timestamp is the base that responseHeadersStart uses for
        // firstPackageCostMs.
        metrics.mark("callStart");
        metrics.recordRequest("callStart", call.request());
        this.flusher.a();
    }
    
    @Override
    public final void connectEnd(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy, final Protocol protocol) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("connectEnd");
        // The first argument flags failure. connectFailed passes true together with its exception,
        // while this success path passes false and null.
        metrics.recordConnect(false, inetSocketAddress, protocol, null);
        metrics.addHost(hostNameOf(inetSocketAddress));
    }
    
    @Override
    public final void connectFailed(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy, final Protocol protocol, final IOException ex) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("connectFailed");
        metrics.recordConnect(true, inetSocketAddress, protocol, ex);
        metrics.addHost(hostNameOf(inetSocketAddress));
    }
    
    @Override
    public final void connectStart(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("connectStart");
        metrics.addHost(hostNameOf(inetSocketAddress));
    }
    
    @Override
    public final void connectionAcquired(final Call call, final Connection connection) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("connectionAcquired");
        // Counted before the socket check, so acquiredCount rises even when no socket is
        // available. reportCall relies on this count to decide is_reuse_connection.
        ++metrics.acquiredCount;
        if (connection != null) {
            final Socket socket = connection.socket();
            // Without a socket, the IP and port fields keep whatever values they held before.
            if (socket == null) {
                return;
            }
            final InetAddress inetAddress = socket.getInetAddress();
            String hostIp;
            if (inetAddress != null) {
                hostIp = inetAddress.getHostAddress();
            }
            else {
                // A socket with no remote address records an empty string rather than null.
                hostIp = "";
            }
            metrics.hostIp = hostIp;
            metrics.hostPort = socket.getPort();
            final InetAddress localAddress = socket.getLocalAddress();
            String clientIp;
            if (localAddress != null) {
                clientIp = localAddress.getHostAddress();
            }
            else {
                clientIp = "";
            }
            metrics.clientIp = clientIp;
            metrics.clientPort = socket.getLocalPort();
        }
    }
    
    @Override
    public final void connectionReleased(final Call call, final Connection connection) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("connectionReleased");
    }
    
    /**
     * With no reporter nothing is queued, and only the debug log runs.
     */
    public final void reportCall(final CallMetrics metrics) {
        final xa0_2 reporter = this.reporter;
        if (reporter != null) {
            final NetEventRecord netEventRecord = new NetEventRecord();
            netEventRecord.requestTimeMs = metrics.requestTimeMs;
            final IOException error = metrics.error;
            final boolean reused = false;
            netEventRecord.failed = error != null;
            // Any exception while filling the JSON is logged and swallowed. The record is still
            // queued afterwards, carrying whatever fields were set before the failure.
            try {
                final SessionInfo session = RuntimeInfo.session;
                final String sessionId = session.id;
                s1_2.j();
                Initializer.ensureInit();
                final Random random = BoundedJsonWriter.random;
                BoundedJsonWriter.init(s1_2.j());
                netEventRecord.stage = StageTracker.INSTANCE.getStage();
                session.update();
                app.monitor.DeviceIdProvider.getInstance().refresh();
                (netEventRecord.json = new JSONObject()).put("request_time_in_ms", netEventRecord.requestTimeMs);
                final JSONObject d = netEventRecord.json;
                String protocol;
                if (metrics.protocol != null) {
                    protocol = metrics.protocol;
                }
                else {
                    protocol = "";
                }
                d.put("protocol", protocol);
                netEventRecord.json.put("is_https", metrics.isHttps);
                final JSONObject d2 = netEventRecord.json;
                String host;
                if (metrics.host != null) {
                    host = metrics.host;
                }
                else {
                    host = "";
                }
                d2.put("host", host);
                final JSONObject d3 = netEventRecord.json;
                String path;
                if (metrics.path != null) {
                    path = metrics.path;
                }
                else {
                    path = "";
                }
                d3.put("path", path);
                final JSONObject d4 = netEventRecord.json;
                String queryString;
                if (metrics.queryString != null) {
                    queryString = metrics.queryString;
                }
                else {
                    queryString = "";
                }
                d4.put("query_string", queryString);
                netEventRecord.json.put("original_url", metrics.originalUrl);
                final JSONObject d5 = netEventRecord.json;
                String method;
                if (metrics.method != null) {
                    method = metrics.method;
                }
                else {
                    method = "";
                }
                d5.put("method", method);
                final JSONObject d6 = netEventRecord.json;
                String stage;
                if (netEventRecord.stage != null) {
                    stage = netEventRecord.stage;
                }
                else {
                    stage = "";
                }
                d6.put("stage", stage);
                // This is true only when no DNS, connect or TLS phase was counted and at least one
                // connection was acquired. In every other case the constant false is written.
                netEventRecord.json.put("is_reuse_connection", metrics.dnsCount <= 0 && metrics.connectCount <= 0 && metrics.sslCount <= 0 && metrics.acquiredCount > 0 ? true : reused);
                netEventRecord.json.put("is_canceled", metrics.canceled);
                netEventRecord.json.put("has_redirect", metrics.hasRedirect);
                netEventRecord.json.put("status_code", metrics.statusCode);
                netEventRecord.json.put("result_code", metrics.resultCode);
                netEventRecord.json.put("total_cost_in_ms", metrics.totalCostMs);
                // These are per-attempt averages using long division. Example: two DNS lookups of
                // 30 ms and 51 ms give dnsCostMs 81 and dnsCount 2, which is written as 40. A zero
                // count writes 0 instead of dividing.
                netEventRecord.json.put("dns_cost_in_ms", (metrics.dnsCount == 0L) ? 0L : (metrics.dnsCostMs / metrics.dnsCount));
                netEventRecord.json.put("tcp_cost_in_ms", (metrics.connectCount == 0L) ? 0L : (metrics.connectCostMs / metrics.connectCount));
                netEventRecord.json.put("ssl_cost_in_ms", (metrics.sslCount == 0L) ? 0L : (metrics.sslCostMs / metrics.sslCount));
                netEventRecord.json.put("request_cost_in_ms", metrics.requestCostMs);
                netEventRecord.json.put("wait_cost_in_ms", metrics.waitCostMs);
                netEventRecord.json.put("response_cost_in_ms", metrics.responseCostMs);
                netEventRecord.json.put("first_package_cost_in_ms", metrics.firstPackageCostMs);
                netEventRecord.json.put("request_byte_count", metrics.requestByteCount);
                netEventRecord.json.put("response_byte_count", metrics.responseByteCount);
                final JSONObject d7 = netEventRecord.json;
                String hostIp;
                if (metrics.hostIp != null) {
                    hostIp = metrics.hostIp;
                }
                else {
                    hostIp = "";
                }
                d7.put("host_ip", hostIp);
                netEventRecord.json.put("host_port", metrics.hostPort);
                final JSONObject d8 = netEventRecord.json;
                String clientIp;
                if (metrics.clientIp != null) {
                    clientIp = metrics.clientIp;
                }
                else {
                    clientIp = "";
                }
                d8.put("client_ip", clientIp);
                netEventRecord.json.put("client_port", metrics.clientPort);
                final CarrierInfo carrierInfo = CallMetrics.carrierInfo;
                // The operator name is read before the load calls below, whereas the operator and
                // country codes are each read right after a load.
                netEventRecord.json.put("client_operator", carrierInfo.getOperatorName());
                carrierInfo.load(s1_2.j());
                // The primary code is used unless it is empty, then the fallback. If both are
                // empty, the literal "unknown" is written.
                final String operatorCode = (String)(TextUtils.isEmpty((String)carrierInfo.operatorCode) ? carrierInfo.fallbackOperatorCode : carrierInfo.operatorCode);
                netEventRecord.json.put("client_operator_code", TextUtils.isEmpty(operatorCode) ? "unknown" : operatorCode);
                carrierInfo.load(s1_2.j());
                final String countryCode = (String)(TextUtils.isEmpty((String)carrierInfo.countryCode) ? carrierInfo.fallbackCountryCode : carrierInfo.countryCode);
                netEventRecord.json.put("client_country_code", TextUtils.isEmpty(countryCode) ? "unknown" : countryCode);
                netEventRecord.json.put("client_region_id", "unknown");
                // endEvent and error come from metrics.end, so a forced timeout end records
                // forceCallEnd with no exception.
                ExceptionInfo.putExceptionInfo(netEventRecord.json, metrics.endEvent, metrics.error);
                netEventRecord.json.put("user_custom", SystemStats.getInstance().getUserCustom());
            }
            catch (Throwable e) {
                Logger2.INSTANCE.e(new String[] { "VelleVel_net_quality_event", StringUtil.concatWithError("toMeta fail for ", e) });
            }
            // The reporter's queue is read as a ConcurrentLinkedQueue. Once its size reaches
            // maxBatchCount from the reporter's MonitorConfig2, reporter.b is called with the
            // reason "meet maxBatchCount".
            final ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue)reporter.b;
            queue.offer(netEventRecord);
            if (queue.size() >= ((MonitorConfig2)reporter.c).maxBatchCount) {
                reporter.b("meet maxBatchCount");
            }
        }
        if (Logger2.debugEnabled) {
            Logger2.INSTANCE.v("VelleVel_net_quality", "onCallFinished, data: " + metrics);
        }
    }
    
    @Override
    public final void dnsEnd(final Call call, final String domainName, final List<InetAddress> list) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("dnsEnd");
        // Example: dnsStart marked at 1000 and dnsEnd at 1040 adds 1 to dnsCount and 40 to
        // dnsCostMs. The count and cost change only when CallMetrics.hasInterval accepts both
        // timestamps, so repeated lookups accumulate toward the average computed in reportCall.
        final Long start = metrics.timeOf("dnsStart");
        final Long end = metrics.timeOf("dnsEnd");
        if (CallMetrics.hasInterval(end, start)) {
            metrics.dnsCount++;
            metrics.dnsCostMs += end - start;
        }
        // Both the name from dnsStart and the name from dnsEnd go through addHost, alongside the
        // names taken from connect events.
        metrics.addHost(domainName);
    }
    
    @Override
    public final void dnsStart(final Call call, final String domainName) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("dnsStart");
        metrics.addHost(domainName);
    }
    
    // Force-finishes calls that have been running longer than the timeout for their status.
    public final void checkTimeouts() {
        final ConcurrentHashMap<Call, CallMetrics> calls = this.calls;
        if (calls.isEmpty()) {
            return;
        }
        // A single clock snapshot is taken and shared by every entry in this pass.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final HashSet<Call> set = new HashSet<Call>();
        for (final Map.Entry<Call, CallMetrics> entry : calls.entrySet()) {
            final CallMetrics metrics = entry.getValue();
            final Call call = entry.getKey();
            if (metrics == null) {
                continue;
            }
            final xa0_2 reporter = this.reporter;
            MonitorConfig2 monitorConfig2;
            if (reporter != null) {
                monitorConfig2 = (MonitorConfig2)reporter.c;
            }
            else {
                monitorConfig2 = null;
            }
            if (monitorConfig2 == null) {
                monitorConfig2 = new MonitorConfig2();
            }
            long elapsed;
            // If the snapshot is earlier than a call's startTime, the clock is read again for that
            // entry instead of producing a negative elapsed time from the snapshot.
            if (elapsedRealtime < metrics.startTime) {
                elapsed = SystemClock.elapsedRealtime() - metrics.startTime;
            }
            else {
                elapsed = elapsedRealtime - metrics.startTime;
            }
            // The timeout is chosen by status. Status 0, meaning no response headers yet, and any
            // status outside 2xx and outside 400 and above use defaultTimeout. Status 204 and
            // anything of 400 or more use errorTimeout, and other 2xx codes use successTimeout.
            // Example: a 204 call running 5000 ms against an errorTimeout of 3000 is collected and
            // force-ended.
            if (metrics.statusCode != 0) {
                if (metrics.statusCode >= 400) {
                    if (elapsed < monitorConfig2.errorTimeout) {
                        continue;
                    }
                }
                else if (metrics.statusCode == 204) {
                    if (elapsed < monitorConfig2.errorTimeout) {
                        continue;
                    }
                }
                else if (metrics.statusCode >= 200 && metrics.statusCode < 300) {
                    if (elapsed < monitorConfig2.successTimeout) {
                        continue;
                    }
                }
                else if (elapsed < monitorConfig2.defaultTimeout) {
                    continue;
                }
            }
            else if (elapsed < monitorConfig2.defaultTimeout) {
                continue;
            }
            set.add(call);
        }
        if (Logger2.debugEnabled) {
            Logger2.INSTANCE.v("VelleVel_net_quality", "checkCallEnd, count: " + set.size());
        }
        // Calls that end normally between the scan and this point are already gone from the map,
        // so finishCalls skips them.
        this.finishCalls(set);
    }
    
    @Override
    public final void requestBodyEnd(final Call call, final long byteCount) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("requestBodyEnd");
        // requestCostMs spans from the start of the request headers to the end of the body. OkHttp
        // fires no body events for requests without a body, so such calls leave this cost
        // untouched.
        final Long start = metrics.timeOf("requestHeadersStart");
        final Long end = metrics.timeOf("requestBodyEnd");
        if (CallMetrics.hasInterval(end, start)) {
            metrics.requestCostMs = end - start;
        }
        // Request bytes accumulate across invocations, whereas responseBodyEnd overwrites
        // responseByteCount with the latest count.
        metrics.requestByteCount += byteCount;
    }
    
    @Override
    public final void requestBodyStart(final Call call) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("requestBodyStart");
    }
    
    @Override
    public final void requestHeadersEnd(final Call call, final Request request) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("requestHeadersEnd");
        // The request is recorded again here because headers can differ from the request seen at
        // callStart. The event name tells recordRequest which stage supplied it.
        metrics.recordRequest("requestHeadersEnd", request);
    }
    
    @Override
    public final void requestHeadersStart(final Call call) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("requestHeadersStart");
    }
    
    @Override
    public final void responseBodyEnd(final Call call, final long byteCount) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("responseBodyEnd");
        final Long start = metrics.timeOf("responseHeadersStart");
        final Long end = metrics.timeOf("responseBodyEnd");
        if (CallMetrics.hasInterval(end, start)) {
            metrics.responseCostMs = end - start;
        }
        metrics.responseByteCount = byteCount;
    }
    
    @Override
    public final void responseBodyStart(final Call call) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("responseBodyStart");
    }
    
    @Override
    public final void responseHeadersEnd(final Call call, final Response response) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("responseHeadersEnd");
        if (response != null) {
            // This status code later decides how callFailed classifies a failure and which timeout
            // checkTimeouts applies. hasRedirect, once set, stays true for the rest of the call.
            metrics.statusCode = response.code();
            if (response.isRedirect()) {
                metrics.hasRedirect = true;
            }
        }
    }
    
    @Override
    public final void responseHeadersStart(final Call call) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("responseHeadersStart");
        // Example: callStart at 0, requestBodyEnd at 120 and responseHeadersStart at 300 give a
        // waitCostMs of 180 and a firstPackageCostMs of 300. Without a requestBodyEnd mark, only
        // firstPackageCostMs can be set.
        final Long headersStart = metrics.timeOf("responseHeadersStart");
        final Long bodyEnd = metrics.timeOf("requestBodyEnd");
        if (CallMetrics.hasInterval(headersStart, bodyEnd)) {
            metrics.waitCostMs = headersStart - bodyEnd;
        }
        final Long callStart = metrics.timeOf("callStart");
        if (CallMetrics.hasInterval(headersStart, callStart)) {
            metrics.firstPackageCostMs = headersStart - callStart;
        }
    }
    
    @Override
    public final void secureConnectEnd(final Call call, final Handshake handshake) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("secureConnectEnd");
        // TLS handshakes are summed and counted like DNS, so reportCall writes the average
        // handshake time per counted handshake.
        final Long start = metrics.timeOf("secureConnectStart");
        final Long end = metrics.timeOf("secureConnectEnd");
        if (CallMetrics.hasInterval(end, start)) {
            metrics.sslCount++;
            metrics.sslCostMs += end - start;
        }
    }
    
    @Override
    public final void secureConnectStart(final Call call) {
        final CallMetrics metrics = this.findMetrics(call);
        if (metrics == null) {
            return;
        }
        metrics.mark("secureConnectStart");
    }
}
