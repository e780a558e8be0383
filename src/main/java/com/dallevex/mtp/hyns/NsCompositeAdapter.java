/*
 * Implements several interfaces and plain methods that each give their own meaning to two untyped
 * fields, delegate and extra, by casting them. Examples are an HttpDnsClient with a listener map
 * for DNS calls, a TraceSession for request timing and failure reports, a LooperMonitor with a
 * RecordIndex for writing main-loop message history as JSON, and a ThreadStats for process and
 * thread bookkeeping. An instance only works for methods whose casts match what its constructor
 * stored; any other call fails with ClassCastException. The request callbacks work together:
 * onCancel stamps the session start and records step 100 through onProgress, onProgress collects
 * step times until step 112 arrives, and onResponse and onError measure elapsed time from that
 * same start. Some methods fill a field on first use, such as the handler, the backend map or the
 * latch, and keep it for later calls.
 */
package com.dallevex.mtp.hyns;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Matrix;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.graphics.TypefaceCompat;
import androidx.graphics.shapes.PointTransformer;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.hyhttpdns.dns.DnsHostResult;
import media.HttpDnsClient;
import com.dallevex.hyhttpdns.dns.o_2;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;
import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.dallevex.mtp.hyns.wup.WupException;
import com.ixtatix.huya.star.listener.StarResultListener;

import app.monitor.CacheRecord;
import monitor.FabHelper;
import app.monitor.LooperMonitor;
import app.monitor.MessageBuilder;
import app.monitor.QueueEntry;
import app.monitor.RecordIndex;
import app.monitor.ReportUtils;
import app.monitor.StackRecord;
import app.monitor.StackTraceTrimmer;
import app.monitor.ThreadStats;

