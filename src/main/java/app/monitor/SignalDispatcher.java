package app.monitor;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import app.AppUtils;
import app.monitor5.SlaData;
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import logging.LogLevel;
import logging.Logger2;
import jq.Log2;
import text.font.ThreadUtil;
import upload.IntValue;
import util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The program builds kind 0 (getInstance: links monitor data to crash and ANR reports), 8
 * (PoolHolder.pool: StartupTask stores and reports crash-processing records) and 17 (AppBootstrap:
 * the push-control API handed on to the signal client); the other roles are set aside in
 * SignalDispatcherRoles.
 */
public final class SignalDispatcher implements NSPushControlApi {
    public static volatile SignalDispatcher instance;
    // Selects which of the bundled behaviours this instance provides.
    public final int kind;
    public Object first;
    public Object second;

    public SignalDispatcher(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public SignalDispatcher(int kind, boolean marker) {
        this.kind = kind;
    }

    public SignalDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                // Pattern used for the event_time value in reported records, with milliseconds
                // after a colon.
                this.first = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
                this.second = new IntValue(9);
                return;
            default: {
                // The default kind maps event keys to the monitor data types that should be linked
                // to that event.
                this.first = new com.google.android.gms.internal.measurement.j4_2((byte) 0, 8);
                HashMap<String, List<String>> hashMap = new HashMap<>();
                this.second = hashMap;
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("looper.looper_stack");
                hashMap.put("anr.basic_info", arrayList);
                ArrayList<String> arrayList2 = new ArrayList<>();
                arrayList2.add("looper.looper_stack");
                arrayList2.add("memory.activity_leak");
                arrayList2.add("memory.fd_leak");
                arrayList2.add("memory.big_bitmap");
                arrayList2.add("memory.fd_leak_ceil");
                arrayList2.add("memory.native_memory");
                arrayList2.add("memory.java_memory_ceiling_hprof");
                hashMap.put("crash.basic_info", arrayList2);
                return;
            }
        }
    }

    public static JSONObject loadLinkages(String processName) {
        JSONObject object;
        try {
            SharedPreferences preferences = PrefsProvider.getInstance().getPrefs(AppUtils.getApplicationContext());
            if (preferences != null) {
                // One entry per process name, so each process keeps its own last crash or ANR
                // record.
                String string = preferences.getString("linkages_" + processName, "");
                if (!TextUtils.isEmpty(string)) {
                    object = new JSONObject(string);
                } else {
                    object = null;
                }
            } else {
                object = null;
            }
        } catch (Throwable throwable) {
            Logger2.instance.e("VelleVel_link", "get last exception data from cache fail for " + throwable.toString());
            object = null;
        }
        Logger2.instance.d("VelleVel_link", "get last exception data from cache " + object);
        return object;
    }

    /**
     * Keeps the newer record. The cached entry is replaced only when the new event time in
     * milliseconds is later than the cached one.
     */
    public static void saveLinkages(CacheRecord cacheRecord, String processName) {
        String data = "";
        try {
            if (cacheRecord != null) {
                JSONObject cached = loadLinkages(processName);
                // A null record stores an empty string. The next load then returns null, because
                // empty strings are treated as absent.
                data = (cached == null || cacheRecord.eventTimeMs > cached.optLong("event_time_in_ms")
                        ? toJson(cacheRecord) : cached).toString();
            }
            SharedPreferences preferences = PrefsProvider.getInstance().getPrefs(AppUtils.getApplicationContext());
            SharedPreferences.Editor editor;
            if (preferences != null) {
                editor = preferences.edit();
            } else {
                editor = null;
            }
            editor.putString("linkages_" + processName, data);
            editor.commit();
        } catch (Throwable throwable) {
            Logger2.instance.e("VelleVel_link", "save last exception data to cache fail for " + throwable.toString());
        }
        Logger2.instance.d("VelleVel_link", StringUtils.join("save last exception data to cache ", data));
    }

    /**
     * Double-checked lazy singleton. The volatile field keeps other threads from seeing a partly
     * built instance.
     */
    public static SignalDispatcher getInstance() {
        if (instance == null) {
            synchronized (SignalDispatcher.class) {
                if (instance == null) {
                    instance = new SignalDispatcher(0);
                }
            }
        }
        return instance;
    }

    public static void saveSlaRecords(ArrayList list) {
        // Each record is inserted on its own, so one failing insert does not stop the rest.
        for (SlaData record : (ArrayList<SlaData>) list) {
            Log2.info("sla save id:%s time:%s msg:%s", record.uuid, record.time, record.data);
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_id", record.uuid);
                contentValues.put("_tm", Long.valueOf(record.time));
                contentValues.put("_dt", record.data);
                StackTraceTrimmer.getInstance().insert("t_sla", contentValues);
            } catch (Throwable throwable) {
                Log2.logThrowable(LogLevel.ERROR, throwable);
            }
        }
    }

    @Override
    public void resetUnableLostMsg(boolean enable) {
        ((LorvaVelWrapper) this.second).resetUnableLostMsg(enable);
    }

    public void collectLinkage(JSONObject object) {
        if (object != null) {
            String key = AppUtils.buildTypeKey(object, ".");
            // The lookup key is the event's types joined with ".". Example: base type "crash" and
            // sub type "basic_info" give "crash.basic_info". Events with no configured link types
            // are ignored.
            ArrayList linkTypes = (ArrayList) ((HashMap) this.second).get(key);
            if (linkTypes != null && !linkTypes.isEmpty()) {
                // Timing is measured only when debug logging is on, and only then is the cost
                // logged.
                long startTime = Logger2.debug ? SystemClock.elapsedRealtime() : 0L;
                JSONObject attributes = object.optJSONObject("Attributes");
                JSONArray linkages = null;
                // Linkage data is collected only when the event does not already carry a
                // "linkages" array, so an event is not enriched twice.
                if ((attributes == null ? null : attributes.optJSONArray("linkages")) == null) {
                    try {
                        ((com.google.android.gms.internal.measurement.j4_2) this.first).A(object, linkTypes);
                    } catch (Throwable throwable) {
                    }
                }
                CacheRecord cacheRecord = CacheRecord.fromJson(object);
                // Only crash and ANR records are saved as the process's last exception.
                if (cacheRecord != null && ("crash".equals(cacheRecord.baseType) || "anr".equals(cacheRecord.baseType))) {
                    String processName;
                    if (object.has("process_name")) {
                        processName = object.optString("process_name");
                    } else {
                        processName = "";
                    }
                    // Falls back to the current process name when the event does not name one.
                    if (TextUtils.isEmpty(processName)) {
                        AppUtils.getApplicationContext();
                        processName = ThreadUtil.getProcessName();
                    }
                    saveLinkages(cacheRecord, processName);
                }
                if (Logger2.debug) {
                    try {
                        String eventKey = AppUtils.buildTypeKey(object, ".");
                        long cost = SystemClock.elapsedRealtime() - startTime;
                        String launchId = object.optString("process_launch_id");
                        String currentLaunchId = Utils.launchId;
                        String clientIdentify = object.optString("client_identify");
                        boolean sameLaunch = TextUtils.equals(launchId, currentLaunchId);
                        Logger2 logger = Logger2.instance;
                        logger.d("VelleVel_link",
                                new StringBuilder("try collect link data for ").append(eventKey).append("[")
                                        .append(clientIdentify).append("]")
                                        .append(sameLaunch ? " from current launch" : " from last launch")
                                        .append(" cost ").append(cost).append(" ms").toString());
                        JSONObject currentAttributes = object.optJSONObject("Attributes");
                        if (currentAttributes != null) {
                            linkages = currentAttributes.optJSONArray("linkages");
                        }
                        logger.d("VelleVel_link", linkages == null ? "linkages is null" : "linkages is " + linkages.toString());
                    } catch (Throwable throwable) {
                    }
                }
            }
        }
    }

    /**
     * The record is posted right away as a single-item batch and is not stored first.
     */
    public void reportInvalidCrash(String reason) {
        vellevel.AppInfo info = vellevel.AppInfo.getInstance();
        long now = System.currentTimeMillis();
        String record = "&app_version=" + info.appVersion + "&app_name=" + info.appName + "&app_bundle_id="
                + info.bundleId + "&client_type=android&user_id=" + info.getUserId() + "&sdk_version="
                + info.sdkVersion + "&event_time=" + ((SimpleDateFormat) this.first).format(new Date(now))
                + "&device_id=" + info.getDeviceId() + "&debug=" + (info.debug ? 1 : 0)
                + "&event_code=BuglyCrashCatchInvalid&param_0=" + reason;
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(record);
        Pair pair = IntValue.post(arrayList);
        Log2.info("Report an invalid crash processing record, rspCode:%s rspMsg:%s", pair.first, pair.second);
    }

    @Override
    public void updateExperimentConfig(Map map) {
        ((LorvaVelWrapper) this.first).updateExperimentConfig(map);
    }

    @Override
    public void updateFrequencyConfig(Map map) {
        ((LorvaVelWrapper) this.second).updateFrequencyConfig(map);
    }

    @Override
    public void updateGroupMsgMaxCacheCount(long count) {
        ((LorvaVelWrapper) this.second).updateGroupMsgMaxCacheCount(count);
    }

    @Override
    public void updateMsgMaxCacheCount(long count) {
        ((LorvaVelWrapper) this.second).updateMsgMaxCacheCount(count);
    }

    @Override
    public void updateP2PEnableSwitch(Map map) {
        ((LorvaVelWrapper) this.second).updateP2PEnableSwitch(map);
    }

    @Override
    public void updateRegisterMsgUriSet(Set set) {
        ((LorvaVelWrapper) this.second).updateRegisterMsgUriSet(set);
    }

    public static JSONObject toJson(CacheRecord cacheRecord) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("base_type", cacheRecord.baseType);
        object.put("sub_type", cacheRecord.subType);
        object.put("client_identify", cacheRecord.clientIdentify);
        object.put("event_time", cacheRecord.eventTime);
        object.put("event_time_in_ms", cacheRecord.eventTimeMs);
        object.put("process_launch_id", cacheRecord.launchId);
        return object;
    }

}
