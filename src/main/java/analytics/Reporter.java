/*
 * Sends analytics events through the default tracker from TrackerRegistry, buffering any that
 * arrive before setup finishes. init builds the report configuration, initializes the tracker,
 * then sets the initialized flag and replays buffered reports. realReport merges extra params,
 * splits keys into common and custom fields, packs the custom ones as JSON into otherinfo, and
 * hands the send to a background worker thread. pendingCallbacks doubles as the lock ordering
 * queuing against the flag change.
 */
package analytics;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.monitor.ReportConfig;

import app.tracking.TrackerLock;
import app.tracking.TrackerRegistry;
import app.tracking.PageSession;
import app.tracking.ViewTracker;

import app.log.Logger2;

import app.device.CacheConfig;
import app.device.JsonParser2;

import filters.BaseFilter;

import params.CommonParams;

import app.monitor5.ChannelConfig;

import tasks.DeferredTask;

import dispatch.BackgroundWorker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public abstract class Reporter {
    /**
     * Until this sets initialized, reportEvent calls are queued rather than sent.
     */
    public static void init(String reportUrl) {
        logger.log(4, "init, report url:".concat(reportUrl));
        String proValue = (String) CacheConfig.getAssetMap().get("HYReportPro");
        String pzPro;
        // Missing asset values become empty strings rather than null; a missing or empty channel
        // is reported as "0".
        pzPro = proValue == null ? "" : proValue;

        String pzCha;
        String channelValue = ChannelConfig.channel;
        pzCha = channelValue == null ? "" : channelValue;
        if (pzCha.length() == 0) {
            pzCha = "0";
        }

        String pzDty;
        String dtyValue = (String) CacheConfig.getAssetMap().get("HYReportdty");
        pzDty = dtyValue == null ? "" : dtyValue;

        String pzPlatform;
        String platformValue = (String) CacheConfig.getAssetMap().get("HYReportPlatform");
        pzPlatform = platformValue == null ? "" : platformValue;

        ReportConfig reportParams =
                new ReportConfig(pzPro, pzCha, "1.06.05_106050_343", pzDty, pzPlatform, reportUrl);

        Context context = appContext;
        BaseFilter filterBefore = new BaseFilter(7);

        synchronized (TrackerLock.class) {
            TrackerRegistry.getOrCreate("default").init(context, reportParams, filterBefore);
        }

        ViewTracker tracker = (ViewTracker) TrackerRegistry.getOrCreate("default");
        PageSession session = tracker.session;
        // Clears the session's current event before lifecycle callbacks are registered; realReport
        // later sets it per report key.
        session.updateEvent(null);
        Application applicationContext = (Application) session.appContext;
        applicationContext.registerActivityLifecycleCallbacks(new com.bumptech.glide.b(tracker, 1));

        BaseFilter filterAfter = new BaseFilter(8);
        ((ViewTracker)TrackerRegistry.getOrCreate("default")).session.reportFilter = filterAfter;

        // The flag is set under the same lock reportEvent rechecks, so a report either enters the
        // queue before this point or sees the flag and is sent directly.
        synchronized (pendingCallbacks) {
            initialized = true;
        }
        logger.log(4, "notifyInitSuccess, holders size: " + pendingCallbacks.size());
        // Reports are only queued under the lock while the flag is unset, so none is added after this.
        Iterator it = pendingCallbacks.iterator();

        // Each queued DeferredTask is invoked as a Function0 in the order it was added,
        // synchronously on the thread calling init.
        while (it.hasNext()) {
            kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0)it.next();
            callback.invoke();
        }
        pendingCallbacks.clear();
    }

    /**
     * Shortcut for events without repo data: passes an empty map as repo.
     */
    public static void report(String event, Map map) {
        Intrinsics.checkNotNullParameter(event, "event");
        Map emptyRepo = MapsKt.emptyMap();
        reportEvent(emptyRepo, event, map);
    }

    public static void reportEvent(Map repo, String event, Map common) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(common, "common");
        // Double-checked: the unlocked volatile read skips the lock once initialized, and the
        // locked recheck catches init finishing in between, in which case the report is sent at
        // once.
        if (!initialized) {
            // Not initialized yet: keep the report until init runs.
            DeferredTask pending = new DeferredTask(event, repo, common, 7);
            synchronized (pendingCallbacks) {
                if (!initialized) {
                    pendingCallbacks.add(pending);
                    logger.log(3, "report, init delay, add to holder. " + pendingCallbacks.size());
                    return;
                }
            }
            realReport(repo, event, common);
        } else {
            realReport(repo, event, common);
        }
    }

    public static void realReport(Map repo, String key, Map common) {
        // Copying common first and then adding extraParams means an extra param overwrites a
        // caller value under the same key.
        LinkedHashMap commonMap = new LinkedHashMap(common);
        commonMap.putAll(PublicParams.extraParams);
        LinkedHashMap commonPrams = new LinkedHashMap();
        Map customParams = new LinkedHashMap();
        Set<Map.Entry> entries = commonMap.entrySet();
        Iterator<Map.Entry> iterator = entries.iterator();

        String message;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object key_ = entry.getKey();
            // Keys are lowercased only for the lookup; the original spelling is kept in the
            // output, so UID matches uid and is stored as UID.
            String keyLowerCase = ((String)key_).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(keyLowerCase, "toLowerCase(...)");
            // Example: common {uid: 7, score: 3} gives commonPrams {uid: 7} and customParams
            // {score: 3}, so otherinfo becomes {"score":"3"}.
            if (commonKeys.contains(keyLowerCase)) {
                commonPrams.put(entry.getKey(), entry.getValue());
            } else {
                customParams.put(entry.getKey(), entry.getValue());
            }
        }

        // Custom params are packed as JSON into "otherinfo".
        KSerializer stringSerializer = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        KSerializer mapSerializer = BuiltinSerializersKt.MapSerializer(stringSerializer, stringSerializer);
        Json jsonSerializer = JsonParser2.JSON;
        String inApp = jsonSerializer.encodeToString(mapSerializer, customParams);
        // Since otherinfo is itself a common key, any incoming otherinfo value is replaced by the
        // packed custom params; this branch only adds a log line.
        if (commonMap.keySet().contains("otherinfo")) {
            message = "reduceCusParams2Extra, 之前就有 otherinfo, " + commonMap.get("otherinfo") + ",先直接覆盖";
            logger.log(3, message);
            commonPrams.put("otherinfo", inApp);
        } else {
            commonPrams.put("otherinfo", inApp);
        }

        // Public params appear only in this log line; they are not added to the report map here.
        HashMap publicMap = PublicParams.publicParams;
        String message_ = "realReport, key: " + key + ", repo: " + repo + ", common: " + commonPrams + ", public: " + publicMap;
        logger.log(3, message_);

        CommonParams reportExt = new CommonParams();
        reportExt.putAll(commonPrams);
        ViewTracker tracker = (ViewTracker) TrackerRegistry.getOrCreate("default");
        tracker.session.updateEvent(key);

        androidx.appcompat.view.menu.f task = new androidx.appcompat.view.menu.f(tracker, repo, key, reportExt, 4);
        // Run directly on the worker thread, otherwise post to it.
        BackgroundWorker worker = BackgroundWorker.instance;
        // A HandlerThread's getThreadId is the same kind of id Process.myTid returns, so equality
        // means the caller is the worker itself.
        long workerId = ((HandlerThread)worker.thread).getThreadId();
        long currentTid = android.os.Process.myTid();
        boolean workerState = workerId == currentTid;
        if (workerState) {
            task.run();
        } else {
            ((Handler)worker.handler).post(task);
        }
    }

    /**
     * Lowercase key names that go to the top level of a report; all other keys are packed into
     * otherinfo.
     */
    public static final List commonKeys;
    public static final Logger2 logger;
    /**
     * Volatile so the unlocked check in reportEvent sees the write made in init.
     */
    public static volatile boolean initialized;
    /**
     * Reports queued before init, and the monitor guarding the change of the initialized flag.
     */
    public static final CopyOnWriteArrayList pendingCallbacks;
    /**
     * Read by init and handed to the tracker; nothing in this class assigns it.
     */
    public static Context appContext;

    static {
        logger = new Logger2("ReporterLog");

        commonKeys = java.util.Arrays.asList(new String[]{
                "rid", "ctime", "client_ip", "stime", "dty", "mid", "sdk_ver", "os",
                "platform", "cha", "channel_desc", "sguid", "ver", "lla", "machine", "mac", "guid",
                "idfa", "idfv", "oaid", "sdid", "sco", "sre", "net_type", "pro", "eid", "prop",
                "cref", "ref", "extra", "rso", "session_id", "oexp", "dur", "ip", "proxy_ip",
                "param", "otherinfo", "cpu_type", "brand", "model", "uid", "isactive", "pro_uuid",
                "curpage", "prepage", "curlocation", "prelocation", "traceid", "reco_id",
                "app_type", "ua", "login_type", "is_cold", "log_id", "sub_bizid", "curpage", "curlocation"
        });
        pendingCallbacks = new CopyOnWriteArrayList();
    }
}
