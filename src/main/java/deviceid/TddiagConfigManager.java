/*
 * Serves several unrelated roles through one set of untyped fields, and the constructor used picks
 * the role and records it in mode. In mode 2 it keeps remote log-config state in
 * SharedPreferences. onUpdate stores the version and next check time per client guid, applies
 * short- and long-term color levels, starts pull-log uploads and then reports the handled commands
 * through reportProtocol. reportUpdateFailure schedules a retry, and loadColorInfo restores saved
 * color state. The default mode, used by getInstance, holds four IdHolders that queryId refreshes
 * from a content provider; other modes build events and HTTP requests, keep a DNS host cache, or
 * load a suffix list and release waiters through a latch.
 */
package deviceid;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;

import androidx.compose.ui.layout.d0_2;

import com.google.android.gms.internal.measurement.v4_2;
import com.google.gson.JsonSyntaxException;
import com.ixtatix.huya.qmsp.oaid2.OpenIdReceiver;
import com.tencent.tddiag.protocol.ClientInfo;
import com.tencent.tddiag.protocol.ColorCmdDetail;
import com.tencent.tddiag.protocol.ColorLogCmdInfo;
import com.tencent.tddiag.protocol.ColorStateLongTerm;
import com.tencent.tddiag.protocol.LoggerAdapter;
import com.tencent.tddiag.protocol.PullLogCmdDetail;
import com.tencent.tddiag.protocol.PullLogCmdInfo;
import com.tencent.tddiag.protocol.ReqUpdateLogConfigStatus;
import com.tencent.tddiag.protocol.RspGetLogConfig;
import com.tencent.tddiag.protocol.RspUpdateLogConfigStatus;
import com.tencent.tddiag.upload.UploadTask;

import app.monitor.HeadersBuilder;
import app.monitor.IdHolder;
import app.monitor.TtlMap;

