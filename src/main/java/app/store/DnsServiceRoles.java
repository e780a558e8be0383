// Roles of DnsService that nothing builds or calls, set aside unchanged (out of the build).
package app.store;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import telemetry.ExecutorAdapter;

import com.explorestack.protobuf.a5_2;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.d3_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.dallevex.hyhttpdns.dns.p;
import com.dallevex.lorvavel.core.l;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.z;
import com.tencent.mars.xlog.Log;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

import io.bidmachine.media3.common.OverlaySettings;
import io.bidmachine.media3.common.v;

import ads.interstitial.DnsResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.dispatch6.EventListener2;

import tasks.PostTask;

import app.monitor5.ComponentHolder;
import app.monitor5.RecordDatabase;

import ads.bridge.ResultHolder;

import app.brawl.state.SharedState;

import app.bundle.AppUtils;
import app.util3.ModuleUtils;
import app.credentials.AppLauncher;
import activity.ActivityProvider;
import app.lifecycle.ActivityTracker;
import app.lifecycle.LifecycleDispatcher;
import app.shared.Wrapper2;
import app.network.callback.MetricReporter;
import app.netrequest.NetRequestCallback;
import app.ipc2.IpcListener;
import httpdns.log.HttpDnsLogger;
import drm.CapabilityProvider;
import drm.RendererContext;
import drm.SupportResult;
import chunks.ChunkRegistry;
import chunks.ChunkResult;
import chunks.Registry;
import inject.Provider2;
import codec.CodecFeatureCheck;
import components.ComponentFactory;
import screens.ActivityCallback;
import dnslog.LogSink;
import analytics.AnalyticsParam;
import cache.CacheWarmupTask;
import scheduling.JobConstraint;
import scheduling.JobPolicy;
import scheduling.JobSchedulerConfig;
import priority.JobPriority;
import tracking.BaseTracker;
import reporting.ReporterRegistry;
import strings.BuilderAppender;

public class DnsServiceRoles implements Provider2, MetricReporter, a5_2, NetRequestCallback, z, IpcListener, CodecFeatureCheck, ComponentFactory, OverlaySettings, OnUserEarnedRewardListener, ActivityCallback, LogSink, CapabilityProvider, PostTask, p, l {
    public static final DnsService defaultInstance = new DnsService(13);
    public static ClipboardManager clipboard;
    public static volatile DnsService instance;
    public static DnsService lastInstance;
    public final int level;

    public DnsServiceRoles(int level) {
        this.level = level;
    }

    private final void onRewardClaimed(RewardItem reward) {
    }

    /**
     * Null values and empty strings are skipped, so an existing entry under the key keeps its old
     * value. Other empty values, such as an empty map, are still stored.
     */
    public static void putIfPresent(Map map, String key, Object value) {
        if (value == null || (value instanceof String && TextUtils.isEmpty((String) value))) {
            return;
        }
        map.put(key, value);
    }

    /**
     * Null is returned both for a null map or absent key and for a key stored with a null value.
     */
    public static Object removeValue(String key, Map map) {
        if (map != null && map.containsKey(key)) {
            return map.remove(key);
        }
        return null;
    }

    /**
     * The value is moved even when it is null, and it replaces any value already stored under the
     * new key.
     */
    public static void renameKey(String key, String str2, Map map) {
        if (map.containsKey(key)) {
            map.put(str2, map.remove(key));
        }
    }

    public static String resolveAddress(String str) {
        MsdkDnsResolver.config.getClass();
        HttpDnsLogger.verbose("MSDKDnsResolver.getAddrByName() called.");
        DnsResult result = DnsResult.EMPTY;
        try {
            result = MsdkDnsResolver.performLookup(str, MsdkDnsResolver.config.channel, true, false);
        } catch (Exception e) {
            HttpDnsLogger.error("exception: %s", e);
        }
        String[] ipv4 = result.ipv4;
        String[] ipv6 = result.ipv6;
        return BuilderAppender.join(com.bumptech.glide.d_2.m(ipv4) ? "0" : result.ipv4[0], ";", com.bumptech.glide.d_2.m(ipv6) ? "0" : ipv6[0]);
    }

    /**
     * Double-checked locking on the volatile field creates at most one level-0 instance. It is
     * separate from defaultInstance, which has level 13.
     */
    public static DnsService getInstance() {
        if (instance == null) {
            synchronized (DnsService.class) {
                if (instance == null) {
                    instance = new DnsService(0);
                }
            }
        }
        return instance;
    }

