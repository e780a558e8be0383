/*
 * Runs network reachability detections in two kinds: a normal detection that fills one shared
 * DetectResult, and request detections that are grouped by target IP. The singleton registers
 * itself for connectivity broadcasts, adds a MgrHolder as a listener for the default long link,
 * and starts an ElriRia timer with a ScheduledDetectTask, so normal detections can be triggered by
 * that timer, by network changes and by startDetect callers. startDetect first checks for a
 * validated network, free file descriptors and a per-minute rate limit, and only then lets
 * startAlviNia queue four probe tasks that share one task id. onSharedStepDone ends a normal run
 * once all four shared result fields are filled, and reportDetectResult merges a result into every
 * MonitorData queued for an IP.
 */
package com.dallevex.mtp.hyns.stat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.ServiceRegistry;
import app.booster.core.LinkStateDispatcher;
import com.dallevex.mtp.hyns.NetConfig;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.banner4.BannerWorker;

import app.netrequest.Token;

import app.alvinia.ScheduledDetectTask;
import app.alvinia.MgrHolder;
import app.alvinia.OutDetectTask;
import app.alvinia.DetectResult;
import app.alvinia.HyDetectTask;

import app.alvinia.DispatcherExecutor;

import logging.AdQueue;

import elriria.ElriRia;

import v1.DisplayUtils;

import app.shared2.SharedResources;

import monitor.HeaderPair;
import monitor.MonitorData;
import app.report.DetectReport;

/**
 * Extends BroadcastReceiver so the constructor can register the instance itself for
 * CONNECTIVITY_ACTION, with onReceive as the callback.
 */
public class NSDetectNetMgr extends BroadcastReceiver {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly built manager.
     */
    public volatile static NSDetectNetMgr instance;

    /**
     * Its handler runs the 3 s delayed detection after a network change and the 10 s delayed
     * runnable posted for request detections.
     */
    public final BannerWorker handlerHolder;
    /**
     * Maps an IP to the MonitorData waiting on its detection. The first entry for an IP starts the
     * probe, and later entries only queue behind it and share its result until reportDetectResult
     * removes the list.
     */
    public final ConcurrentHashMap<String, List<MonitorData>> pendingByIp;
    // The shared normal-detection result; sharedResult is the same object under the name that the
    // app.alvinia probe callbacks write it by.
    public final DetectResult detectResult, sharedResult;
    /**
     * True while a normal detection is in flight. startDetect sets it by compareAndSet, and the
     * flag is cleared either when the rate limit drops the run or in onSharedStepDone.
     */
    public final AtomicBoolean normalDetecting;

    /**
     * incrementAndGet is used on it, so the first task id is 1.
     */
    public final AtomicInteger taskIdGenerator = new AtomicInteger(0);
    /**
     * Per-task results keyed by task id; startAlviNia stores the entry before any probe task is
     * queued.
     */
    public final ConcurrentHashMap<Integer, DetectResult> taskResults;

    /**
     * Static count of request detections whose headers carried success "1".
     */
    public final static AtomicInteger successCount = new AtomicInteger(0);

    /**
     * Per-minute cap used by both the normal and the request rate limits, each with its own
     * counters. updateConfig replaces it and the two values below only with positive config
     * values.
     */
    public static int normalDetectFrequency = 20;
    public static int normalErrorThreshold = 3;
    public static int normalDetectInterval = 10 * 60 * 1000; // 10min

    // per-minute detect rate limiting
    public static long lastDetectWindowStart = 0;
    /**
     * Each window starts at the elapsedRealtime of the first counted call and lasts 60 s. For
     * example, with a cap of 20, the 21st call within that minute is dropped.
     */
    public static long detectCountInWindow = 0;
    public static long lastNormalWindowStart = 0;
    public static long normalCountInWindow = 0;