import state.TDDiagInstallState;
import ui.reveal.RequestBuilder;
import transport.EncodedPayload;
import transport.EventData;
import diag.report.ColorState;
import diag.report.DiagCore;
import diag.report.DiagReporter;
import fn.JsonUtils;
import common.LazyFactory;
import common.LazyValue;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import common.maps.MapUtils;
import platform.ContextProvider;
import platform.PlatformHolder;
import okio.Okio;
import text.StringUtils;
import okio.BufferedSource;
import okio.ByteString;
import okio.Source;
import dns.entry.DnsEntry;
import dns.entry.DnsRequest;
import dns.response.DnsResponse;
import dns.provider.CacheProvider;
import dns.cache.HostCache;
import dns.log.DnsLogger;
import dns.backend.DnsBackend;
import dns.config.DnsConfig;
import dns.network.NetworkMonitor;
import dns.record.DnsRecord;
import dns.record.DnsStats;
import dns.record.DnsEventListener;
import okhttp3.internal.Util;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import crash.event.AppData;
import crash.event.DeviceData;
import crash.event.ExtraData;
import crash.event.LogEvent;
import crash.event.NetworkData;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TddiagConfigManager {

    private static final String TAG = "tddiag.cfgMgr";
    /**
     * The version, next-check and logInfo prefixes are joined with the client guid, so each guid
     * keeps its own entries in the same preferences file; colorInfo and colorLong are single
     * global keys.
     */
    private static final String KEY_VERSION_PREFIX = "version_";
    private static final String KEY_NEXT_CHECK_PREFIX = "next_check_";
    private static final String KEY_COLOR_INFO = "colorInfo";
    private static final String KEY_COLOR_LONG = "colorLong";
    private static final String KEY_LOG_INFO_PREFIX = "logInfo_";

    /**
     * At most this many pull-log commands from one response are looked at; the loop in onUpdate
     * counts every command, skipped ones included, toward this limit.
     */
    private static final int LOG_INFO_STORE_MAX_SIZE = 5;
    /**
     * Added to JsonUtils.now() after a failed update to set the next check time, so a retry waits
     * this long instead of the server interval.
     */
    private static final long EXPIRED_HOUR = 3600L;

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference
     * before the constructor has finished writing the ID holders.
     */
    public static volatile TddiagConfigManager instance;

    // what the fields below hold depends on mode
    public int mode;
    /**
     * Holds the lazy SharedPreferences in mode 2, the udid IdHolder in the default mode, an
     * AtomicBoolean in mode 3, the HttpUrl in mode 5 and a Vector in mode 6; the event builders
     * use it for transportName or timestamp.
     */
    public Object prefs;
    /**
     * Holds a ColorState in mode 2 and the oaid IdHolder in the default mode. In other modes it is
     * the latch counted down by loadSuffixList (mode 3), the request method (mode 5) or the
     * per-host DnsStats map (mode 6).
     */
    public Object shortTermColorState;
    /**
     * Holds the app id string in mode 2, the vaid IdHolder in the default mode, the exceptions
     * ByteString after loadSuffixList, the request body in mode 5 and the DnsConfig in mode 6.
     */
    public Object appId;
    /**
     * Holds the Android Context in mode 2, the aaid IdHolder in the default mode, the suffix list
     * ByteString after loadSuffixList, the built Headers in mode 5 and a synchronized set in mode
     * 6.
     */
    public Object context;
    /**
     * Holds the Executor in mode 2, the registered receiver once queryId needs one, the asset name
     * in mode 3, the cached CacheControl in mode 5 and the DnsBackend in mode 6; the event builder
     * reads it as the autoMetadata map.
     */
    public Object executor;
    /**
     * Holds the app key in mode 2, the cached provider-support Boolean for isSupported, the
     * read-only tag map in mode 5 and the shared HostCache in mode 6.
     */
    public Object appKey;

    /**
     * Sets only mode and leaves every other field null, so callers fill the fields directly, as
     * the buildEventData and buildLogEvent checks expect; the flag is not read.
     */
    public TddiagConfigManager(int mode, boolean noDefaults) {
        this.mode = mode;
    }

    /**
     * Reads the first row of an open-ID provider cursor into a result holding the value string, an
     * integer code and an expiry time in milliseconds. Columns missing from the cursor keep the
     * defaults, and a null or closed cursor returns the defaults unchanged.
     */
    public static v4_2 readCursor(Cursor cursor) {
        v4_2 result = new v4_2(2);
        result.d = null;
        result.b = 0;
        // The default expiry is one day ahead: 86400000 ms is 24 hours, so a row without an
        // expired column is cached for a day by queryId.
        result.c = System.currentTimeMillis() + 86400000L;
        if (cursor == null) {
            return result;
        }
        if (!cursor.isClosed()) {
            cursor.moveToFirst();
            int valueIndex = cursor.getColumnIndex("value");
            if (valueIndex >= 0) {
                result.d = cursor.getString(valueIndex);
            }
            int codeIndex = cursor.getColumnIndex("code");
            if (codeIndex >= 0) {
                result.b = cursor.getInt(codeIndex);
            }
            int expiredIndex = cursor.getColumnIndex("expired");
            if (expiredIndex >= 0) {
                result.c = cursor.getLong(expiredIndex);
            }
        }
        return result;
    }

    /**
     * Builds the singleton lazily in the default mode, so the instance returned holds the four ID
     * holders used by getIdHolder and queryId.
     */
    public static TddiagConfigManager getInstance() {
        if (instance == null) {
            synchronized (TddiagConfigManager.class) {
                if (instance == null) {
                    instance = new TddiagConfigManager(0);
                }
            }
        }
        return instance;
    }

    /**
     * Restores both color states from preferences at startup. A stored short-term command counts
     * only while its endTimestamp is still ahead of JsonUtils.now(), and a long-term state counts
     * only if enabled. Unparseable JSON is logged and treated as absent.
     */
    public static void loadColorInfo(TddiagConfigManager configManager) {
        ColorCmdDetail colorCmdDetail = null;
        LoggerAdapter logger = DiagCore.loggerAdapter;
        if (logger != null) {
            logger.printDiagnoseLog(TAG, "load color info", null);
        } else {
            Log.i(TAG, "load color info");
        }
        try {
            String content = configManager.getPrefs().getString(KEY_COLOR_INFO, null);
            if (content != null) {
                colorCmdDetail = (ColorCmdDetail) JsonUtils.fromJson(content, ColorCmdDetail.class);
            }
        } catch (ClassCastException e) {
            logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog(TAG, "parse colorInfo error", e);
            } else {
                Log.e(TAG, "parse colorInfo error", e);
            }
        } catch (JsonSyntaxException ex) {
            logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog(TAG, "parse colorInfo error", ex);
            } else {
                Log.e(TAG, "parse colorInfo error", ex);
            }
        }
        // Disabled with level 7 is the neutral state; it is written before the stored command is
        // checked, so an expired or missing command leaves color off.
        configManager.shortTermColorState = new ColorState(false, 7);
        if (colorCmdDetail != null) {
            if (colorCmdDetail.endTimestamp > JsonUtils.now()) {
                configManager.shortTermColorState = new ColorState(true, colorCmdDetail.level);
            }
        }

        ColorStateLongTerm longTermInfo = null;
        try {
            String content = configManager.getPrefs().getString(KEY_COLOR_LONG, null);
            if (content != null) {
                longTermInfo = (ColorStateLongTerm) JsonUtils.fromJson(content, ColorStateLongTerm.class);
            }
        } catch (ClassCastException e) {
            LoggerAdapter logger2 = DiagCore.loggerAdapter;
            if (logger2 != null) {
                logger2.printDiagnoseLog(TAG, "parse colorLong error", e);
            } else {
                Log.e(TAG, "parse colorLong error", e);
            }
        } catch (JsonSyntaxException ex) {
            LoggerAdapter logger1 = DiagCore.loggerAdapter;
            if (logger1 != null) {
                logger1.printDiagnoseLog(TAG, "parse colorLong error", ex);
            } else {
                Log.e(TAG, "parse colorLong error", ex);
            }
        }
        ColorState longTermState = new ColorState(false, 7);
        if (longTermInfo != null) {
            if (longTermInfo.enabled) {
                longTermState = new ColorState(true, longTermInfo.level);
            }
        }
        ColorState shortTermState = (ColorState) configManager.shortTermColorState;
        // When neither state is enabled, both keys are dropped, so stale or expired entries are
        // not parsed again on the next start.
        if (!((shortTermState.enabled) | (longTermState.enabled))) {
            LoggerAdapter logger2 = DiagCore.loggerAdapter;
            if (logger2 != null) {
                logger2.printDiagnoseLog(TAG, "no valid color info", null);
            } else {
                Log.i(TAG, "no valid color info");
            }
            configManager.getPrefs().edit().remove(KEY_COLOR_INFO).remove(KEY_COLOR_LONG).apply();
            return;
        }
        // A disabled state carries level 7, so the enabled level usually wins: short-term enabled
        // at level 3 and long-term disabled at 7 gives min(3, 7) = 3.
        int level = Math.min(shortTermState.level, longTermState.level);
        String msg = "set color level=" + level;
        LoggerAdapter logger2 = DiagCore.loggerAdapter;
        if (logger2 != null) {
            logger2.printDiagnoseLog(TAG, msg, null);
        } else {
            Log.i(TAG, msg);
        }
        DiagCore.applyColorLevel(level, false);
        // The level has already been applied by this point, so a missing install raises the
        // exception only after the color change has taken effect.
        if (TDDiagInstallState.installed == null) {
            throw new IllegalStateException("call TDDiag.install() first");
        }
        if (TDDiagInstallState.installed) {
            DiagReporter.report(544, MapUtils.singletonMap(new Pair("status", 1)));
        }
    }

    /**
     * Records a failed config fetch. The next check for this guid is set EXPIRED_HOUR past the
     * current time, and a 512 event goes out with status 0, the return code in extra1 and the
     * error text cut to 500 characters.
     */
    public static void reportUpdateFailure(TddiagConfigManager configManager, int ret, ClientInfo clientInfo, long cost, String errMsg) {
        LoggerAdapter logger = DiagCore.loggerAdapter;
        if (logger != null) {
            logger.printDiagnoseLog(TAG, "update fail", null);
        } else {
            Log.i(TAG, "update fail");
        }
        configManager.getPrefs().edit().putLong(KEY_NEXT_CHECK_PREFIX + clientInfo.guid, JsonUtils.now() + EXPIRED_HOUR).apply();
        DiagReporter.report(512, MapUtils.mapOf(
                new Pair("status", 0),
                new Pair("cost", cost),
                new Pair("source", 0),
                new Pair("extra1", ret),
                new Pair("extra2", 0),
                new Pair("extra3", 0),
                new Pair("extra4", JsonUtils.truncate(500, errMsg))));
    }

    /**
     * Applies a successful config response. It saves the version and next check, updates the
     * short-term color from colorCmd (or resets it), replaces the long-term color and applies the
     * lower enabled level. It then starts uploads for new pull-log commands, reports what was
     * handled, and finally syncs the server time.
     */
    public static void onUpdate(TddiagConfigManager configManager, RspGetLogConfig rsp, ClientInfo clientInfo, long cost) {
        // The next check is the server time plus the requested interval, both taken from the
        // response, so the local clock does not set the schedule.
        configManager.getPrefs().edit()
                .putString(KEY_VERSION_PREFIX + clientInfo.guid, rsp.version)
                .putLong(KEY_NEXT_CHECK_PREFIX + clientInfo.guid, rsp.serverTime + rsp.reqInterval)
                .apply();
        ColorLogCmdInfo colorInfo = null;
        // A reset takes precedence over any colorCmd in the same response, and in that case no
        // ColorLogCmdInfo is built, so nothing is acknowledged for color.
        if (rsp.colorInfo != null && rsp.colorInfo.resetColorLevel) {
            LoggerAdapter logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog(TAG, "onUpdate reset color level", null);
            } else {
                Log.i(TAG, "onUpdate reset color level");
            }
            configManager.shortTermColorState = new ColorState(false, 7);
            configManager.getPrefs().edit().remove(KEY_COLOR_INFO).apply();
        } else if (rsp.colorInfo != null && rsp.colorInfo.colorCmd != null) {
            ColorCmdDetail colorCmd = rsp.colorInfo.colorCmd;
            if (colorCmd.endTimestamp > JsonUtils.now()) {
                String msg = "onUpdate colorCmd level=" + colorCmd.level;
                LoggerAdapter logger = DiagCore.loggerAdapter;
                if (logger != null) {
                    logger.printDiagnoseLog(TAG, msg, null);
                } else {
                    Log.i(TAG, msg);
                }
                configManager.shortTermColorState = new ColorState(true, colorCmd.level);

                String content = JsonUtils.toJson(colorCmd);
                configManager.getPrefs().edit().putString(KEY_COLOR_INFO, content).apply();
            } else {
                //已经过期了
                LoggerAdapter logger = DiagCore.loggerAdapter;
                if (logger != null) {
                    logger.printDiagnoseLog(TAG, "onUpdate colorCmd expired", null);
                } else {
                    Log.i(TAG, "onUpdate colorCmd expired");
                }
                configManager.shortTermColorState = new ColorState(false, 7);
                configManager.getPrefs().edit().remove(KEY_COLOR_INFO).apply();
            }
            // The task id is acknowledged whether the command was applied or had already expired,
            // so the server gets a status back in both cases.
            colorInfo = new ColorLogCmdInfo(colorCmd.taskId);
        }

        // The long-term state comes only from this response: if the response does not carry an
        // enabled long-term state, the saved one is removed rather than kept.
        ColorState colorState = new ColorState(false, 7);
        if (rsp.colorInfo != null && rsp.colorInfo.colorStateLongTerm != null && rsp.colorInfo.colorStateLongTerm.enabled) {
            int level = rsp.colorInfo.colorStateLongTerm.level;
            String msg = "onUpdate long term colored, level=" + level;
            LoggerAdapter logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog(TAG, msg, null);
            } else {
                Log.i(TAG, msg);
            }
            colorState = new ColorState(true, level);
            String content = JsonUtils.toJson(rsp.colorInfo.colorStateLongTerm);
            configManager.getPrefs().edit().putString(KEY_COLOR_LONG, content).apply();
        } else {
            LoggerAdapter logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog(TAG, "onUpdate not long term colored", null);
            } else {
                Log.i(TAG, "onUpdate not long term colored");
            }
            configManager.getPrefs().edit().remove(KEY_COLOR_LONG).apply();
        }

        ColorState shortTermState = (ColorState) configManager.shortTermColorState;
        // The level is applied only when at least one state is enabled; when both are off, the
        // previously applied level is left as it is here, unlike in the reset path.
        if (shortTermState.enabled | colorState.enabled) {
            int level = Math.min(shortTermState.level, colorState.level);
            String msg = "set color level=" + level;
            LoggerAdapter logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog(TAG, msg, null);
            } else {
                Log.i(TAG, msg);
            }
            DiagCore.applyColorLevel(level, true);
        }

        String currentImei = clientInfo.guid;
        ArrayList<PullLogCmdInfo> pullResult = null;
        if (rsp.pullLogInfo != null && rsp.pullLogInfo.cmdInfos != null && (!rsp.pullLogInfo.cmdInfos.isEmpty())) {
            List<PullLogCmdDetail> cmdList = rsp.pullLogInfo.cmdInfos;
            String msg = "onUpdate logCmd size=" + cmdList.size();
            LoggerAdapter logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog(TAG, msg, null);
            } else {
                Log.i(TAG, msg);
            }
            logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog(TAG, "load log infos", null);
            } else {
                Log.i(TAG, "load log infos");
            }
            // Task ids already handled for this guid, kept as a string set, so a command repeated
            // in later responses is not uploaded twice.
            Set<String> filterTaskIds = new HashSet<>();
            try {
                Set<String> set = configManager.getPrefs().getStringSet(KEY_LOG_INFO_PREFIX + currentImei, null);
                if (set != null) {
                    filterTaskIds.addAll(set);
                }
            } catch (ClassCastException e) {
                logger = DiagCore.loggerAdapter;
                if (logger != null) {
                    logger.printDiagnoseLog(TAG, "parse logInfo error", e);
                } else {
                    Log.e(TAG, "parse logInfo error", e);
                }
                // A value of the wrong type under this key makes getStringSet throw; the key is
                // removed so that the next update starts with an empty set.
                configManager.getPrefs().edit().remove(KEY_LOG_INFO_PREFIX + currentImei).apply();
            }

            Set<String> newFilterTaskIds = new HashSet<>();
            int size = 0;
            pullResult = new ArrayList<>();
            for (PullLogCmdDetail cmd : cmdList) {
                String id = String.valueOf(cmd.taskId);
                // size grows on every pass, so with seven commands the sixth and seventh are only
                // logged as out of limit and no upload is started for them.
                if (size >= LOG_INFO_STORE_MAX_SIZE) {
                    //限定最多处理LOG_INFO_STORE_MAX_SIZE条拉流
                    String msg2 = "out of limit id=" + id;
                    logger = DiagCore.loggerAdapter;
                    if (logger != null) {
                        logger.printDiagnoseLog(TAG, msg2, null);
                    } else {
                        Log.i(TAG, msg2);
                    }
                } else if (filterTaskIds.contains(id)) {
                    //已经上报过
                    String msg2 = "skip handled id=" + id;
                    logger = DiagCore.loggerAdapter;
                    if (logger != null) {
                        logger.printDiagnoseLog(TAG, msg2, null);
                    } else {
                        Log.i(TAG, msg2);
                    }
                } else {
                    //上报
                    String msg2 = "upload by pull id=" + id;
                    logger = DiagCore.loggerAdapter;
                    if (logger != null) {
                        logger.printDiagnoseLog(TAG, msg2, null);
                    } else {
                        Log.i(TAG, msg2);
                    }

                    // The end of the requested window is pushed 3600 later, in the units of the
                    // command's timestamps, before the upload task copies it.
                    cmd.endTimestamp += 60 * 60;
                    UploadTask task = new UploadTask();
                    task.uploadType = 1;
                    task.taskKey = cmd.taskId;
                    task.startTimestamp = cmd.startTimestamp;
                    task.endTimestamp = cmd.endTimestamp;
                    task.extraPathList = cmd.pathList;
                    // Upload type 1 marks a pull-driven upload; the command's extra paths are
                    // passed along and cached logs are included.
                    task.includeCache = true;
                    DiagCore.uploadLog(task, false);
                }
                // Every command id reaches both the new set and the acknowledgement list,
                // including those skipped as handled or past the limit.
                newFilterTaskIds.add(id);
                pullResult.add(new PullLogCmdInfo(cmd.taskId));
                size++;
            }
            // The stored set is replaced, not merged, so ids from earlier responses that this
            // response no longer carries are forgotten.
            configManager.getPrefs().edit().putStringSet(KEY_LOG_INFO_PREFIX + currentImei, newFilterTaskIds).apply();
        }
        String msg = "update success color=" + (colorInfo != null) + " log=" + (pullResult != null);
        LoggerAdapter logger = DiagCore.loggerAdapter;
        if (logger != null) {
            logger.printDiagnoseLog(TAG, msg, null);
        } else {
            Log.i(TAG, msg);
        }
        // The status report is sent only when a color command or a non-empty pull list was
        // handled; pullResult stays null when the response has no commands.
        if (colorInfo != null || pullResult != null) {
            reportProtocol(configManager, colorInfo, pullResult, clientInfo, cost);
        }
        // A non-positive server time is ignored, so JsonUtils keeps its previous time base.
        if (rsp.serverTime > 0) {
            String msg3 = "setServerTime " + rsp.serverTime;
            logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog(TAG, msg3, null);
            } else {
                Log.i(TAG, msg3);
            }
            JsonUtils.setServerTime(rsp.serverTime);
        }
    }

    /**
     * Posts the handled color task and pull tasks back to the config service, then sends a 512
     * event with status 1. In that event extra2 flags a color acknowledgement and extra3 counts
     * the pull acknowledgements.
     */
    private static void reportProtocol(TddiagConfigManager configManager, ColorLogCmdInfo colorInfo, ArrayList<PullLogCmdInfo> pullLogInfo, ClientInfo clientInfo, long cost) {
        String appId = (String) configManager.appId;
        String appKey = (String) configManager.appKey;
        try {
            // the calls below do not declare IOException, this keeps its handler compilable
            if (false) {
                throw (IOException) null;
            }
            ReqUpdateLogConfigStatus body = new ReqUpdateLogConfigStatus();
            body.clientInfo = clientInfo;
            // The shared counter gives each request body a fresh sequence number, even if the post
            // then fails.
            body.seq = JsonUtils.seq.getAndIncrement();
            body.timestamp = JsonUtils.now();
            body.colorLogCmdInfo = colorInfo;
            body.pullLogCmdInfos = pullLogInfo;

            String method = "log_config/trpc.rconfig.log_task_svr.UploadLogStatusService/UpdateLogConfigStatus";
            String reqJson = JsonUtils.toJson(body);
            // Headers are derived from the app id, app key and the exact request JSON, so the body
            // must not change after this call.
            Map headers = JsonUtils.buildHeaders(appId, appKey, reqJson);
            String msg = "updateLogConfigStatus req=" + reqJson;
            LoggerAdapter logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog("tddiag.config", msg, null);
            } else {
                Log.i("tddiag.config", msg);
            }
            String content = JsonUtils.post(method, headers, reqJson, 0);
            msg = "updateLogConfigStatus rsp=" + content;
            logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog("tddiag.config", msg, null);
            } else {
                Log.i("tddiag.config", msg);
            }
            // The parsed response is thrown away; parsing only makes malformed JSON surface as a
            // JsonSyntaxException and get logged.
            JsonUtils.fromJson(content, RspUpdateLogConfigStatus.class);
        } catch (IOException ex) {
            LoggerAdapter logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog("tddiag.config", "updateLogConfigStatus error", ex);
            } else {
                Log.e("tddiag.config", "updateLogConfigStatus error", ex);
            }
        } catch (JsonSyntaxException ex) {
            LoggerAdapter logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog("tddiag.config", "updateLogConfigStatus error", ex);
            } else {
                Log.e("tddiag.config", "updateLogConfigStatus error", ex);
            }
        }
        // Sent after both success and a caught failure, so status 1 here records that the update
        // was applied, not that the acknowledgement was delivered.
        DiagReporter.report(512, MapUtils.mapOf(
                new Pair("status", 1),
                new Pair("cost", cost),
                new Pair("source", 0),
                new Pair("extra1", 0),
                new Pair("extra2", colorInfo == null ? 0 : 1),
                new Pair("extra3", pullLogInfo != null ? pullLogInfo.size() : 0)));
    }

    /**
     * Valid only in mode 2, where prefs holds the lazy value; the first call triggers the factory
     * given to the constructor.
     */
    public SharedPreferences getPrefs() {
        return (SharedPreferences) ((LazyValue) prefs).getValue();
    }

    /**
     * Maps each ID type to the field the default constructor filled with it; any other type, null
     * included, returns null.
     */
    public IdHolder getIdHolder(String type) {
        if ("oaid".equals(type)) {
            return (IdHolder) shortTermColorState;
        }
        if ("vaid".equals(type)) {
            return (IdHolder) appId;
        }
        if ("aaid".equals(type)) {
            return (IdHolder) context;
        }
        if (!"udid".equals(type)) {
            return null;
        }
        return (IdHolder) prefs;
    }

    /**
     * Returns the holder's cached value while its expiry is still in the future. Otherwise it
     * queries the open-ID provider with the holder's key as the selection argument, then stores
     * the returned value and expiry in the holder. Any exception yields null, and the cursor is
     * always closed.
     */
    public String queryId(Context context, IdHolder holder) {
        if (holder.expireTime > System.currentTimeMillis()) {
            return (String) holder.value;
        }
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, new String[]{(String) holder.key}, null);
            // A null cursor means the provider did not answer, so support is checked from the
            // cache and then forced again, and null is returned.
            if (cursor == null) {
                isSupported(context, false);
                isSupported(context, true);
                return null;
            }
            v4_2 result = readCursor(cursor);
            String value = (String) result.d;
            holder.value = value;
            holder.expireTime = result.c;
            // A code other than 1000 registers the change receiver and rechecks support; a forced
            // recheck runs only when the cached check reports no support.
            if (result.b != 1000) {
                registerIdChangeReceiver(context);
                if (!isSupported(context, false)) {
                    isSupported(context, true);
                }
            }
            return value;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Registers the ID change receiver at most once per instance; the receiver is kept in
     * executor, and the lock stops two threads from both registering.
     */
    public void registerIdChangeReceiver(Context context) {
        synchronized (this) {
            if (executor == null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.meizu.flyme.openid.ACTION_OPEN_ID_CHANGE");
                OpenIdReceiver receiver = new OpenIdReceiver();
                executor = receiver;
                context.registerReceiver(receiver, filter, "com.meizu.flyme.openid.permission.OPEN_ID_CHANGE", null);
            }
        }
    }

    /**
     * Reports whether the open-ID provider exists and answers "0" to a "supported" query. The
     * answer is cached in appKey, and forceCheck skips the cache. A missing provider or
     * PackageManager stores false, while an exception returns false without changing the cache.
     */
    public boolean isSupported(Context context, boolean forceCheck) {
        Boolean supported = (Boolean) this.appKey;
        if (supported != null && !forceCheck) {
            return supported;
        }
        boolean hasProvider;
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            hasProvider = packageManager != null
                    && packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null;
        } else {
            hasProvider = false;
        }
        if (!hasProvider) {
            this.appKey = Boolean.FALSE;
            return false;
        }
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, new String[]{"supported"}, null);
            // With a null cursor, readCursor returns a null value, so the comparison below also
            // gives false and overwrites the cache with the same answer.
            if (cursor == null) {
                this.appKey = Boolean.FALSE;
            }
            boolean equals = "0".equals((String) readCursor(cursor).d);
            this.appKey = equals;
            return equals;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Writes into the autoMetadata map, which must have been set in executor before this call.
     */
    public void putAutoMetadata(String key, String value) {
        HashMap autoMetadata = (HashMap) executor;
        if (autoMetadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        autoMetadata.put(key, value);
    }

    /**
     * Checks every required property first and throws once, listing all missing names together.
     * For example, null prefs and executor give "Missing required properties: transportName
     * autoMetadata". The event code in shortTermColorState is not checked, so it may be null.
     */
    public EventData buildEventData() {
        String missing;
        if (prefs == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if (context == null) {
            missing = missing.concat(" encodedPayload");
        }
        if (appId == null) {
            missing = StringUtils.concat(missing, " eventMillis");
        }
        if (appKey == null) {
            missing = StringUtils.concat(missing, " uptimeMillis");
        }
        if (executor == null) {
            missing = StringUtils.concat(missing, " autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new EventData((String) prefs, (Integer) shortTermColorState, (EncodedPayload) context, (Long) appId,
                (Long) appKey, (HashMap) executor);
    }

    /**
     * Requires timestamp, type, app and device, while the extra data in appKey and the network
     * data in executor may stay null; it lists every missing name in one exception.
     */
    public LogEvent buildLogEvent() {
        String missing;
        if (prefs == null) {
            missing = " timestamp";
        } else {
            missing = "";
        }
        if (shortTermColorState == null) {
            missing = missing.concat(" type");
        }
        if (context == null) {
            missing = StringUtils.concat(missing, " app");
        }
        if (appId == null) {
            missing = StringUtils.concat(missing, " device");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new LogEvent((Long) prefs, (String) shortTermColorState, (AppData) context, (DeviceData) appId,
                (ExtraData) appKey, (NetworkData) executor);
    }

    /**
     * Builds the CacheControl from the request headers on first use and keeps it in executor, so
     * later calls return the same object.
     */
    public CacheControl cacheControl() {
        CacheControl cacheControl = (CacheControl) executor;
        if (cacheControl == null) {
            cacheControl = com.bumptech.glide.h_2.z((Headers) context);
            executor = cacheControl;
        }
        return cacheControl;
    }

    public void onHostUnresolved(String hostname) {
        // nothing is cached for a host without an answer
    }

    /**
     * Returns the cached entry for a host while its record is inside its validity window;
     * otherwise it removes the entry and returns null. An empty hostname is rejected with
     * IllegalArgumentException.
     */
    public DnsEntry getCachedEntry(String hostname) {
        HostCache cache = (HostCache) this.appKey;
        if (TextUtils.isEmpty(hostname)) {
            throw new IllegalArgumentException("hostname".concat(" can not be empty"));
        }
        if (TextUtils.isEmpty(hostname)) {
            throw new IllegalArgumentException("hostname".concat(" can not be empty"));
        }
        DnsEntry entry = (DnsEntry) ((ConcurrentHashMap) cache.entries).get(hostname);
        if (entry != null) {
            DnsRecord record = (DnsRecord) entry.record;
            long currentTimeMillis = System.currentTimeMillis();
            // The entry is valid only while the current time lies strictly between the query time
            // and the expiry, so a clock set before the query time also counts as stale.
            if (record.expireAt > currentTimeMillis && currentTimeMillis > record.queryAt) {
                return entry;
            }
            // The log line carries the id from the DnsConfig held in appId before the stale entry
            // is dropped from the shared map.
            DnsLogger.log("Cache of %s(%d) expired", hostname, ((DnsConfig) appId).settings.id);
            if (TextUtils.isEmpty(hostname)) {
                throw new IllegalArgumentException("hostname".concat(" can not be empty"));
            }
            ((ConcurrentHashMap) cache.entries).remove(hostname);
        }
        return null;
    }

    /**
     * Opens the asset named in executor (the suffix list in mode 3) through the platform's
     * application context. The IOException message differs on a null Build.FINGERPRINT, which is
     * the case when Android classes are stubbed in plain unit tests.
     */
    public Source openSuffixListSource() throws IOException {
        PlatformHolder platform = PlatformHolder.instance;
        AssetManager manager = null;
        ContextProvider provider;
        if (platform != null) {
            provider = (ContextProvider) platform;
        } else {
            provider = null;
        }
        Context applicationContext;
        if (provider != null) {
            applicationContext = provider.getApplicationContext();
        } else {
            applicationContext = null;
        }
        if (applicationContext != null) {
            manager = applicationContext.getAssets();
        }
        if (manager == null) {
            if (Build.FINGERPRINT == null) {
                throw new IOException("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test");
            }
            throw new IOException("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.");
        }
        InputStream stream = manager.open((String) executor);
        return Okio.source(stream);
    }

    /**
     * Copies this request back into a mutable builder. The tags become a mutable copy only when
     * some are present, otherwise they are the shared empty map, and the headers come from a fresh
     * Headers builder.
     */
    public RequestBuilder newBuilder() {
        RequestBuilder builder = new RequestBuilder(false, 18);
        Object emptyTags = builder.tags = MapsKt.emptyMap();
        builder.url = (HttpUrl) prefs;
        builder.method = (String) shortTermColorState;
        builder.body = (RequestBody) appId;
        Map tags = (Map) this.appKey;
        builder.tags = !tags.isEmpty() ? MapUtils.toMutableMap(tags) : emptyTags;
        builder.headers = ((Headers) context).newBuilder();
        return builder;
    }

    /**
     * Stores a DNS answer in the shared host cache. Each host gets its own record with its ips,
     * client ip and ttl, plus a stats entry if it has none yet, while hosts with no ips go to
     * onHostUnresolved. A null response throws, and the EMPTY response only reports the whole
     * request as unresolved.
     */
    public void cacheResponse(DnsRequest request, DnsResponse response) {
        if (response == null) {
            String message = "rsp".concat(" can not be null");
            throw new IllegalArgumentException(message);
        }
        HashMap ttls = response.ttls;
        String[] ips = response.ips;
        // Compared by identity, so only the shared EMPTY instance takes this path, not a separate
        // response that happens to be empty.
        if (DnsResponse.EMPTY == response) {
            onHostUnresolved(request.hostnames);
            return;
        }
        String[] hosts = request.hostnames.split(",");
        HashMap hostIps = new HashMap<>();
        if (hosts.length > 1) {
            // each ip is prefixed with its host as "host:ip"
            for (String ip : ips) {
                // The limit of 2 splits only at the first colon, so an IPv6 address after the host
                // keeps its own colons.
                String[] parts = ip.split(":", 2);
                if (!hostIps.containsKey(parts[0])) {
                    hostIps.put(parts[0], new ArrayList<>());
                }
                ((List) hostIps.get(parts[0])).add(parts[1]);
            }
        } else {
            // With a single host the ips carry no prefix and all belong to that host.
            hostIps.put(hosts[0], Arrays.asList(ips));
        }
        for (String host : hosts) {
            List list = (List) hostIps.get(host);
            if (list != null) {
                String[] ipArray = (String[]) list.toArray(new String[0]);
                // Multi-host answers keep a ttl per host name, while single-host answers keep it
                // under the key "onehost".
                int ttl = (Integer) (hosts.length > 1 ? ttls.get(host) : ttls.get("onehost"));
                TtlMap ttlMap = new TtlMap();
                ttlMap.put(host, ttl);
                String clientIp = response.clientIp;
                // The record starts from placeholder values and is filled only after ips, client
                // ip and ttl pass validation; an empty client ip throws for every host in the
                // response.
                DnsRecord record = new DnsRecord(0);
                record.cached = false;
                record.status = 2;
                record.separator = " ";
                record.clientIp = "0";
                record.ttls = new HashMap<>();
                record.expireAt = 0L;
                record.queryAt = 0L;
                record.count = 0;
                record.expired = false;
                record.refreshing = false;
                record.stored = false;
                if (ipArray == null) {
                    String message = "ips".concat(" can not be null");
                    throw new IllegalArgumentException(message);
                }
                if (TextUtils.isEmpty(clientIp)) {
                    String message = "clientIp".concat(" can not be empty");
                    throw new IllegalArgumentException(message);
                }
                if (ttlMap.isEmpty()) {
                    String message = "ttl".concat(" is invalid");
                    throw new IllegalArgumentException(message);
                }
                record.ips = ipArray;
                record.clientIp = clientIp;
                record.ttls = ttlMap;
                // The expiry is computed from the ttl map that has just been built, and status 0
                // then marks the record as filled from a fresh answer.
                record.expireAt = record.computeExpireAt(ttlMap);
                record.status = 0;
                HostCache cache = (HostCache) this.appKey;
                DnsEntry entry = new DnsEntry(ipArray, record);
                if (TextUtils.isEmpty(host)) {
                    String message = "hostname".concat(" can not be empty");
                    throw new IllegalArgumentException(message);
                }
                DnsLogger.log("Cache %s for %s", entry, host);
                ((ConcurrentHashMap) cache.entries).put(host, entry);
                // Adds a stats entry only for a host seen for the first time, so counts kept for
                // an existing host are not reset.
                ConcurrentHashMap statsMap = (ConcurrentHashMap) shortTermColorState;
                DnsStats stats = (DnsStats) statsMap.get(host);
                if (stats == null) {
                    stats = new DnsStats();
                }
                if (!statsMap.containsKey(host)) {
                    statsMap.put(host, stats);
                }
            } else {
                onHostUnresolved(host);
            }
        }
    }

    /**
     * Loads the suffix list asset into memory. The latch is counted down in finally, so threads
     * waiting on it are released even when opening or reading fails, and a failure leaves context
     * and appId unset.
     */
    public void loadSuffixList() throws IOException {
        try {
            BufferedSource source = Okio.buffer(openSuffixListSource());
            ByteString list;
            ByteString exceptions;
            try {
                // The asset holds two blocks, each an int length followed by that many bytes:
                // first the list, then the exceptions.
                list = source.readByteString(source.readInt());
                exceptions = source.readByteString(source.readInt());
            } catch (Throwable e) {
                // On a read failure the source is handed with the error to the library helper
                // before the error is thrown again, so close happens on both paths.
                com.bumptech.glide.f.i(source, e);
                throw e;
            }
            source.close();
            // Both byte strings are published under the instance lock, so any reader holding the
            // same lock sees them as a pair.
            synchronized (this) {
                context = list;
                appId = exceptions;
            }
        } finally {
            ((CountDownLatch) shortTermColorState).countDown();
        }
    }

    @Override
    public String toString() {
        // Only mode 5 has a custom form; every other mode falls back to Object.toString.
        switch (mode) {
            case 5:
                {
                    Map tags = (Map) this.appKey;
                    StringBuilder builder = new StringBuilder(32);
                    builder.append("Request{method=");
                    builder.append((String) shortTermColorState);
                    builder.append(", url=");
                    builder.append(prefs);
                    Headers headers = (Headers) context;
                    if (headers.size() != 0) {
                        builder.append(", headers=[");
                        Iterator iterator = headers.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Pair header = (Pair) iterator.next();
                            String name = (String) header.getFirst();
                            String value = (String) header.getSecond();
                            if (index > 0) {
                                builder.append(", ");
                            }
                            builder.append(name);
                            builder.append(':');
                            // Values of headers that OkHttp treats as sensitive are masked, so
                            // credentials do not reach logs through this string.
                            if (Util.isSensitiveHeader(name)) {
                                value = "\u2588\u2588";
                            }
                            builder.append(value);
                            index++;
                        }
                        builder.append(']');
                    }
                    if (!tags.isEmpty()) {
                        builder.append(", tags=");
                        builder.append(tags);
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Mode 3 sets up the suffix-list loader; every other value, 0 from getInstance included,
     * creates the four empty ID holders.
     */
    public TddiagConfigManager(int mode) {
        this.mode = mode;
        switch (mode) {
            // The latch starts at 1 and is released by loadSuffixList; the AtomicBoolean starts
            // false.
            case 3:
                this.mode = 3;
                prefs = new AtomicBoolean(false);
                shortTermColorState = new CountDownLatch(1);
                executor = "PublicSuffixDatabase.list";
                return;
            default:
                prefs = new IdHolder("udid");
                shortTermColorState = new IdHolder("oaid");
                appId = new IdHolder("vaid");
                context = new IdHolder("aaid");
                return;
        }
    }

    /**
     * Mode 2 constructor; it keeps the context, app credentials and executor that getPrefs and
     * reportProtocol rely on.
     */
    public TddiagConfigManager(Context context, String appId, String appKey, Executor executor) {
        mode = 2;
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.executor = executor;
        // The preferences are created lazily, so nothing is read from disk until getPrefs is first
        // called.
        prefs = LazyFactory.create(new d0_2(this, 9));
        // A task is submitted to the given executor before the constructor returns, so it may run
        // while other fields are still being used by the caller.
        executor.execute(new androidx.activity.l_2(this, 21));
    }

    /**
     * Mode 6 constructor for the DNS cache: it sets the per-host stats map, the shared HostCache
     * and the backend.
     */
    public TddiagConfigManager(DnsConfig config) {
        mode = 6;
        prefs = new Vector<>();
        shortTermColorState = new ConcurrentHashMap<>();
        context = Collections.synchronizedSet(new ArraySet<>());
        appKey = CacheProvider.shared;
        DnsBackend backend = new DnsBackend();
        executor = backend;
        appId = config;
        DnsEventListener listener = new DnsEventListener(this);
        // The listener is added only if a NetworkMonitor already exists at this point; one created
        // later will not know about this instance.
        synchronized (NetworkMonitor.class) {
            if (NetworkMonitor.instance != null) {
                NetworkMonitor.instance.addListener(listener);
            }
        }
    }

    /**
     * Mode 5 constructor: it freezes a RequestBuilder into a request, builds the headers once and
     * makes the tags read-only. A builder without a url is rejected.
     */
    public TddiagConfigManager(RequestBuilder builder) throws IOException {
        mode = 5;
        HttpUrl url = (HttpUrl) builder.url;
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        prefs = url;
        shortTermColorState = (String) builder.method;
        Headers headers = ((HeadersBuilder) builder.headers).build();
        context = headers;
        RequestBody body = (RequestBody) builder.body;
        appId = body;
        appKey = MapUtils.toReadOnlyMap((Map) builder.tags);
        // Any body whose length is not 0 is rejected with an upgrade connection, including an
        // unknown length of -1.
        if ("upgrade".equalsIgnoreCase(headers.get("Connection")) && body != null && body.contentLength() != 0L) {
            throw new IllegalArgumentException("expected a null or empty request body with 'Connection: upgrade'");
        }
    }
}
