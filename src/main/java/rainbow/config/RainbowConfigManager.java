/*
 * Serves remote config to callers. getConfig answers from configCache and requests only the
 * missing keys through fetchBizConfig. fetchBizConfig adds a key filter and joins fetchAllConfig,
 * which queues callbacks in listeners and keeps at most one request in flight through the fetching
 * flag. When onConfigFetched runs, it moves pendingConfig into configCache, falling back to values
 * saved in SharedPreferences. It then clears fetching, calls and removes each queued listener, and
 * informs the switch listeners. Every method except restoreConfigFromSp locks the class.
 */
package rainbow.config;

import androidx.appcompat.widget.p3_2;
import androidx.compose.foundation.layout.r1_2;
import androidx.fragment.app.o_2;

import app.core.AppContext;
import app.log.Logger2;
import app.monitor.AppUtils;
import app.monitor.ReportUtils;

import com.dallevex.lorvavel.wrapper.MapTypeToken;
import com.obsator.booster.pb.pz_config.nano.PzConfigReq;
import com.obsator.booster.pb.pz_config.nano.PzConfigRsp;

import kotlin.collections.MapsKt;

import i5.SourceTagLambda;

import i6.ResultCallback;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import endpoint.ErrorReporter;

import app.holder.CallbackWrapper;

import tech.fendalix.CoreTechReportUtils;

import ud.ConfigValue;

public abstract class RainbowConfigManager {
    public static final ConcurrentHashMap<String, String> configCache = new ConcurrentHashMap<>();
    public static final Logger2 log = new Logger2("ConfigLog");
    /**
     * Set to true when a request starts and reset only in onConfigFetched. All reads and writes
     * happen under the class lock.
     */
    public static boolean fetching = false;
    /**
     * Being a set, a callback object registered twice while a fetch is pending is notified only
     * once.
     */
    public static final CopyOnWriteArraySet<ConfigCallback> listeners = new CopyOnWriteArraySet<>();
    /**
     * Holds values staged for the current fetch. It is cleared at the end of onConfigFetched.
     */
    public static final ConcurrentHashMap<String, String> pendingConfig = new ConcurrentHashMap<>();

    public static synchronized void fetchAllConfig(ConfigCallback configCallback, String source) {
        // The synchronized block takes the same class lock as the synchronized modifier; the lock
        // is reentrant, so this is harmless.
        synchronized (RainbowConfigManager.class) {
            // Without a default channel the call returns before registering the callback, so that
            // callback is never invoked.
            if (ErrorReporter.getDefaultChannel() == null) {
                return;
            }
            // The callback is queued before the fetching check, so a caller that arrives during a
            // fetch still gets that fetch's result.
            listeners.add(configCallback);
            // A fetch is already running; the callback is notified when it completes.
            if (fetching) {
                return;
            }
            log.logFormatted(3, "fetchAllConfig 全量拉取, 来源: {}", source);
            fetching = true;
            // startTime is handed to both handler objects so they can measure how long the fetch
            // took.
            Long startTime = System.currentTimeMillis();
            CoreTechReportUtils.doReport("start_fetch_rainbow", MapsKt.emptyMap());
            PzConfigReq req = new PzConfigReq();
            p3_2 appExtension = new p3_2(5, false);
            appExtension.b_3 = "ac";
            appExtension.c = req;
            appExtension.f = new o_2(new SourceTagLambda(source, 1), 13);
            appExtension.l(PzConfigRsp.class, new ResultCallback(startTime, 25));
            appExtension.h = new CallbackWrapper(new r1_2(startTime, 29), 19);
            appExtension.n();
        }
    }

    public static synchronized void fetchBizConfig(String[] keys, ConfigCallback configCallback) {
        synchronized (RainbowConfigManager.class) {
            // Mode 1 narrows the full result down to the given keys. Each biz request therefore
            // joins a full fetch rather than fetching only those keys.
            fetchAllConfig(new FilteredCallback(keys, configCallback, 1), "biz");
        }
    }

    public static synchronized void getConfig(String[] keys, ConfigCallback configCallback) {
        synchronized (RainbowConfigManager.class) {
            // Null or empty keys are only logged, and the callback is never called.
            if (keys != null) {
                if (keys.length != 0) {
                    Logger2 logger2 = log;
                    String keysText = keysToString(keys);
                    Boolean bool = Boolean.TRUE;
                    logger2.logFormattedPair(3, "请求配置: {} 时, 是否使用缓存: {}", keysText, bool);
                    HashMap<String, String> hashMap = new HashMap<>();
                    ArrayList arrayList = new ArrayList();
                    // For example, with keys {a, b} and only a cached, hashMap becomes {a} and
                    // missingKeys becomes [b]. The fetch result is filtered to b, merged into
                    // hashMap and passed on as {a, b}.
                    for (String key : keys) {
                        String cachedValue = configCache.get(key);
                        if (cachedValue == null) {
                            arrayList.add(key);
                        } else {
                            hashMap.put(key, cachedValue);
                        }
                    }
                    // A complete cache hit answers at once on the calling thread without any
                    // fetch.
                    if (arrayList.isEmpty()) {
                        logger2.logFormatted(3, "使用缓存-缓存完整: {} 时, 直接回调.", keysToString(keys));
                        configCallback.onResult(hashMap);
                        return;
                    }
                    String[] missingKeys = new String[arrayList.size()];
                    arrayList.toArray(missingKeys);
                    logger2.logFormattedPair(3, "使用缓存-缓存缺失- {} 时, 缓存缺失:{}, 再次请求", keysToString(keys), missingKeys);
                    fetchBizConfig(missingKeys, new FilteredCallback(hashMap, configCallback, 0));
                    return;
                }
            }
            log.log(4, "请求配置时, keys 为空或者 listener 为空");
        }
    }

