/*
 * Sends pipeline requests through LorvaVel and bridges the results back to a ConsumerListener.
 * init runs once per process under a lock; a second successful call throws. It then registers a
 * dynamic-config listener and schedules a deferred step on the main thread. transport checks
 * connectivity first and may fail fast on an executor. Otherwise it builds a Request2 from the
 * request's NSFunction options, records the resulting Call2 in pendingCalls and enqueues it.
 * accepts later uses that map to find and cancel the call for a packet.
 */
package com.dallevex.mtp.hyns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.n0;

import app.progress.ProgressRecorder;
import app.core2.TaggedHolder;
import app.dispatch6.EventNotifyManager;
import app.monitor2.MonitorBridge;
import app.netrequest.Request2;
import app.netrequest.RequestBuilder;
import app.shared2.SharedResources;
import netconfig.NSConfig;
import app.util3.ModuleUtils;

import com.google.android.gms.internal.ads.hl0;
import com.google.android.gms.internal.ads.iq0;
import com.google.android.gms.internal.ads.pr_2;
import com.dallevex.lorvavel.core.Call2;
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.dynamicconfig.DynamicConfig;
import com.dallevex.mtp.dynamicconfig.DynamicConfigHolder;
import com.dallevex.mtp.nsdt.NSDT;

import executor.NetExecutors;

import java.util.concurrent.ConcurrentHashMap;

import logging.AdQueue;

import media2.ServiceHolder;

import network.NetworkState;

import transport.ConsumerListener;

import pipeline.Packet;
import request.Request;

import java.util.TreeMap;

/**
 * Transport implementation that sends requests through LorvaVel.
 * Handles one-time initialization, request dispatch, and callback bridging
 * between the dispatch queue and the transport layer.
 */
public final class MtpMarsTransporter extends NSCommand {

    public static boolean initialized;

    /**
     * Default channel, used when the request is not an NSFunction or its channel is not positive.
     */
    public int channel;
    /**
     * Maps each sent Request to its Call2 so that accepts (the cancel) finds the call; transport
     * fills it.
     */
    public ConcurrentHashMap pendingCalls;

    /**
     * Initialize the transport layer.
     * Throws UnsupportedOperationException if called more than once.
     *
     * @param config The initialization configuration
     */
    public static void init(NSConfig config) {
        // The lock on ModuleUtils.class makes the check and the setup one step, so two concurrent
        // init calls cannot both pass the guard.
        synchronized (ModuleUtils.class) {
            if (ModuleUtils.initialized) {
                throw new UnsupportedOperationException("hal can't init more than once");
            }
            ServiceHolder.getInstance().delegate = config.delegate;
            ModuleUtils.initHttpDns(config);
            // The flag takes initSignal's result, so if that returns false a later init call is
            // not rejected.
            ModuleUtils.initialized = ModuleUtils.initSignal(config);
        }
        // Runs outside the lock, after the guarded setup has finished.
        NSDT.init();

        try {
            int version = DynamicConfig.version;
            DynamicConfig dynamicConfig = DynamicConfigHolder.instance;
            MonitorBridge bridge = new MonitorBridge();
            // Throws NullPointerException when the holder has no instance; the catch below logs it
            // and init carries on.
            dynamicConfig.getClass();
            hl0 task = new hl0(dynamicConfig, bridge, false, 19);

            // Off the main thread the listener task is posted to the config's own handler; on the
            // main thread it runs at once.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                dynamicConfig.handler.post(task);
            } else {
                task.run();
            }
        } catch (Exception ex) {
            // A failure here is only logged, so the deferred step below is still scheduled.
            SharedResources.configStore.error("NetService-MtpMarsTransporter", "add dynamic listener exception");
        }