import api.StatusException;
import app.booster.core.DetectStepTask;
import app.booster.core.NoOpHttpDnsListener;
import cache.ServiceHolder;
import cache.StackTraceProcessor;
import callback.ResultListener;
import callback.ResultSession;
import app.base.DelegateBase;
import click.ClickCallback;
import compose.ComposeProvider;
import app.dns.DnsSingletons;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.data.exception.NoParserException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.NullResponseException;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.ReqInterceptException;
import link.LinkException;
import format.Formats;
import func.Mapper;
import func.PairConsumer;
import geometry.Offsets;
import hosts.HostResult;
import hosts.HostsChangeListener;
import com.android.volley.TimeoutError;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import jq.Log2;
import app.log.LogHolder;
import app.alvinia.ReportChecker;
import app.alvinia.RequestTypeUtil;
import app.push.LorvaVelException;
import kotlin.reflect.KClass;
import report.DetectReport;
import runnables.IndexedRunnable;
import signal.SignalError705;
import debug.trace.StackTraceFilter;
import startup.TaskEntry;
import storage.CrashStorage;
import tasks.PendingTask;
import app.referrer.DispatchTask;
import app.referrer.TraceSession;
import transport.BaseTransporter;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NsCompositeAdapter
implements StackTraceFilter,
d0_2,
PairConsumer,
NSDnsApi,
ResultListener,
LinkListener,
StackTraceProcessor,
PointTransformer {

    /**
     * Role slot whose type depends on the method called: an HttpDnsClient, ThreadStats,
     * LooperMonitor, list of TaskEntry, Context, Handler, float[2] buffer and more. addListener
     * and getHandler replace it on first use.
     */
    public Object delegate;
    /**
     * Companion slot, also cast per method: a ConcurrentHashMap cache, TraceSession, RecordIndex,
     * CountDownLatch, backend Map, Matrix and more. flushListeners and createBackendFactory store
     * a value here that later calls then reuse.
     */
    public Object extra;

    /**
     * Leaves both slots null, so any method that casts and then dereferences them throws
     * NullPointerException until they are set.
     */
    public NsCompositeAdapter() {
    }

    /**
     * Stores both slots unchecked; the caller must pair the types that the intended method casts
     * to.
     */
    public NsCompositeAdapter(Object delegate, Object extra) {
        this.delegate = delegate;
        this.extra = extra;
    }

    /**
     * Keeps one ServiceHolder per Java class in the ConcurrentHashMap held in extra and returns
     * that holder's provider, creating it through the ClickCallback in delegate on a miss.
     */
    @Override
    public ComposeProvider getOrCreateProvider(KClass baseClassRef) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) extra;
        Class javaClass = ReportUtils.getJavaClass(baseClassRef);
        ServiceHolder holder = (ServiceHolder) concurrentHashMap.get(javaClass);
        // The fast path makes no ClickCallback call once a holder for the class is cached.
        if (null == holder) {
            holder = new ServiceHolder((ComposeProvider) ((ClickCallback) delegate).create(baseClassRef));
            // Two threads can both miss and each build a holder. putIfAbsent returns the one
            // stored first, and the caller adopts it, so every caller for a class gets the same
            // provider and the extra one is dropped.
            ServiceHolder previous = (ServiceHolder) concurrentHashMap.putIfAbsent(javaClass, holder);
            if (previous != null) {
                holder = previous;
            }
        }
        return holder.provider;
    }

    /**
     * Adds one entry per item: the Mapper in extra gives the key and the Mapper in delegate gives
     * the value. A repeated key overwrites the earlier value.
     */
    @Override
    public void accept(Object map, Object item) {
        ((Map) map).put(((Mapper) extra).apply(item), ((Mapper) delegate).apply(item));
    }

    /**
     * Registers a new NoOpHttpDnsListener with the client in place of the caller's listener. The
     * pair is kept in extra, keyed by the caller's listener, so removeHostsChangeListener can find
     * the wrapper it registered.
     */
    @Override
    public boolean addHostsChangeListener(HostsChangeListener listener) {
        NoOpHttpDnsListener dnsListener = new NoOpHttpDnsListener();
        ((ConcurrentHashMap) extra).put(listener, dnsListener);
        return ((HttpDnsClient) delegate).addHostsChangeListener(dnsListener);
    }

    /**
     * Records a thread only after startProcess has stored a positive pid, a positive start time
     * and a process name; earlier calls are logged and then dropped.
     */
    public void recordNewThread(int code, String threadName, String detail, String stack) {
        Log2.debug("new thread %s", threadName);
        ThreadStats statistics = (ThreadStats) delegate;
        // Each thread name maps to a three-element array of detail, stack and the code passed
        // through Formats.join with an empty string; a repeated name overwrites the earlier array.
        if (statistics.pid > 0L && statistics.startTime > 0L && (String) statistics.processName != null) {
            // The thread map is created on the first accepted call.
            if ((HashMap) statistics.threads == null) {
                statistics.threads = new HashMap();
            }
            ((HashMap) statistics.threads).put(threadName, new String[] {
                detail,
                stack,
                Formats.join(code, "")
            });
        }
    }

    /**
     * Records a success with failure kind 0, only when the transport is a DelegateBase; other
     * transports are ignored.
     */
    @Override
    public void onResponse(NSFunction nSFunction, NSResponse nSResponse, BaseTransporter baseTransporter) {
        TraceSession session = (TraceSession) this.extra;
        // Dereferences the session so that a null extra fails here, before any timing work is
        // done.
        session.getClass();
        if (baseTransporter instanceof DelegateBase) {
            long currentTime = System.currentTimeMillis();
            // Elapsed time is wall-clock milliseconds since session.startTime, which onCancel
            // sets, cut down to an int.
            int elapsed = (int)(currentTime - session.startTime);
            ReportChecker checker = ReportChecker.getInstance();
            long startTime = session.startTime;
            long firstTime = checker.firstTime;
            long lastTime = checker.lastTime;
            // handleTime is the ReportChecker's first-to-last span, counted only if the two marks
            // are in order and lie strictly inside this request's window. For example, start 1000,
            // first 1200, last 1500 and now 2000 give 300; a first mark of 900 gives 0.
            long handleTime = firstTime < lastTime && firstTime > startTime && lastTime < currentTime ? lastTime - firstTime : 0L;
            // The recorded code is the response's code, or 0 when the response is null.
            session.record(nSFunction, RequestTypeUtil.getRequestType((DelegateBase) baseTransporter, nSFunction), 0, nSResponse != null ? nSResponse.code : 0, elapsed, handleTime);
        }
    }

    /**
     * Writes the message now being handled as [wallTime, threadTime, tag, name] under
     * "current_item", and also stores the times and tag back into the monitor's current
     * QueueEntry.
     */
    public void putCurrentItem(JSONObject jSONObject) throws JSONException {
        LooperMonitor monitor = (LooperMonitor) delegate;
        QueueEntry entry = monitor.current;
        // If either start stamp is zero, subtracting it from a clock would give a large
        // meaningless value, so both durations are set to zero instead.
        if (monitor.startTime == 0L || monitor.threadTime == 0L) {
            entry.wallTime = 0L;
            entry.threadTime = 0L;
        } else {
            // monitor.startTime and monitor.threadTime must come from uptimeMillis and
            // currentThreadTimeMillis, because those are the clocks they are subtracted from here.
            entry.wallTime = SystemClock.uptimeMillis() - monitor.startTime;
            entry.threadTime = SystemClock.currentThreadTimeMillis() - monitor.threadTime;
        }
        entry.tag = monitor.tag;
        JSONArray jSONArray = new JSONArray();
        jSONArray.put(entry.wallTime);
        jSONArray.put(entry.threadTime);
        jSONArray.put(entry.tag);
        // The record lookup uses the epoch clock, unlike the two durations above.
        long currentTime = System.currentTimeMillis();
        long duration = entry.wallTime;
        CacheRecord cacheRecord = ((RecordIndex) extra).lookup(currentTime);
        // The name is kept only if the record's timestamp lies within wallTime of now. For
        // example, wallTime 40 with a record 25 ms old keeps the name, a record 60 ms old gives an
        // empty string, and wallTime 0 keeps only an exact match.
        jSONArray.put(cacheRecord != null && Math.abs(currentTime - cacheRecord.timestamp) <= duration ? cacheRecord.name : "");
        jSONObject.put("current_item", jSONArray);
    }

    /**
     * Resets the trace session for a new request: stamps startTime, records the connection type
     * and the ICMP and TCP detection results, and then records step 100.
     */
    @Override
    public void onCancel(NSFunction nSFunction) {
        String currentConnectType;
        TraceSession session = (TraceSession) this.extra;
        session.getClass();
        session.startTime = System.currentTimeMillis();
        ((NSTimeSyncApi) ServiceRegistry.lruStore.getService(NSTimeSyncApi.class)).getEpochTime();
        NSDetectNetMgr netMgr = NSDetectNetMgr.getInstance();
        // Reading under the detectResult lock keeps toKey from running while other code holding
        // that lock changes it.
        synchronized (netMgr.detectResult) {
            currentConnectType = netMgr.detectResult.toKey();
        }
        session.connectType = currentConnectType;
        session.networkState = NSDetectNetMgr.getInstance().getIcmpResult();
        session.networkDetail = NSDetectNetMgr.getInstance().getTcpResult();
        // Step 100 is the base that every offset in onProgress is measured from, so it must be
        // recorded before step 112 arrives.
        this.onProgress(nSFunction, 100);
    }

    /**
     * Returns true whenever ThreadStats lacks a positive pid, a positive start time or a name,
     * which is exactly the opposite of recordNewThread's guard. The pid argument is only logged.
     */
    public boolean isProcessEnd(long pid) {
        Log2.debug("process end %d", pid);
        ThreadStats statistics = (ThreadStats) delegate;
        return statistics.pid <= 0L
                || statistics.startTime <= 0L
                || (String) statistics.processName == null;
    }

    /**
     * Calls copy() on the builder in delegate and puts the value into the result under the key
     * string held in extra, then returns that result rather than the delegate.
     */
    @Override
    public MessageBuilder g(com.google.android.gms.internal.measurement.p_2 value) {
        MessageBuilder builder = ((MessageBuilder) delegate).copy();
        builder.put((String) extra, value);
        return builder;
    }

    /**
     * Passes straight through to the HttpDnsClient in delegate.
     */
    @Override
    public String[] getHostByName(String host, long timeout, boolean useCache) {
        return ((HttpDnsClient) delegate).getHostByName(host, timeout, useCache);
    }

    @Override
    public Map getHostByNames(ArrayList<String> hosts, long timeout, boolean useCache) {
        // Passes straight through to the HttpDnsClient in delegate.
        return ((HttpDnsClient) delegate).getHostByNames(hosts, timeout, useCache);
    }

    /**
     * Unlike the other lookups, this one goes through HttpDnsClient.getInstance() rather than
     * delegate. Each DnsHostResult becomes a HostResult with the same ips and a converted source.
     */
    @Override
    public Map getHostByNamesWithSource(ArrayList<String> hosts, long timeout, boolean useCache) {
        try {
            Map<String, DnsHostResult> map = HttpDnsClient.getInstance().getHostByNamesWithSource(hosts, timeout, useCache);
            HashMap hashMap = new HashMap();
            for (String str: map.keySet()) {
                DnsHostResult dnsResult = map.get(str);
                HostResult hostResult = new HostResult();
                hostResult.ips = dnsResult.ips;
                hostResult.source = androidx.constraintlayout.core.d_2.b(dnsResult.source);
                hashMap.put(str, hostResult);
            }
            // The HashMap holds one HostResult for each host key returned by the client.
            return hashMap;
        } catch (Exception e) {
            // Any exception, including a null map or a null entry, is logged and turned into an
            // empty map, so callers see the same result as a lookup that found nothing.
            LogHolder.app.logPlainFormatted("getHostByNamesWithSource", "error: %s", new Object[] {
                e.toString()});
            return new HashMap();
        }
    }

    /**
     * Converts the client's result the same way as getHostByNamesWithSource, but without a try
     * block: a null result throws NullPointerException to the caller.
     */
    @Override
    public HostResult getHostWithSource(String host, long timeout, boolean useCache) {
        DnsHostResult dnsResult = ((HttpDnsClient) delegate).getHostWithSource(host, timeout, useCache);
        HostResult hostResult = new HostResult();
        hostResult.ips = dnsResult.ips;
        hostResult.source = androidx.constraintlayout.core.d_2.b(dnsResult.source);
        return hostResult;
    }

    /**
     * Stores pid, name and start time into ThreadStats only when processName equals the target
     * name in extra; other processes are logged and skipped. The method returns true either way,
     * and a null processName throws NullPointerException.
     */
    public boolean startProcess(long pid, long startTime, String processName) {
        Log2.debug("new process %s", processName);
        if (!processName.equals((String) extra)) {
            return true;
        }
        ThreadStats statistics = (ThreadStats) delegate;
        statistics.pid = pid;
        statistics.processName = processName;
        statistics.startTime = startTime;
        return true;
    }

    /**
     * Records a failure only for DelegateBase transports. handleTime is computed as in onResponse,
     * and the exception is then sorted twice, once into a failure kind and once into a numeric
     * error code, before both go to session.record.
     */
    @Override
    public void onError(NSFunction nSFunction, LinkException exception, BaseTransporter baseTransporter) {
        TraceSession session = (TraceSession) this.extra;
        session.getClass();
        // A NoAvailableNetworkException passed in directly is not recorded at all; the same type
        // found as the root cause still maps to 702 below.
        if (baseTransporter instanceof DelegateBase && !(exception instanceof NoAvailableNetworkException)) {
            long currentTime = System.currentTimeMillis();
            ReportChecker checker = ReportChecker.getInstance();
            long startTime = session.startTime;
            long firstTime = checker.firstTime;
            long lastTime = checker.lastTime;
            long handleTime;
            if (firstTime < lastTime && firstTime > startTime && lastTime < currentTime) {
                handleTime = lastTime - firstTime;
            } else {
                handleTime = 0L;
            }
            int elapsed = (int)(currentTime - startTime);
            int requestType = RequestTypeUtil.getRequestType((DelegateBase) baseTransporter, nSFunction);
            // LinkUtils.unwrapCause is applied once to get the cause and once more to get the root
            // that the checks below examine. If there is no cause, the kind is -10 and the code is
            // 998.
            Throwable cause = LinkUtils.unwrapCause(exception);
            int failureKind;
            // Kinds: 3 for a LorvaVelException with type 9 and code -4, 1 for any other
            // LorvaVelException, 2 for a WupException with a negative code, 0 for one with a
            // non-negative code, and 4 for any other root.
            if (cause == null) {
                failureKind = -10;
            } else {
                Throwable rootCause = LinkUtils.unwrapCause(cause);
                if (rootCause instanceof LorvaVelException) {
                    LorvaVelException lorvaVelException = (LorvaVelException) rootCause;
                    if (lorvaVelException.ErrorType == 9 && lorvaVelException.ErrorCode == -4) {
                        failureKind = 3;
                    } else {
                        failureKind = 1;
                    }
                } else if (rootCause instanceof WupException) {
                    if (((WupException) rootCause).code < 0) {
                        failureKind = 2;
                    } else {
                        failureKind = 0;
                    }
                } else {
                    failureKind = 4;
                }
            }

            int errorCode;
            if (cause == null) {
                errorCode = 998;
            } else {
                Throwable rootCause = LinkUtils.unwrapCause(cause);
                if (rootCause instanceof LorvaVelException) {
                    LorvaVelException lorvaVelException = (LorvaVelException) rootCause;
                    int signalCode = lorvaVelException.ErrorCode;
                    int signalType = lorvaVelException.ErrorType;
                    String errorString;
                    // Each listed signal code picks a fixed description string that is used only
                    // in the log line below; unlisted codes log "unknown". The stored errorCode is
                    // the signal code itself, so this switch changes nothing that gets recorded.
                    switch (signalCode) {
                        case -10606: {
                            errorString = "DNS\u5931\u8d25";
                            break;
                        }
                        case -10504: {
                            errorString = "\u89e3\u6790\u6d41\u6d88\u606f\u5931\u8d25";
                            break;
                        }
                        case -10195: {
                            errorString = "\u8bfb\u53d6HTTP\u54cd\u5e94\u72b6\u6001\u7801\u5931\u8d25";
                            break;
                        }
                        case -10194: {
                            errorString = "HTTP\u5934\u548c\u6d88\u606f\u4f53\u7ed3\u675f\u4e0d\u5b8c\u6574";
                            break;
                        }
                        case -10091: {
                            errorString = "socket\u63a5\u6536\u5f02\u5e38";
                            break;
                        }
                        case -10092: {
                            errorString = "socket\u53d1\u9001\u5f02\u5e38";
                            break;
                        }
                        case -10093: {
                            errorString = "noop\u670d\u52a1\u5668\u8d85\u65f6";
                            break;
                        }
                        case -10088: {
                            errorString = "socket\u975e\u963b\u585e\u5199\u7f51\u7edc\u5f02\u5e38";
                            break;
                        }
                        case -10089: {
                            errorString = "socket\u8bfb\u53d6\u5f02\u5e38";
                            break;
                        }
                        case -10090: {
                            errorString = "socket\u5173\u95ed";
                            break;
                        }
                        case -10087: {
                            errorString = "socket\u5c31\u7eea\u5f02\u5e38";
                            break;
                        }
                        case -10086: {
                            errorString = "socket\u7f51\u7edc\u72b6\u6001\u53d8\u5316";
                            break;
                        }
                        case -503: {
                            errorString = "\u957f/\u77ed\u8fde\u63a5\u4efb\u52a1\u8d85\u65f6";
                            break;
                        }
                        case -502: {
                            errorString = "\u957f/\u77ed\u8fde\u63a5\u8bfb\u5199\u7f51\u7edc\u8d85\u65f6";
                            break;
                        }
                        case -501: {
                            errorString = "\u957f/\u77ed\u8fde\u63a5\u63a5\u6536\u5305\u8d85\u65f6";
                            break;
                        }
                        case -500: {
                            errorString = "\u957f/\u77ed\u8fde\u63a5\u9996\u5305\u5f02\u5e38";
                            break;
                        }
                        case -14: {
                            errorString = "\u4efb\u52a1channel_id\u5f02\u5e38";
                            break;
                        }
                        case -13: {
                            errorString = "\u4efb\u52a1\u5728\u4e00\u6bb5\u65f6\u95f4\u5185\u8fbe\u5230cgi\u9891\u7387\u9650\u5236\u9608\u503c";
                            break;
                        }
                        case -12: {
                            errorString = "\u4efb\u52a1\u53c2\u6570\u914d\u7f6e\u9519\u8bef";
                            break;
                        }
                        case -10: {
                            errorString = "\u4fe1\u4ee4\u672a\u521d\u59cb\u5316\u65f6\u8fdb\u884c\u8bf7\u6c42";
                            break;
                        }
                        case -9: {
                            errorString = "\u4efb\u52a1\u7ba1\u7406\u5668\u88ab\u91cd\u7f6e";
                            break;
                        }
                        case -7: {
                            errorString = "\u672c\u5730\u4efb\u52a1\u88ab\u53d6\u6d88";
                            break;
                        }
                        case -6: {
                            errorString = "\u7f51\u7edc\u4e0d\u53ef\u7528";
                            break;
                        }
                        case -5: {
                            errorString = "\u4efb\u52a1\u901a\u9053\u9009\u62e9\u9519\u8bef";
                            break;
                        }
                        case -4: {
                            errorString = "\u672c\u5730\u9632\u96ea\u5d29\u88ab\u89e6\u53d1";
                            break;
                        }
                        case -3: {
                            errorString = "\u672c\u5730\u5f00\u59cb\u4efb\u52a1\u5931\u8d25";
                            break;
                        }
                        case -2: {
                            errorString = "\u672c\u5730\u4efb\u52a1\u91cd\u8bd5";
                            break;
                        }
                        case -1: {
                            errorString = "\u672c\u5730\u4efb\u52a1\u8d85\u65f6";
                            break;
                        }
                        default: {
                            errorString = "unknown";
                            break;
                        }
                    }
                    // Logs the environment name, signal type, signal code and description under
                    // the NetService tag.
                    LogHolder.app.logPlainFormatted("NetService", "\u3010%s-mars\u901a\u9053\u9519\u8bef\u3011:\u9519\u8bef\u7c7b\u578b:%d, \u9519\u8bef\u7801:%d, \u4fe1\u606f\uff1a%s", new Object[] {
                            NetConfig.getInstance().envName, signalType, signalCode, errorString});
                    new StringBuilder().append("mars\u901a\u9053\u9519\u8bef, \u7c7b\u578b:").append(signalType).append(", \u9519\u8bef\u7801:").append(signalCode).append(", \u63cf\u8ff0: ").append(errorString);
                    errorCode = lorvaVelException.ErrorCode;
                } else {
                    // Volley subclasses are tested before VolleyError, so TimeoutError gives 600,
                    // AuthFailureError 602, NoConnectionError 603 and NetworkError 604, with 606
                    // left for any other VolleyError. A WupException passes on its own code, and
                    // unlisted types give 999.
                    errorCode = rootCause instanceof WupException ? ((WupException) rootCause).code : (rootCause instanceof TimeoutError ? 600 : (rootCause instanceof AuthFailureError ? 602 : (rootCause instanceof NoConnectionError ? 603 : (rootCause instanceof NetworkError ? 604 : (rootCause instanceof VolleyError ? 606 : (rootCause instanceof com.dallevex.mtp.data.exception.DataException ? 703 : (rootCause instanceof DataNetworkException ? 700 : (rootCause instanceof NoAvailableNetworkException ? 702 : (rootCause instanceof NSException ? 704 : (rootCause instanceof SignalError705 ? 705 : (rootCause instanceof NoParserException ? 801 : (rootCause instanceof ParseException ? 802 : (rootCause instanceof NullResponseException ? 901 : (rootCause instanceof com.dallevex.mtp.data.exception.ValidationException ? 903 : (rootCause instanceof CacheNotFoundError ? 904 : (rootCause instanceof ReqInterceptException ? 906 : 999))))))))))))))));
                }
            }
            session.record(nSFunction, requestType, failureKind, errorCode, elapsed, handleTime);
            // After recording, a handleTime over 30 s ends the method, so no detect report is
            // submitted for that request.
            if (handleTime > 30000L) {
                return;
            }
            // Submits only when onProgress has already created a detect report for this session.
            if ((DetectReport) session.detectReport != null) {
                session.submit(nSFunction);
            }
        }
    }

    /**
     * Traces of at most 1024 frames are returned unchanged. Longer ones go to the filters in
     * delegate in order, stopping once a result has 1024 frames or fewer; if none gets there, the
     * StackTraceTrimmer in extra trims the last result. For example, 3000 frames and a first
     * filter returning 800 stop after that filter.
     */
    @Override
    public StackTraceElement[] filterStackTrace(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceFilter[] filters = (StackTraceFilter[]) delegate;
        StackTraceElement[] trimmed = elements;
        for (int i = 0; i < filters.length; ++i) {
            StackTraceFilter filter = filters[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = filter.filterStackTrace(elements);
        }
        if (trimmed.length > 1024) {
            return ((StackTraceTrimmer) extra).trim(trimmed);
        }
        return trimmed;
    }

    /**
     * delegate starts as the shared Collections.EMPTY_LIST. It is compared by identity and swapped
     * for a private ArrayList on the first add, because adding to EMPTY_LIST throws
     * UnsupportedOperationException. The method synchronizes on this instance.
     */
    public synchronized void addListener(DispatchTask dispatchTask, boolean blocking) {
        if (Collections.EMPTY_LIST == (List) delegate) {
            delegate = new ArrayList();
        }
        ((List) delegate).add(new TaskEntry(dispatchTask, blocking));
    }

    /**
     * Writes the monitor's 100-slot ring buffer from oldest to newest under "excuted_queue": first
     * from the write index to the end, then from 0 up to the index. For example, index 30 gives
     * slots 30 to 99 and then 0 to 29; null slots are skipped.
     */
    public void putExecutedQueue(JSONObject jSONObject) throws JSONException {
        LooperMonitor monitor = (LooperMonitor) delegate;
        QueueEntry[] history = monitor.buffer;
        // enabled is set to true while the buffer is copied and back to false afterwards;
        // compareAndSet makes no change when the flag already holds the other value.
        monitor.enabled.compareAndSet(false, true);
        ArrayList<QueueEntry> arrayList = new ArrayList<QueueEntry>();
        for (int i = monitor.index; i < 100; ++i) {
            QueueEntry entry = history[i];
            if (entry == null) continue;
            arrayList.add(entry.clone());
        }
        for (int i = 0; i < monitor.index; ++i) {
            QueueEntry entry = history[i];
            if (entry == null) continue;
            arrayList.add(entry.clone());
        }
        // Pending samples become one extra entry of type 1, holding the total wall and thread
        // time, the last name, the sample count and the current time.
        int pendingCount = monitor.sampleCount;
        if (pendingCount >= 1) {
            QueueEntry queueEntry = new QueueEntry();
            queueEntry.wallTime = monitor.totalWallTime;
            queueEntry.threadTime = monitor.totalThreadTime;
            queueEntry.tag = monitor.lastName;
            queueEntry.type = 1;
            queueEntry.count = pendingCount;
            queueEntry.timestamp = System.currentTimeMillis();
            arrayList.add(queueEntry);
        }
        monitor.enabled.compareAndSet(true, false);
        JSONArray jSONArray = new JSONArray();
        if (arrayList.size() > 0) {
            for (QueueEntry queueEntry : arrayList) {
                JSONArray entryArray = new JSONArray();
                entryArray.put(queueEntry.wallTime);
                entryArray.put(queueEntry.threadTime);
                entryArray.put(queueEntry.tag);
                entryArray.put(queueEntry.type);
                entryArray.put(queueEntry.count);
                // Only type 0 entries get a name: the RecordIndex entry for their timestamp, kept
                // if it is within 200 ms. The type 1 summary always gets an empty string.
                if (queueEntry.type == 0) {
                    long timestamp = queueEntry.timestamp;
                    CacheRecord cacheRecord = ((RecordIndex) extra).lookup(timestamp);
                    entryArray.put(cacheRecord != null && Math.abs(timestamp - cacheRecord.timestamp) <= 200L ? cacheRecord.name : "");
                } else {
                    entryArray.put("");
                }
                jSONArray.put(entryArray);
            }
        }
        jSONObject.put("excuted_queue", jSONArray);
    }

    /**
     * Lists the messages still waiting in the monitored looper's queue as [time, count, value,
     * name, flags, depth] under "excuting_queue". Any Throwable from the reflective walk is
     * swallowed and leaves the array empty.
     */
    public void putExecutingQueue(JSONObject jSONObject) throws JSONException {
        LooperMonitor monitor = (LooperMonitor) delegate;
        monitor.getClass();
        ArrayList<StackRecord> arrayList = null;
        try {
            // All records are built against one uptime reading, so their times share the same
            // reference instant.
            long currentTime = SystemClock.uptimeMillis();
            ArrayList<StackRecord> queue = new ArrayList<StackRecord>();
            // Walk the looper's pending messages through the hidden MessageQueue fields, at most 50.
            Field field = Class.forName("android.os.MessageQueue").getDeclaredField("mMessages");
            field.setAccessible(true);
            Method method = Class.forName("android.os.Looper").getMethod("getQueue", new Class[0]);
            method.setAccessible(true);
            Message message = (Message) field.get((MessageQueue) method.invoke(monitor.looper, new Object[0]));
            int count = 0;
            if (message != null) {
                queue.add(LooperMonitor.fromMessage(message, currentTime));
                // The head counts toward the limit, and the loop adds up to 49 more. An empty
                // queue gives a null head, and Field.get on a null instance of an instance field
                // throws NullPointerException, which the catch turns into an empty array.
                count = 0 + 1;
            }
            Field nextField = Class.forName("android.os.Message").getDeclaredField("next");
            nextField.setAccessible(true);
            Message node = (Message) nextField.get(message);
            for (; null != node && count < 50; ++count) {
                queue.add(LooperMonitor.fromMessage(node, currentTime));
                node = (Message) nextField.get(node);
            }
            // The list is assigned only after a complete walk, so a failure partway through drops
            // the partial results.
            arrayList = queue;
        } catch (Throwable ignored) {}

        JSONArray jSONArray = new JSONArray();
        if (arrayList != null && arrayList.size() > 0) {
            for (StackRecord stackRecord : arrayList) {
                JSONArray recordArray = new JSONArray();
                recordArray.put(stackRecord.time);
                recordArray.put(stackRecord.count);
                recordArray.put(stackRecord.value);
                recordArray.put(stackRecord.name);
                recordArray.put(stackRecord.flags);
                recordArray.put(stackRecord.depth);
                jSONArray.put(recordArray);
            }
        }
        jSONObject.put("excuting_queue", jSONArray);
    }

    /**
     * Builds the latch only once, sized to the entries whose noWait flag is false; for example,
     * three entries with one noWait give a count of 2. Every entry, waiting or not, then runs as a
     * DetectStepTask with argument 8 on DnsSingletons.executor, and the list is emptied.
     */
    public CountDownLatch flushListeners() {
        CountDownLatch latch = (CountDownLatch) extra;
        if (latch == null) {
            int pending = 0;
            for (TaskEntry entry : (List<TaskEntry>) delegate) {
                if (entry.noWait) continue;
                ++pending;
            }
            latch = new CountDownLatch(pending);
        }
        for (TaskEntry entry : (List<TaskEntry>) delegate) {
            DnsSingletons.executor.execute(new DetectStepTask(entry, 8));
        }
        ((List) delegate).clear();
        // The latch is kept in extra, so later calls return the same latch without counting again,
        // even if new entries were added.
        this.extra = latch;
        return latch;
    }

    /**
     * Creates an empty file named by the delegate string under the CrashStorage root directory.
     * createNewFile leaves an existing file in place, and an IOException is only logged.
     */
    public void createMarkerFile() {
        String str = (String) this.delegate;
        try {
            ((CrashStorage) this.extra).getClass();
            new File(((CrashStorage) this.extra).rootDir, str).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(str), e);
        }
    }

    /**
     * Passes the result to the listener in extra first, then completes the session in delegate; a
     * null in either slot skips that step.
     */
    @Override
    public void onResult(boolean success, String first, String second) {
        StarResultListener listener = (StarResultListener) this.extra;
        if (listener != null) {
            listener.onResult(success, first, second);
        }
        ResultSession resultSession = (ResultSession) this.delegate;
        if (resultSession != null) {
            resultSession.complete();
        }
    }

    /**
     * Builds the name-to-class map once from the metadata of the TransportBackendDiscovery service
     * and caches it in extra; later calls only look up the map. It returns a new factory for the
     * mapped class, or null.
     */
    public CctBackendFactory createBackendFactory(String name) {
        String className;
        if ((Map) extra == null) {
            Context context = (Context) delegate;
            BaseBundle metadata = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo =
                            packageManager.getServiceInfo(
                                    new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map map;
            if (metadata == null) {
                Log.w(
                        "BackendRegistry",
                        "Could not retrieve metadata, returning empty list of transport backends.");
                // An empty map is cached as well, so missing metadata is never read again and
                // every name returns null.
                map = Collections.EMPTY_MAP;
            } else {
                HashMap<String, String> backends = new HashMap<>();
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // Each "backend:" key holds a comma list of names, all mapped to the key's
                        // suffix. For example, "backend:a.B" = "x, ,y" maps x and y to a.B; the
                        // blank piece kept by the -1 limit is dropped after trimming.
                        String[] names = ((String) value).split(",", -1);
                        for (String backend : names) {
                            String trimmed = backend.trim();
                            if (!trimmed.isEmpty()) {
                                // Index 8 is the length of "backend:". A name listed under two
                                // keys keeps whichever key is visited later.
                                backends.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                map = backends;
            }
            extra = map;
        }
        className = (String) ((Map) extra).get(name);
        if (className == null) {
            return null;
        }
        try {
            // Needs a public no-arg constructor; the reflection errors caught below are logged and
            // give null. A class that does not extend CctBackendFactory makes asSubclass throw
            // ClassCastException, which is not caught here.
            return Class.forName(className)
                    .asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor()
                    .newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return null;
    }

    /**
     * Creates the Handler on the first call, on the looper of the HandlerThread in extra, and
     * returns the same Handler afterwards. The thread must have been started; getLooper returns
     * null for a thread that is not alive.
     */
    public Handler getHandler() {
        if ((Handler) this.delegate == null) {
            this.delegate = new Handler(((HandlerThread) this.extra).getLooper());
        }
        return (Handler) this.delegate;
    }

    /**
     * Hands the outcome to the executor in extra. Result code 0 runs an IndexedRunnable of kind 4
     * with the adapter and the result's a field; any other code posts a_2 with the adapter and
     * that code.
     */
    public void notifyTypefaceResult(androidx.core.provider.i_2 result) {
        androidx.core.provider.n_2 executor = (androidx.core.provider.n_2) this.extra;
        TypefaceCompat.ResourcesCallbackAdapter resourcesCallbackAdapter =
                (TypefaceCompat.ResourcesCallbackAdapter) this.delegate;
        int resultCode = result.b;
        if (resultCode == 0) {
            executor.execute(new IndexedRunnable(4, resourcesCallbackAdapter, result.a));
            return;
        }
        executor.execute(new androidx.core.provider.a_2(resourcesCallbackAdapter, resultCode, 0));
    }

    /**
     * Takes the wrapper stored by addHostsChangeListener out of the map and unregisters it. For a
     * listener that was never added, remove gives null, and that null is passed to the client.
     */
    @Override
    public boolean removeHostsChangeListener(HostsChangeListener listener) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.extra;
        return ((HttpDnsClient) this.delegate).removeHostsChangeListener((o_2) concurrentHashMap.remove(listener));
    }

    /**
     * Passes straight through to the HttpDnsClient in delegate.
     */
    @Override
    public boolean removeIps(List list) {
        return ((HttpDnsClient) delegate).removeIps(list);
    }

    /**
     * Copies both maps, each under its own lock, then fails entries from the copies so that no
     * fail call runs while holding a map's lock. Entries stay in the original maps.
     */
    public void notifyListeners(boolean force, Status status) {
        HashMap pendingResults;
        synchronized ((Map) delegate) {
            pendingResults = new HashMap((Map) this.delegate);
        }
        HashMap pendingTasks;
        synchronized ((Map) extra) {
            pendingTasks = new HashMap((Map) this.extra);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            // With force false, only entries whose Boolean value is true are failed; with force
            // true, all are.
            if (!force && !((Boolean) entry.getValue()).booleanValue()) continue;
            ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
        }
        // Tasks fail with a StatusException wrapping the same status given to the pending results.
        for (Map.Entry entry : (Set<Map.Entry>) pendingTasks.entrySet()) {
            if (!force && !((Boolean) entry.getValue()).booleanValue()) continue;
            ((PendingTask) entry.getKey()).fail(new StatusException(status));
        }
    }

    /**
     * Maps (x, y) through the Matrix in extra, using the two-element array in delegate as scratch
     * space, and packs the mapped pair into a long with Offsets.pack.
     */
    @Override
    public long transform_XgqJiTY(float x, float y) {
        float[] point = (float[]) this.delegate;
        point[0] = x;
        point[1] = y;
        ((Matrix) this.extra).mapPoints(point);
        return Offsets.pack(point[0], point[1]);
    }

    /**
     * Steps 100 to 114 are stamped with the current time into the TreeMap in the delegate's c
     * field, which is created when needed; other ids are not stored.
     */
    @Override
    public void onProgress(NSFunction nSFunction, int spanId) {
        androidx.fragment.app.o_2 session = (androidx.fragment.app.o_2) this.delegate;
        switch (spanId) {
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114: {
                if ((TreeMap) session.c == null) {
                    session.c = new TreeMap();
                }
                ((TreeMap) session.c).put(spanId, System.currentTimeMillis());
                break;
            }
            default: {
                session.getClass();
            }
        }
        // Step 112 starts the flush: each recorded step becomes a named offset in ms from step
        // 100. Step 100 must already be recorded, as onCancel does; otherwise unboxing the missing
        // base throws NullPointerException.
        if (!((TreeMap) session.c).isEmpty() && ((TreeMap) session.c).containsKey(112)) {
            TreeMap<String, Integer> treeMap = new TreeMap();
            for (Integer keyId: (Set<Integer>) ((TreeMap) session.c).keySet()) {
                String stepName = "";
                switch (keyId) {
                    case 102: {
                        stepName = "lorvavel_response";
                        break;
                    }
                    case 114: {
                        stepName = "unipacket_encode_end";
                        break;
                    }
                    case 100: {
                        stepName = "execute";
                        break;
                    }
                    case 113: {
                        stepName = "unipacket_encode_begin";
                        break;
                    }
                    case 112: {
                        stepName = "execute_end";
                        break;
                    }
                    case 110: {
                        stepName = "write_cache_begin";
                        break;
                    }
                    case 108: {
                        stepName = "unipacket_read_rsp_end";
                        break;
                    }
                    case 106: {
                        stepName = "unipacket_decode_begin";
                        break;
                    }
                    case 105: {
                        stepName = "decode_response_begin";
                        break;
                    }
                    case 109: {
                        stepName = "decode_response_end";
                        break;
                    }
                    case 104: {
                        stepName = "dispatcher_thread_execute_time";
                        break;
                    }
                    case 103: {
                        stepName = "join_dispatcher_thread";
                        break;
                    }
                    case 101: {
                        stepName = "lorvavel_enqueue";
                        break;
                    }
                    case 107: {
                        stepName = "unipacket_decode_end";
                        break;
                    }
                    case 111: {
                        stepName = "write_cache_end";
                        break;
                    }
                }
                // For example, step 100 at 5000 and step 112 at 5230 give execute_end 230, and
                // step 100 itself gives execute 0.
                int offset = (int)((Long) ((TreeMap) session.c).get(keyId) - (Long) ((TreeMap) session.c).get(100));
                treeMap.put(stepName, offset);
            }
            ((TreeMap) session.c).clear();
            TraceSession traceSession = (TraceSession) this.extra;
            traceSession.getClass();
            if (treeMap.size() == 0) {
                return;
            }
            // The detect report is created on first use and stamped with the time it was made.
            if ((DetectReport) traceSession.detectReport == null) {
                int defaultType = RequestTypeUtil.DEFAULT_VALUE;
                DetectReport report = new DetectReport();
                report.timestamp = System.currentTimeMillis();
                traceSession.detectReport = report;
            }
            for (String stepName : treeMap.keySet()) {
                int elapsed = (Integer) treeMap.get(stepName);
                // Negative offsets, from steps stamped before step 100, are not added to the
                // report.
                if (elapsed < 0) continue;
                ((DetectReport) traceSession.detectReport).fields.add(new com.zaldetro.monitor.jce.Field(stepName, elapsed));
            }
            // Submits once per flush, after all non-negative steps have been added.
            traceSession.submit(nSFunction);
        }
    }

    /**
     * Sets up the provider-cache role used by getOrCreateProvider, with a fresh ConcurrentHashMap
     * in extra.
     */
    public NsCompositeAdapter(ClickCallback delegate) {
        this.delegate = delegate;
        extra = new ConcurrentHashMap<>();
    }

    /**
     * Stores the button in extra and the helper in delegate, the reverse of the argument order.
     */
    public NsCompositeAdapter(FloatingActionButton button, FabHelper helper) {
        this.extra = button;
        this.delegate = helper;
    }

}