    /**
     * For example, ["x", "y"] gives "key:(index|key) 0:x 1:y ". Null or empty input gives "".
     */
    public static synchronized String keysToString(String[] keys) {
        synchronized (RainbowConfigManager.class) {
            if (keys != null) {
                if (keys.length != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("key:(index|key) ");
                    int index = 0;
                    for (String key : keys) {
                        builder.append(index).append(":").append(key).append(" ");
                        index++;
                    }
                    return builder.toString();
                }
            }
            return "";
        }
    }

    public static synchronized void onConfigFetched(String code, String message, Long startTime) {
        synchronized (RainbowConfigManager.class) {
            // The report is made on every completion, before any state changes.
            CoreTechReportUtils.reportFetchError(code, message, startTime);
            // Fall back to the values saved in shared preferences when nothing new arrived.
            if (pendingConfig.isEmpty()) {
                restoreConfigFromSp();
            }
            // Staged values override cached entries with the same key. Keys absent from the staged
            // values keep their cached value.
            if (!pendingConfig.isEmpty()) {
                configCache.putAll(pendingConfig);
            }
            // fetching is reset before notifying, so a listener that calls fetchAllConfig starts a
            // new fetch. Because the iteration below runs over a snapshot, such a listener is not
            // removed in this pass.
            fetching = false;
            notifyListeners();
            for (kotlin.jvm.functions.Function0<?> listener : com.obsator.swtich.SwitchConfig.updateListeners) {
                listener.invoke();
            }
            for (com.obsator.swtich.SwitchListener listener : com.obsator.swtich.SwitchConfig.listeners) {
                listener.onConfigChanged(configCache);
            }
            // Clearing last ensures the next completion starts with an empty stage, so the
            // SharedPreferences fallback check is accurate.
            pendingConfig.clear();
        }
    }

    public static synchronized void notifyListeners() {
        synchronized (RainbowConfigManager.class) {
            Logger2 logger2 = log;
            CopyOnWriteArraySet<ConfigCallback> copyOnWriteArraySet = listeners;
            logger2.logFormatted(4, "拉到数据进行回调. 待通知监听器个数:{}", Integer.valueOf(copyOnWriteArraySet.size()));
            // The CopyOnWriteArraySet iterator works on a snapshot, so removing entries inside the
            // loop is allowed. Each listener is called once with configCache and then dropped.
            Iterator<ConfigCallback> it = copyOnWriteArraySet.iterator();
            while (it.hasNext()) {
                ConfigCallback listener = it.next();
                listener.onResult(configCache);
                listeners.remove(listener);
            }
            log.logFormatted(4, "遍历完成, listeners size: {}", Integer.valueOf(listeners.size()));
        }
    }

    /**
     * Not synchronized itself; onConfigFetched calls it while holding the class lock.
     */
    public static void restoreConfigFromSp() {
        long currentTimeMillis = System.currentTimeMillis();
        String json = AppContext.getContext().getSharedPreferences("pz_rainbow_config", 0).getString("config_key", "");
        Map map = null;

        try {
            Type type = new MapTypeToken().getType();
            Object parsed = null;
            try {
                // Any parse failure is swallowed and leaves map null, so nothing is staged.
                parsed = ConfigValue.gson().fromJson(json, type);
            } catch (Throwable ignored) {
            }
            map = (Map) parsed;
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        Object[] args = new Object[3];
        args[0] = Thread.currentThread().getName();
        args[1] = Long.valueOf(currentTimeMillis2 - currentTimeMillis);
        args[2] = map;
        log.getClass();
        logging.MessageTuple formatMessage = ReportUtils.formatMessage("{} reStoreConfig 耗时: {}, map: {}", args);
        AppUtils.printLog(3, log.tag, AppUtils.formatThrowablePair(formatMessage));
        // Only a non-null, non-empty map is copied into pendingConfig.
        if (map != null && !map.isEmpty()) {
            pendingConfig.putAll(map);
        }
        log.logFormatted(4, "从 sp 中还原的配置 size: {}", Integer.valueOf(pendingConfig.size()));
    }
}
