/*
 * Records tracking events and monitor metrics for the booster, and holds them back until both a
 * session id and a user id exist. track and trackMetric stamp each event with a time, then either
 * queue it or first flush the queue and then send. Both lock on INSTANCE. sendEvent adds common
 * fields and passes most events to a tracker as one JSON string on a background worker thread. It
 * then always calls reportMetric, which turns the same map into numeric fields and string
 * dimensions when LifecycleTracker is initialized. Queued entries from trackMetric are marked so
 * that a flush sends them to reportMetric only.
 */
package app.booster3;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;

import androidx.collection.ArrayMap;


import dispatch.BackgroundWorker;
import app.booster.BoosterConfig;
import app.booster.BoosterManager;
import app.booster.network.ApiClient;
import app.booster.network.SessionStore;
import kotlin.jvm.internal.Intrinsics;
import app.lifecycle.LifecycleTracker;
import app.metric.SwitchState;
import app.monitor2.MonitorExecutors;
import app.monitor4.MonitorHub;
import app.task.ReportTask;
import app.text.StringUtils;
import app.tracking.DispatchTask;
import app.tracking.TrackerRegistry;
import app.tracking.ViewTracker;
import app.tracking.params.TrackParams;
import kotlin.Pair;


import com.zaldetro.monitor.jce.Dimension;
import com.zaldetro.monitor.jce.Field;
import com.zaldetro.monitor.jce.MetricDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 事件埋点上报：HuHuBooster 埋点 + 监控指标上报
 */
public final class BoosterReporter {

    /**
     * This is the gate for the missing-session check. isSessionMissing sets it to false once both
     * ids are present, and nothing in this class sets it back to true.
     */
    public static boolean enabled = true;
    /**
     * 进程级埋点session_id
     */
    public static volatile String appSessionId = null;
    public static MonitorHub reporter = null;

    /**
     * track and trackMetric lock on this instance, which guards pendingEvents and
     * pendingMetricOnly.
     */
    public static final BoosterReporter INSTANCE = new BoosterReporter();

    // 离线埋点缓存：session缺失时暂存事件，等session可用后重发
    public static final ArrayList<Pair> pendingEvents = new ArrayList<>();
    // Cached entries from trackMetric; on flush they go only to reportMetric
    private static final Set<Pair> pendingMetricOnly = Collections.newSetFromMap(new IdentityHashMap<Pair, Boolean>());
    /**
     * This id is created once when the class initializes and is sent as booster_pro_uuid with
     * every event in the process.
     */
    public static final String PRO_UUID = UUID.randomUUID().toString();

    public static final AtomicBoolean busy = new AtomicBoolean(false);
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static ScheduledFuture<?> flushTask;
    public static ScheduledFuture<?> heartbeatTask;