    /**
     * Private constructor, reached only through getInstance.
     */
    private NSDetectNetMgr() {
        handlerHolder = new BannerWorker(12);
        pendingByIp = new ConcurrentHashMap<>();
        normalDetecting = new AtomicBoolean(false);
        taskResults = new ConcurrentHashMap<>();
        sharedResult = detectResult = new DetectResult();
        updateConfig();

        final Context context = SharedResources.rateLimiter.getContext();
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));


        // The dispatcher is registered with LorvaVelClient for the long link. The MgrHolder is
        // then added, under the dispatcher's lock, to its per-link-type listener set, which is
        // created on first use.
        LinkStateDispatcher lorvaVel = ServiceRegistry.lruStore.getService(LinkStateDispatcher.class);
        LinkType linkType = LinkType.DEF_REQUEST_LONG_LINK;
        MgrHolder linkListener = new MgrHolder(this);
        LorvaVelClient.getInstance().addLinkStatusListener(linkType, lorvaVel);
        synchronized (lorvaVel.linkListeners) {
            Set listeners = (Set) lorvaVel.linkListeners.get(linkType);
            if (listeners == null) {
                listeners = new HashSet<>();
                lorvaVel.linkListeners.put(linkType, listeners);
            }
            listeners.add(linkListener);
        }
        ElriRia normalDetectTimer = new ElriRia();
        int interval = normalDetectInterval;
        normalDetectTimer.task = new ScheduledDetectTask(this, 1);
        Handler timerHandler = normalDetectTimer.handler;
        // Pending timer messages are cleared before the first one is sent with zero delay, so the
        // first tick is immediate; the interval is stored on the timer.
        timerHandler.removeMessages(0);
        normalDetectTimer.interval = interval;
        timerHandler.sendEmptyMessageDelayed(0, 0L);
    }

    /**
     * Double-checked locking: the unsynchronized first read avoids taking the lock once the
     * instance exists.
     */
    public static NSDetectNetMgr getInstance() {
        if (instance == null) {
            synchronized (NSDetectNetMgr.class) {
                if (instance == null) {
                    instance = new NSDetectNetMgr();
                }
            }
        }
        return instance;
    }

    /**
     * Runs one detection. Normal runs share detectResult, while request runs (normal false) read
     * success, ip and channel from data.headers. Both kinds return early when there is no
     * validated network, when file descriptors are short, or when the per-minute limit is reached.
     */
    public final void startDetect(final MonitorData data, boolean normal) {
        // Refreshes the limits on every call so that config changes take effect on the next
        // detection.
        updateConfig();
        // The shared result is reset before the disabled check, unless a normal detection is still
        // running. A disabled normal detection therefore leaves a cleared result rather than stale states.
        if (normal) {
            synchronized (detectResult) {
                if (!normalDetecting.get()) {
                    detectResult.tcpHyResult = "$";
                    detectResult.pingHyResult = "$";
                    detectResult.tcpOutResult = "$";
                    detectResult.pingOutResult = "$";
                    detectResult.overrideResult = null;
                    detectResult.report = new DetectReport();
                }
            }
            if (NetConfig.getInstance().normalDetectDisabled) {
                try {
                    Log.i("NSDtMgr", "normal detect disable, return");
                } catch (UnsatisfiedLinkError ignored) {
                }
                return;
            }
        }

        // Each failure branch records a distinct cause through finishWithError: 1 no
        // ConnectivityManager, 2 no active network, 3 no capabilities, 4 captive portal, 5
        // internet capability but not validated, 6 neither, 9 any exception. The cause goes into
        // the shared result for both kinds of run.
        final Context context = SharedResources.rateLimiter.getContext();

        // 1. 判断网络是否可用
        boolean hasNetAccess = false;
        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                final Network network = cm.getActiveNetwork();
                if (network != null) {
                    final NetworkCapabilities cap = cm.getNetworkCapabilities(network);
                    if (cap != null) {
                        hasNetAccess = cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                        if (!hasNetAccess) {
                            if (cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)) {
                                finishWithError(4);
                            } else if (cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                                finishWithError(5);
                            } else {
                                finishWithError(6);
                            }
                        }
                    } else {
                        finishWithError(3);
                    }
                } else {
                    finishWithError(2);
                }
            } else {
                finishWithError(1);
            }
        } catch (Exception exception) {
            SharedResources.configStore.error("NSDtMgr", "isInternetAvailable failed", exception);
            finishWithError(9);
        }
        // Without validated access, both kinds of run end here, before the fd check.
        if (!hasNetAccess) {
            try {
                Log.e("NSDtMgr", "net not available");
            } catch (UnsatisfiedLinkError ignored) {
            }
            if (!normal) {
                ArrayList<HeaderPair> headers = new ArrayList<>();
                ArrayList<Object> scs = new ArrayList<>();
                ArrayList<HeaderPair> icmps = new ArrayList<>();
                final long requestId = data.requestId;
                scs.addAll(data.values);
                headers.addAll(data.headers);
                headers.add(new HeaderPair("net_fine", "$$$$"));
                AdQueue logger = SharedResources.configStore;
            }
            return;
        }

        // 2. 判断句柄是否超过 1024 - 10
        boolean fdCheckPassed = false;
        try {
            final int pid = Process.myPid();
            final File fdDir = new File("/proc/" + pid + "/fd");
            final int openFdSize = fdDir.listFiles().length;
            if (openFdSize <= 0) {
                try {
                    Log.e("NSDtMgr", "get openFdSize fail, for safe, skip detect");
                } catch (UnsatisfiedLinkError ignored) {
                }
            } else {
                final int currOpenSize = openFdSize - 2;
                if ((1024 - currOpenSize) <= 10) {
                    try {
                        Log.e("NSDtMgr", "1024 - currOpenSize:%d <= 10 , skip detect", currOpenSize);
                    } catch (UnsatisfiedLinkError ignored) {
                    }
                } else {
                    try {
                        Log.i("NSDtMgr", "currOpenSize:%d check fd pass", currOpenSize);
                    } catch (UnsatisfiedLinkError ignored) {
                    }
                    fdCheckPassed = true;
                }
            }
        } catch (Throwable thr) {
            try {
                Log.e("NSDtMgr", DisplayUtils.appendThrowableMessage(thr, new StringBuilder("get FdSize fail: ")));
            } catch (UnsatisfiedLinkError ignored) {
            }
        }
        if (!fdCheckPassed) {
            try {
                Log.e("NSDtMgr", "open too much fd, skip detect");
            } catch (UnsatisfiedLinkError ignored) {
            }
            return;
        }

        // Only the caller that flips normalDetecting from false to true starts a probe. A call
        // made while a run is active just logs the merge and is not counted toward the rate limit.
        if (normal) {
            if (normalDetecting.compareAndSet(false, true)) {
                final long currentElapsed = SystemClock.elapsedRealtime();
                if (currentElapsed - lastNormalWindowStart > 60 * 1000) {
                    // new window
                    normalCountInWindow = 1;
                    lastNormalWindowStart = currentElapsed;
                } else {
                    if (normalCountInWindow < normalDetectFrequency) {
                        normalCountInWindow++;
                    } else {
                        // drop
                        try {
                            Log.i("NSDtMgr", "add normal detect %d/min, skip", normalCountInWindow);
                        } catch (UnsatisfiedLinkError ignored) {
                        }
                        normalDetecting.set(false);
                        return;
                    }
                }

                // Uses the long link's value as the probe target when it is non-null and
                // non-empty, and otherwise the default detect host.
                final Token linkInfo = LorvaVelClient.getInstance().getLinkInfo(LinkType.DEF_REQUEST_LONG_LINK);
                String host = "ws-detect.example";
                if (linkInfo != null) {
                    if (linkInfo.value != null && !"".equals(linkInfo.value)) {
                        host = linkInfo.value;
                    }
                }
                startAlviNia("ws-detect.example", host, true);
            }
            SharedResources.configStore.debug("NSDtMgr", "merge normal detect");

        } else {
            // Request detections use their own window counters but the same normalDetectFrequency
            // cap.
            final long currentElapsed = SystemClock.elapsedRealtime();
            if (currentElapsed - lastDetectWindowStart > 60 * 1000) {
                // new window
                detectCountInWindow = 1;
                lastDetectWindowStart = currentElapsed;
            } else {
                if (detectCountInWindow < normalDetectFrequency) {
                    detectCountInWindow++;
                } else {
                    // drop
                    try {
                        Log.i("NSDtMgr", "add detect %d/min, skip", detectCountInWindow);
                    } catch (UnsatisfiedLinkError ignored) {
                    }
                    ArrayList<HeaderPair> headers = new ArrayList<>();
                    ArrayList<Object> scs = new ArrayList<>();
                    ArrayList<HeaderPair> icmps = new ArrayList<>();
                    final long requestId = data.requestId;
                    scs.addAll(data.values);
                    headers.addAll(data.headers);
                    headers.add(new HeaderPair("net_fine", "####"));
                    AdQueue logger = SharedResources.configStore;
                    return;
                }
            }

            // If a key repeats, its last value wins. Null or empty headers, or any success value
            // other than "1", end the call without a probe.
            final ArrayList<HeaderPair> responseCs = data.headers;
            if (responseCs != null && !responseCs.isEmpty()) {
                String success = null;
                String ip = null;
                String channel = null;
                for (HeaderPair pair : responseCs) {
                    if ("success".equals(pair.key)) {
                        success = pair.value;
                    } else if ("ip".equals(pair.key)) {
                        ip = pair.value;
                    } else if ("channel".equals(pair.key)) {
                        channel = pair.value;
                    }

                }
                if (!"1".equals(success)) {
                    return;
                }

                successCount.incrementAndGet();

                // The channel "http" selects the http detect host, and any other channel selects
                // the ws one. A missing or empty ip falls back to that host name, so such requests
                // queue under the host name.
                String remote = "ws-detect.example";
                if ("http".equals(channel)) {
                    remote = "http-detect.example";
                }
                if (ip == null || ip.isEmpty()) {
                    ip = remote;
                }

                // The lookup, the put and the probe start happen under one lock, so two concurrent
                // requests for the same IP start only one probe. Each request queues a new
                // MonitorData holding its values and headers.
                synchronized (pendingByIp) {
                    List<MonitorData> pending = pendingByIp.get(ip);
                    if (pending == null) {
                        pending = new ArrayList<>();

                        MonitorData d = new MonitorData();
                        d.values.addAll(data.values);
                        d.headers.addAll(data.headers);

                        pending.add(d);
                        pendingByIp.put(ip, pending);
                        startAlviNia(remote, ip, false);
                    } else {
                        MonitorData d = new MonitorData();
                        d.values.addAll(data.values);
                        d.headers.addAll(data.headers);
                        pending.add(d);
                    }
                }
            }
        }
    }

    /**
     * Reads under the same detectResult lock that startDetect and finishWithError write under.
     */
    public final Boolean getIcmpResult() {
        synchronized (detectResult) {
            return detectResult.isPingSuccess();
        }
    }

    public final Boolean getTcpResult() {
        synchronized (detectResult) {
            return detectResult.getTcpResult();
        }
    }

    /**
     * Maps err 1 to 10 onto codes -1 to -10 for the log and stores the error name as the shared
     * overrideResult. Any other value reaches throw null, which raises a NullPointerException.
     */
    public final void finishWithError(int err) {
        AdQueue logger = SharedResources.configStore;
        String errName = DisplayUtils.errorName(err);
        int code;
        switch (err) {
            case 1:
                code = -1;
                break;
            case 2:
                code = -2;
                break;
            case 3:
                code = -3;
                break;
            case 4:
                code = -4;
                break;
            case 5:
                code = -5;
                break;
            case 6:
                code = -6;
                break;
            case 7:
                code = -7;
                break;
            case 8:
                code = -8;
                break;
            case 9:
                code = -9;
                break;
            case 10:
                code = -10;
                break;
            default:
                throw null;
        }
        logger.info("NSDtMgr", "normal detect finish with ERROR!, err: %s, code:%d", errName, code);
        synchronized (detectResult) {
            detectResult.overrideResult = DisplayUtils.errorName(err);
        }
    }

    /**
     * Takes a new task id and stores an empty DetectResult under it. It then queues two
     * HyDetectTask (mode 0 and 1) against domain and target, plus two OutDetectTask. Only request
     * runs also post an androidx.activity.g with target and taskId to run after 10 000 ms.
     */
    public final void startAlviNia(final String domain, final String target, final boolean normal) {
        final int taskId = taskIdGenerator.incrementAndGet();
        SharedResources.configStore.info("NSDtMgr", "start alviNia taskId:%d, isNormal:%s, host:%s, IP:%s", taskId, normal, domain, target);

        synchronized (taskResults) {
            taskResults.put(taskId, new DetectResult());
        }
        DispatcherExecutor.execute(new HyDetectTask(this, domain, target, taskId, normal, 0));
        DispatcherExecutor.execute(new HyDetectTask(this, domain, target, taskId, normal, 1));
        DispatcherExecutor.execute(new OutDetectTask(this, normal, taskId, 0));
        DispatcherExecutor.execute(new OutDetectTask(this, normal, taskId, 1));

        if (!normal) {
            final androidx.activity.g timeoutRun = new androidx.activity.g(this, target, taskId, 11, false);
            ((Handler) handlerHolder.handler).postDelayed(timeoutRun, 10000L);
        }
    }

    /**
     * The list is removed before it is checked, so even a failed report frees the IP and the next
     * request for it starts a fresh probe. Result headers and values are appended to every
     * non-null queued entry.
     */
    public final void reportDetectResult(final String ip, final MonitorData result) {
        List<MonitorData> pendingCs = pendingByIp.remove(ip);
        if (pendingCs == null || pendingCs.isEmpty() || result == null) {
            SharedResources.configStore.warn("NSDtMgr", "reportDetectResult IP: %s failed, ns request monitor data is empty", ip);
            return;
        }

        for (final MonitorData pendingData : pendingCs) {
            if (pendingData == null) {
                continue;
            }
            pendingData.headers.addAll(result.headers);
            pendingData.values.addAll(result.values);
            AdQueue logger = SharedResources.configStore;
        }
    }

    /**
     * When the active network is available and connected, a ScheduledDetectTask with argument 0 is
     * posted after 3 s. Otherwise error 10 is recorded; the outer lock here and the inner lock in
     * finishWithError are the same reentrant monitor.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable() && activeNetInfo.isConnected()) {
            try {
                Log.i("NSDtMgr", "NSDT net change available");
            } catch (UnsatisfiedLinkError ignored) {
            }
            ((Handler) handlerHolder.handler).postDelayed(new ScheduledDetectTask(this, 0), 3000L);
        } else {
            try {
                Log.i("NSDtMgr", "NSDT net change unAvailable");
            } catch (UnsatisfiedLinkError ignored) {
            }
            synchronized (detectResult) {
                finishWithError(10);
            }
        }
    }

    /**
     * Zero or negative config values leave the current static limits unchanged. Because the limits
     * are static, an update applies to every later detection.
     */
    public static void updateConfig() {
        int normalThreshold = NetConfig.getInstance().normalErrorThreshold;
        if (normalThreshold > 0) {
            normalErrorThreshold = normalThreshold;
            try {
                Log.i("NSDtMgr", "update normal error threshold:%d", normalThreshold);
            } catch (UnsatisfiedLinkError ignored) {
            }
        }
        int normalInterval = NetConfig.getInstance().normalDetectInterval;
        if (normalInterval > 0) {
            normalDetectInterval = normalInterval;
            try {
                Log.i("NSDtMgr", "updateNormalDetectInterval:%d", normalInterval);
            } catch (UnsatisfiedLinkError ignored) {
            }
        }
        int normalFrequency = NetConfig.getInstance().normalDetectFrequency;
        if (normalFrequency > 0) {
            normalDetectFrequency = normalFrequency;
            try {
                Log.i("NSDtMgr", "updateNormalDetectFrequency:%d", normalFrequency);
            } catch (UnsatisfiedLinkError ignored) {
            }
        }
    }

    /**
     * Returns while any of the four shared fields still holds "$", the value startDetect sets at
     * the start of a normal run. Once all four are filled, it clears normalDetecting so the next
     * normal call can start, and logs the combined TCP, all-success and ICMP outcome.
     */
    public static void onSharedStepDone(NSDetectNetMgr mgr, final String reason) {
        if ("$".equals(mgr.detectResult.tcpHyResult) ||
                "$".equals(mgr.detectResult.pingHyResult) ||
                "$".equals(mgr.detectResult.tcpOutResult) ||
                "$".equals(mgr.detectResult.pingOutResult))//未腾收集完
        {
            return;
        }
        mgr.normalDetecting.set(false);

        SharedResources.configStore.info("NSDtMgr", "normal detect finish with:%s, result:%s/%s, ICMP:%s err:%s", reason,
                mgr.detectResult.getTcpResult(), mgr.detectResult.isAllSuccess(), mgr.detectResult.isPingSuccess(),
                mgr.detectResult.overrideResult);
    }
}