    public static void init(Context context, DnsConfig config) {
        try {
            // Math.min means init can only lower the logger level. A later call with a higher
            // config.logLevel leaves the current one in place.
            HttpDnsLogger.logLevel = Math.min(config.logLevel, HttpDnsLogger.logLevel);
            HttpDnsLogger.verbose("DnsService.addLogNodes(%s) called", com.bumptech.glide.d_2.t());
            HttpDnsLogger.verbose("DnsService.init(%s, %s) called, ver:%s", context, config, "4.11.0a");
            Context applicationContext = context.getApplicationContext();
            MsdkDnsResolver.appContext = applicationContext;
            MsdkDnsResolver.config = config;
            ExecutorAdapter executor = SharedState.taskQueue;
            executor.execute(new CacheWarmupTask(applicationContext, 8));
            Chain chain = Chain.getInstance();
            chain.config = MsdkDnsResolver.config;
            chain.counter = new AtomicInteger(0);
            // Cached entries are applied on the calling thread before the refresh and init tasks
            // are queued, so the chain holds the loaded cache before any queued task runs.
            chain.applyCache(chain.loadCache());
            executor.execute(new DnsRefreshTask(chain, 0));
            executor.execute(new DnsInitTask(0));
            if (ComponentHolder.instance == null) {
                synchronized (Chain.class) {
                    if (ComponentHolder.instance == null) {
                        ComponentHolder.instance = new ComponentHolder(21);
                    }
                }
            }
            ComponentHolder.instance.getClass();
            AppUtils.initNetworkChangeManager(applicationContext);
            CopyOnWriteArrayList activities = ActivityTracker.activities;
            // The application is looked up only when none is stored yet. It comes from the given
            // context first and falls back to the current activity.
            if (ModuleUtils.application == null && (ModuleUtils.application = ModuleUtils.findApplication(applicationContext)) == null) {
                ModuleUtils.application = ModuleUtils.findApplication(ActivityProvider.provider.getActivity());
            }
            Application application = ModuleUtils.application;
            if (application != null) {
                // The foreground flag is set before lifecycle callbacks are registered, and only
                // when an Application was found.
                ActivityTracker.foreground = true;
                application.registerActivityLifecycleCallbacks(new LifecycleDispatcher(0));
            }
            executor.execute(new DnsInitTask(1));
            ReporterRegistry.register(config);
            MsdkDnsResolver.config.getClass();
            HttpDnsLogger.verbose("DnsService.setLookedUpListener(%s) called", new Object[]{null});
            HttpDnsLogger.verbose("DnsService.addReporters(%s) called", com.bumptech.glide.d_2.t());
            // This is set only when every step above completed. Any exception skips it and is
            // logged as a warning, and the closing debug line below runs either way.
            MsdkDnsResolver.initialized = true;
            MsdkDnsResolver.config.getClass();
        } catch (Exception e) {
            HttpDnsLogger.warn("DnsService.init failed: %s", e);
        }
        HttpDnsLogger.debug("MSDKDnsResolver.init() called, ver:%s, channel:%s", "4.11.0a", config.channel);
    }

    private final void onRewardGranted(RewardItem reward) {
    }

    /**
     * The value is copied whenever the key exists, even when it maps to null.
     */
    public void copyValue(String str, Map map, Map map2) {
        if (map2.containsKey(str)) {
            map.put(str, getMapValue(map2, str));
        }
    }

    @Override
    public void a(NSFunction function) {
    }

    @Override
    public void b(NSFunction function, NSResponse response, BaseTracker tracker) {
    }