    /**
     * HTML特殊字符转义
     */
    public static String escapeHtml(String str) {
        // The ampersand is replaced first; done later, it would re-escape the ampersands added by
        // the other entities, turning "<" into "&amp;lt;".
        return StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(str, "&", "&amp;"), "<", "&lt;"), ">", "&gt;"), "\"", "&quot;"), "'", "&#x27;"), "/", "&#x2F;");
    }

    /**
     * flush离线埋点缓存
     */
    public static void flushPending() {
        ArrayList<Pair> arrayList = BoosterReporter.pendingEvents;
        // An empty queue returns early, so the common path with nothing pending does no work.
        if (arrayList.size() <= 0) return;
        for (Pair eventParam : arrayList) {
            if (pendingMetricOnly.contains(eventParam)) {
                Map metricParams = (Map) eventParam.getSecond();
                // Metric-only entries skip sendEvent, which is where common fields are usually
                // added, so they are added here. Their values are read now, when the session
                // exists, not when the event was queued.
                putCommonParams(metricParams);
                reportMetric((String) eventParam.getFirst(), metricParams);
            } else {
                // Ordinary entries go through sendEvent, which adds the common fields at flush
                // time.
                sendEvent((String) eventParam.getFirst(), (Map) eventParam.getSecond());
            }
        }
        // Both collections are cleared only after the whole loop. This keeps the identity lookup
        // valid while iterating, and the set drops its references together with the list.
        arrayList.clear();
        pendingMetricOnly.clear();
    }

    /**
     * 向事件参数中添加公共字段
     */
    public static void putCommonParams(Map map) {
        // Writes into the caller's map in place, so any existing key with one of these names is
        // overwritten.
        map.put("booster_sdk_version", "1.0.19");
        map.put("booster_session_id", SessionStore.getSessionId());
        map.put("booster_uid", SessionStore.getUserId());
        map.put("booster_root_dir", BoosterConfig.getRootDir().getAbsolutePath());
        // The usable space of the root directory, in bytes, is sent as a decimal string rather
        // than a number. reportMetric therefore files it as a dimension, not a field.
        map.put("booster_usable_space", String.valueOf(BoosterConfig.getRootDir().getUsableSpace()));
        map.put("booster_host_app", BoosterManager.hostApp);
        map.put("booster_app_id", BoosterManager.clientId);
        map.put("booster_pro_uuid", PRO_UUID);
        map.put("game_uid", BoosterManager.gameId);
        map.put("package_name", BoosterManager.gamePackage);
        map.put("node_id", BoosterManager.region);
        String appSessionId = BoosterReporter.appSessionId;
        // The app session id is added only once it is set, so events before that lack
        // booster_app_session_id.
        if (appSessionId != null) {
            map.put("booster_app_session_id", appSessionId);
        }
    }

    /**
     * 构建事件Map，附带事件时间戳
     */
    public static LinkedHashMap buildEvent(Map map) {
        // The two time keys are inserted first and the caller's map is copied after them, so a
        // caller key with the same name replaces them. A null map yields just the two time keys.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        long currentTimeMillis = System.currentTimeMillis();
        linkedHashMap.put("booster_event_timestamp", currentTimeMillis);
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. It
        // formats in the device's default time zone.
        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date(currentTimeMillis));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        linkedHashMap.put("booster_event_time", str);
        if (map != null) {
            linkedHashMap.putAll(map);
        }
        return linkedHashMap;
    }

    /**
     * Check if session or uid is missing; once both are present, the check is turned off.
     */
    public static boolean isSessionMissing() {
        // After the check has once passed, this returns false at once without reading
        // SessionStore.
        if (!BoosterReporter.enabled) return false;
        try {
            String sessionId = SessionStore.getSessionId();
            String userId = SessionStore.getUserId();
            boolean missing = TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(userId);
            // The gate stays on while either id is empty. Once both are present it turns off for
            // good.
            BoosterReporter.enabled = missing;
            return missing;
        } catch (Exception e) {
            // A failure reading SessionStore counts as missing, so the event is queued rather than
            // lost.
            return true;
        }
    }

    /**
     * 上报事件到HuHu Booster平台
     */
    public static void sendEvent(String eventName, Map params) {
        // Common fields are added before the filter, so reportMetric gets them even for filtered
        // events.
        putCommonParams(params);

        // 过滤ping上报和GetGameRegion请求的埋点
        if (!Intrinsics.areEqual(eventName, "huhubooster.ping_fail") && !Intrinsics.areEqual(eventName, "huhubooster.ping_success") && !Intrinsics.areEqual(params.get("booster_request_cmd"), "GetGameRegion")) {
            TrackParams outerParams = new TrackParams();
            ArrayMap infoMap = new ArrayMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (Intrinsics.areEqual(key, "booster_msg")) {
                    // Only booster_msg is HTML-escaped. Other values go into the JSON unchanged.
                    infoMap.put(key, escapeHtml(value.toString()));
                } else {
                    infoMap.put(key, value);
                }
            }

            // The whole parameter map becomes a single JSON string under the otherinfo key.
            outerParams.put("otherinfo", ApiClient.gson.toJson(infoMap));

            // The fixed name prefix is stripped from the event name before it is used as the
            // tracker event name.
            String replace = StringUtils.replace(eventName, "huhubooster.", "");
            ViewTracker tracker = (ViewTracker) TrackerRegistry.getOrCreate("HuHuBooster");
            tracker.session.updateEvent(replace);
            TrackParams param = new TrackParams();
            param.putAll(outerParams.values);
            String arg4 = replace;
            DispatchTask task = new DispatchTask(tracker, param, "", arg4, "", 0);
            BackgroundWorker worker = BackgroundWorker.instance;
            // On the worker's own thread the task runs at once. On any other thread it is posted
            // to the worker's handler, so dispatch always happens on that thread.
            if (((HandlerThread) worker.thread).getThreadId() == Process.myTid()) {
                task.run();
            } else {
                ((Handler) worker.handler).post(task);
            }
        }

        MonitorHub reporter = BoosterReporter.reporter;
        if (reporter != null) {
            Intrinsics.checkNotNullParameter(eventName, "event");
        }

        // reportMetric runs for every event, filtered or not.
        reportMetric(eventName, params);
    }

    public static void reportMetric(String event, Map params) {
        BoosterManager boosterManager = BoosterManager.INSTANCE;
        MetricDetail detail;
        // No MetricDetail is built before LifecycleTracker is initialized, so the method returns
        // without reporting.
        if (!LifecycleTracker.getInstance().initialized) {
            detail = null;
        } else {
            SwitchState stateProvider = (SwitchState) LifecycleTracker.getInstance().registry;
            stateProvider.getClass();
            detail = new MetricDetail();
            detail.name = "hybooster.monitor_report";
            detail.timestamp = System.currentTimeMillis();
        }

        // 监控未初始化时不上报
        if (detail == null) {
            return;
        }

        detail.timestamp = System.currentTimeMillis();
        ArrayList dimensions = new ArrayList();
        ArrayList fields = new ArrayList();
        // event_id is the first dimension and holds the event name with the prefix removed.
        String eventId = StringUtils.replace(event, "huhubooster.", "");
        dimensions.add(new Dimension("event_id", eventId));

        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Numbers become fields through doubleValue, so an entry 120 becomes the field 120.0.
            // Every other value becomes a string dimension.
            if (value instanceof Number) {
                Number number = (Number) value;
                fields.add(new Field(key, number.doubleValue()));
                continue;
            }
            if (Intrinsics.areEqual(key, "booster_msg")) {
                // booster_msg is escaped here as well, so "<x>" is stored as "&lt;x&gt;".
                String safeMessage = escapeHtml(value.toString());
                dimensions.add(new Dimension(key, safeMessage));
                continue;
            }
            String str = value.toString();
            dimensions.add(new Dimension(key, str));
        }

        detail.dimensions = dimensions;
        detail.values = fields;
        // Initialization is checked again before posting, and the report is dropped if it is no
        // longer set.
        if (!LifecycleTracker.getInstance().initialized) {
            return;
        }
        SwitchState stateProvider = (SwitchState) LifecycleTracker.getInstance().registry;
        stateProvider.getClass();
        // The finished MetricDetail goes to MonitorExecutors inside a ReportTask built from 9, the
        // state provider, the detail and false.
        MonitorExecutors.post2(new ReportTask(9, stateProvider, detail, false));
    }

    /**
     * 埋点
     */
    public final void track(String event, Map rawParams) {
        BoosterManager boosterManager = BoosterManager.INSTANCE;
        // The event is timestamped before the lock is taken, so a queued event keeps the time it
        // was tracked, not the time it was flushed.
        LinkedHashMap event2 = buildEvent(rawParams);
        synchronized (this) {
            if (isSessionMissing()) {
                pendingEvents.add(new Pair(event, event2));
            } else {
                // Queued events are flushed before the new one is sent, which keeps them in the
                // order they were tracked.
                flushPending();
                sendEvent(event, event2);
            }
        }
    }

    /**
     * 仅上报监控指标的埋点
     */
    public final void trackMetric(String event, Map rawParams) {
        BoosterManager boosterManager = BoosterManager.INSTANCE;
        LinkedHashMap event2 = buildEvent(rawParams);
        synchronized (this) {
            if (isSessionMissing()) {
                Pair pending = new Pair(event, event2);
                pendingEvents.add(pending);
                // The same Pair object goes into both collections, so the identity lookup in
                // flushPending finds it.
                pendingMetricOnly.add(pending);
            } else {
                flushPending();
                // Common fields are added here because this path calls reportMetric directly and
                // skips sendEvent.
                putCommonParams(event2);
                reportMetric(event, event2);
            }
        }
    }
}