        // Deferred initialization step, run on the main thread after 5 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new n0(config, 14), 5000L);
    }

    @Override
    public final ResponseListener createRequest() {
        // Each listener gets a fresh ProgressRecorder with an empty TreeMap of timestamps, plus a
        // reporter whose three fields start null.
        EventNotifyManager callback = new EventNotifyManager(12, '\0');
        ProgressRecorder listener = new ProgressRecorder();
        listener.timestamps = new TreeMap();
        callback.payload = listener;
        pr_2 reporter = new pr_2();
        reporter.d = null;
        reporter.e_3 = null;
        reporter.f_3 = null;
        callback.extra = reporter;
        return callback;
    }

    @Override
    public final void transport(pipeline.Request baseRequest, ConsumerListener listener) {
        // The incoming request must be a request.Request, or this cast throws ClassCastException.
        Request request = (Request) baseRequest;
        int fallbackChannel = this.channel;
        // Requests that are not NSFunction always fail fast when offline.
        boolean fastFail = request instanceof NSFunction ? ((NSFunction) request).isStartNoNetFastFail() : true;

        // Check network connectivity before sending
        Context context = SharedResources.rateLimiter.getContext();
        int networkState = NetworkState.defaultState;
        boolean connected = false;

        try {
            // A missing context throws here; the catch only prints it, so connected stays false
            // and the request is treated as offline.
            if (context == null) {
                throw new DataException("MTPApi.CONTEXT.getApplication() is Null, you must setup it.");
            }
            // Counts as online when the active network is connected, or is available and
            // connecting.
            NetworkInfo info = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (info != null && (info.isConnected() || (info.isAvailable() && info.isConnectedOrConnecting()))) {
                connected = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!connected) {
            if (fastFail) {
                // With no network and fast fail set, the listener is handed to the shared executor
                // and no call is built or stored.
                NetExecutors.executor.execute(new iq0(this, listener, false, 18));
                return;
            }
            SharedResources.configStore.warn("NS", "request no net, but not fast fail");
        }

        // Defaults for requests that are not NSFunction: this.channel, stats on, and command id 3.
        int channelType = fallbackChannel;
        boolean antiCycle = false;
        boolean sendOnly = false;
        boolean needTrace = false;
        boolean needStat = true;
        int cmdId = 3;

        if (request instanceof NSFunction) {
            NSFunction func = (NSFunction) request;
            // Only a positive channel replaces the default; for example 0 or -1 keeps
            // this.channel.
            if (func.getChannel() != -1 && func.getChannel() > 0) {
                channelType = func.getChannel();
            }
            antiCycle = func.isEncrypted();
            sendOnly = func.isSendOnly();
            needTrace = func.isNetworkStatusSensitive();
            needStat = func.isNeedStat();
            cmdId = func.getCmdId();
        }

        int retryCount = request.getMaxRetryTimes();
        int priority = request.getPriority().ordinal();
        RequestBuilder builder = new RequestBuilder();
        // A command id of 0 or below falls back to 3.
        builder.cmdId = cmdId > 0 ? cmdId : 3;
        builder.cgi = request.getCgi();
        builder.retryCount = retryCount;
        builder.body = request.getBody();
        builder.channel = channelType;
        builder.priority = priority;
        builder.noNetFastFail = fastFail;
        builder.networkStatusSensitive = needTrace;
        builder.sendOnly = sendOnly;
        builder.limitFlow = needStat;

        // isTraceEnabled also runs NetConfig.needTrace, which logs on every call.
        if (NetConfig.getInstance().isTraceEnabled()) {
            builder.traceId = request.getReportId();
        }

        Request2 req = builder.build();
        Call2 requestCall = LorvaVelWrapper.getInstance().newCall(req);

        // A null call is logged and dropped: the listener is not notified and nothing goes into
        // pendingCalls.
        if (requestCall == null) {
            SharedResources.configStore.error("NetService-MtpMarsTransporter", "NewCall must be not null!!! The request is " + req.toString());
            return;
        }

        // Stored before enqueue, so accepts (the cancel) can reach the call as soon as it exists.
        this.pendingCalls.put(request, requestCall);
        // Event 101 is sent after the call is stored and before it is enqueued.
        listener.onProducerEvent(101);

        AdQueue logger = SharedResources.configStore;
        if (logger.isVerboseLoggable()) {
            logger.verbose("MtpMarsTransporter",
                    "TransporterProducerEvent:%s - \u3010CacheKey:%s\u3011",
                    "lorvavel_enqueue", request.getCacheKey());
        }

        // The TaggedHolder carries this transporter, the listener and the request, which ties the
        // callback to the map entry.
        requestCall.enqueue(new TaggedHolder(7, this, listener, request, false));
    }

    @Override
    public final boolean accepts(Packet request) {
        // Removing the entry means a second accepts for the same packet finds nothing and cancels
        // nothing; the method returns false in every case.
        Call2 call = (Call2) this.pendingCalls.remove(request);
        if (call != null) {
            call.cancel();
        }
        return false;
    }
}