    @Override
    public boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public boolean isFeatureSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Only secure playback of video/avc is reported as supported. Every other feature and MIME
        // type pair returns false.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public void debug(String str, String str2) {
        // If the native log backend is not loaded, UnsatisfiedLinkError is swallowed and the
        // message is dropped instead of crashing the caller.
        try {
            Log.d(str, str2);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public int getSupportType(androidx.media3.common.b_2 format) {
        if (format.r == null) {
            return 0;
        }
        return 1;
    }

    @Override
    public void error(String str, String str2) {
        try {
            Log.e(str, str2);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void f(NSFunction function, int progress) {
    }

    @Override
    public SupportResult preacquire(RendererContext rendererContext, androidx.media3.common.b_2 format) {
        return SupportResult.NONE;
    }

    @Override
    public Object get() {
        RecordDatabase database = new RecordDatabase();
        HashMap hashMap = new HashMap();
        Set set = Collections.EMPTY_SET;
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        // 30000 ms is 30 s and 86400000 ms is 24 h. HIGHEST below uses 1000 ms (1 s), and VERY_LOW
        // uses 24 h for both values plus the DEVICE_IDLE constraint.
        JobPolicy policy = new JobPolicy(30000L, 86400000L, set);
        hashMap.put(JobPriority.DEFAULT, policy);
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        JobPolicy policy2 = new JobPolicy(1000L, 86400000L, set);
        hashMap.put(JobPriority.HIGHEST, policy2);
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(JobConstraint.DEVICE_IDLE)));
        if (unmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        }
        JobPolicy policy3 = new JobPolicy(86400000L, 86400000L, unmodifiableSet);
        hashMap.put(JobPriority.VERY_LOW, policy3);
        // Every JobPriority value needs a policy here. Adding a priority without putting one in
        // the map makes this throw IllegalStateException.
        if (hashMap.keySet().size() < JobPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap();
        return new JobSchedulerConfig(database, hashMap);
    }

    @Override
    public float getAlphaScale() {
        return v.a(this);
    }

    @Override
    public Pair getBackgroundFrameAnchor() {
        return v.b(this);
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public float getHdrLuminanceMultiplier() {
        return v.c(this);
    }

    @Override
    public Pair getOverlayFrameAnchor() {
        return v.d(this);
    }

    @Override
    public float getRotationDegrees() {
        return v.e(this);
    }

    @Override
    public Pair getScale() {
        return v.f(this);
    }

    @Override
    public Object create(AnalyticsParam analyticsParam) {
        return AnalyticsConnectorRegistrar.zza(analyticsParam);
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void info(String str, String str2) {
        try {
            Log.i(str, str2);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void onActivityReady(FragmentActivity fragmentActivity) {
    }

    /**
     * This uses the same null test as getSupportType. A null r gives no session, and otherwise a
     * wrapper around a session exception with an UnsupportedDrmException cause.
     */
    @Override
    public Wrapper2 acquire(RendererContext rendererContext, androidx.media3.common.b_2 format) {
        if (format.r == null) {
            return null;
        }
        return new Wrapper2(new DrmSession$DrmSessionException(new UnsupportedDrmException(), 6001));
    }

    @Override
    public void l(com.dallevex.mtp.hyns.b_2 request, ResultHolder holder) {
        String channel = request.b;
        d3_2 result = (d3_2) holder.payload;
        String message = "lorvavel heartbeat channel: " + channel + "result: errType=" + result.b + " errCode=" + result.c;
        try {
            Log.i("LorvaVelUserHeartBeat", message);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void m(NSFunction function, DataException dataException, BaseTracker tracker) {
    }

    @Override
    public void setLooper(Looper looper, EventListener2 eventListener2) {
    }

    public void applyExtraParams(String str, Map map, Map map2) {
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        int level = this.level;
    }

    // Moves known session keys to their "dt_" names and lifts "dt_" entries of map2 into map.
    public void normalizeParams(String str, Map map, Map map2) {
        // Renaming runs before applyExtraParams, so that method sees only the "dt_" names.
        if (map instanceof Map) {
            renameKey("usid", "dt_usid", map);
            renameKey("us_stmp", "dt_usstmp", map);
            renameKey("ussn", "dt_ussn", map);
            renameKey("coldstart", "dt_coldstart", map);
            renameKey("appin_type", "dt_appin_type", map);
            renameKey("appin_callfrom", "dt_appin_callfrom", map);
            renameKey("appin_callschema", "dt_appin_callschema", map);
            renameKey("appin_iscold", "dt_appin_iscold", map);
        }
        applyExtraParams(str, map, map2);
        // Every "dt_" entry of map2 moves into map, overwriting a same-named key there, and is
        // removed from map2. Keys of map2 must be Strings, or the cast throws.
        if (map2 instanceof Map) {
            Iterator iterator = map2.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                if (!key.startsWith("dt_")) {
                    continue;
                }
                map.put(key, entry.getValue());
                iterator.remove();
            }
        }
    }

    @Override
    public void prepare() {
    }

    public void fillPageParams(Map map, Map map2) {
        // Nothing is written unless both maps are non-null.
        if ((map2 instanceof Map) && (map instanceof Map)) {
            String pageStep = null;
            Object mapValue = (map2 instanceof Map) ? getMapValue(map2, "pgid") : null;
            String pageId = mapValue != null ? mapValue.toString() : null;
            Object mapValue2 = (map2 instanceof Map) ? getMapValue(map2, "pg_contentid") : null;
            String contentId = mapValue2 != null ? mapValue2.toString() : null;
            String refPgValue = getRefPgValue("pgid", map2);
            String refPgValue2 = getRefPgValue("pg_contentid", map2);
            String crePgValue = getCrePgValue("pgid", map2);
            String crePgValue2 = getCrePgValue("pg_contentid", map2);
            // Unlike the other page values, pg_stp is read only when the key is present.
            Object mapValue3 = ((map2 instanceof Map) && map2.containsKey("pg_stp")) ? getMapValue(map2, "pg_stp") : null;
            if (mapValue3 != null) {
                pageStep = mapValue3.toString();
            }
            VideoReportInner.getInstance().getConfiguration().getClass();
            putIfPresent(map, "dt_pgid", pageId);
            putIfPresent(map, "dt_pg_contentid", contentId);
            putIfPresent(map, "dt_ref_pgid", refPgValue);
            putIfPresent(map, "dt_refpg_contentid", refPgValue2);
            putIfPresent(map, "dt_cre_pgid", crePgValue);
            putIfPresent(map, "dt_crepg_contentid", crePgValue2);
            putIfPresent(map, "dt_pgstp", pageStep);
            // The flag is removed from map2 and put back under its "dt_" name in both maps. A null
            // or empty-string flag ends up in neither.
            Object interactiveFlag = (map2 instanceof Map) ? map2.remove("is_interactive_flag") : null;
            putIfPresent(map2, "dt_is_interactive_flag", interactiveFlag);
            putIfPresent(map, "dt_is_interactive_flag", interactiveFlag);
        }
    }

    /**
     * key2 is always written, with null when the source map is null.
     */
    public void copyParam(String str, Map key, Map map, String key2) {
        map.put(key2, key instanceof Map ? getMapValue(key, str) : null);
    }

    @Override
    public void release() {
    }

    @Override
    public boolean secureDecodersExplicit() {
        return false;
    }

    public Object getMapValue(Map key, String str) {
        return key.get(str);
    }

    /**
     * This reads a nested map under "cre_pg". For example, {"cre_pg": {"pgid": 42}} gives "42". It
     * returns null when "cre_pg" is missing or not a map, or when the inner key is absent or null.
     */
    public String getCrePgValue(String str, Map map) {
        if ((map instanceof Map) && map.containsKey("cre_pg")) {
            Object mapValue = map.get("cre_pg");
            if ((mapValue instanceof Map) && ((Map) mapValue).containsKey(str)) {
                Object mapValue2 = getMapValue((Map) mapValue, str);
                if (mapValue2 != null) {
                    return mapValue2.toString();
                }
                return null;
            }
            return null;
        }
        return null;
    }

    @Override
    public void warn(String str, String str2) {
        try {
            Log.w(str, str2);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    /**
     * This works like getCrePgValue, reading the nested map under "ref_pg" instead.
     */
    public String getRefPgValue(String str, Map map) {
        if ((map instanceof Map) && map.containsKey("ref_pg")) {
            Object mapValue = map.get("ref_pg");
            if ((mapValue instanceof Map) && ((Map) mapValue).containsKey(str)) {
                Object mapValue2 = getMapValue((Map) mapValue, str);
                if (mapValue2 != null) {
                    return mapValue2.toString();
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * The no-argument constructor fixes level at 11.
     */
    public DnsServiceRoles() {
        this.level = 11;
        ChunkResult chunkResult = ChunkRegistry.DEFAULT;
        Registry registry = Registry.INSTANCE;
    }

    @Override
    public void debug(String str, String str2, Object... args) {
        try {
            Log.d(str, str2, args);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void error(String str, String str2, Object... args) {
        try {
            Log.e(str, str2, args);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void info(String str, String str2, Object... args) {
        try {
            Log.i(str, str2, args);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void warn(String str, String str2, Object... args) {
        try {
            Log.w(str, str2, args);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void error(String str, String str2, Throwable throwable) {
        AppLauncher.reportError(str, str2, throwable);
    }
}
