/*
 * Keeps two device identifiers, alsara and alsara36, cached in memory and in app settings, and
 * uses alsara36 to set up risk device ids. updateAlsara saves any new non-empty value through
 * saveAlsara, then calls initDeviceIds, which hands alsara36 and the app id to DeviceIdProvider,
 * reads the origin and risk-safe ids into static fields and, on the first call, registers a
 * subscriber and a RiskDeviceUpdateListener. Callers that need alsara36 register an
 * Alsara36Callback; it runs at once when the id is already cached, or on each later updateAlsara
 * with a non-empty id. The caches are guarded by lock, the callback list by its own monitor.
 */
package alsara;

import android.text.TextUtils;

import app.core.AppContext;
import app.device.CacheConfig;
import app.device.SettingsUtil;
import app.diag.TaskRunnable;
import app.log.LogUtils;
import app.log.VerificationLogger;
import app.risk.DeviceIdProvider;
import app.risk.DeviceIdSubscriber;
import app.risk.RiskDeviceListener;
import app.task.NativeTaskRunner;

import com.dallevex.security.hydeviceid.NativeBridge;

import java.util.ArrayList;
import java.util.HashMap;

public final class AlsaraManager {
    
    /**
     * volatile is needed by the double-checked locking in getInstance, so no thread sees a partly
     * built instance.
     */
    public static volatile AlsaraManager instance;
    /**
     * Both ids start empty and are overwritten by initDeviceIds; riskSafeDeviceId is also replaced
     * by RiskDeviceUpdateListener.
     */
    public static String riskSafeDeviceId = "";
    public static String originDeviceId = "";
    /**
     * Used as a set of risk-safe ids already reported; every value stored is true.
     */
    public static final HashMap reportedRiskIds = new HashMap();
    /**
     * Guarded by the class monitor; set to true by the first initDeviceIds call that passes the
     * empty check, and never reset.
     */
    private static boolean listenersRegistered = false;
    /**
     * null means not yet loaded; getAlsaraCache fills it from settings under lock.
     */
    public String alsaraCache = null;
    public volatile String alsara36Cache = null;
    public String extra = "";
    /** The device OAID, once known (from the vendor SDK or the "key_oaid_cache" setting). */
    public volatile String oaid;
    public final Object lock = new Object();
    public final ArrayList alsara36Callbacks = new ArrayList();

    public static AlsaraManager getInstance() {
        if (instance == null) {
            synchronized (AlsaraManager.class) {
                if (instance == null) {
                    instance = new AlsaraManager();
                }
            }
        }
        return instance;
    }

    public static void initDeviceIds(String alsara36) {
        // A null or empty id returns at once, so nothing is registered and the static ids keep
        // their values.
        if (TextUtils.isEmpty(alsara36)) return;
        DeviceIdProvider provider = DeviceIdProvider.instance;
        // The alsara36 and app id must be set before the device ids below are read.
        DeviceIdProvider.setAlsara36(alsara36);
        String appId = (String) CacheConfig.getAssetMap().get("DeviceAppId");
        // A missing "DeviceAppId" asset entry becomes an empty string.
        DeviceIdProvider.setAppId(appId == null ? "" : appId);
        AppContext.getContext();
        NativeTaskRunner tasks = NativeTaskRunner.instance;
        // The native task is queued only when the native module has loaded.
        if(NativeBridge.nativeModuleLoaded) {
            TaskRunnable r = new TaskRunnable(1);
            NativeTaskRunner.executor.execute(r);
        }
        boolean firstRegistration;
        // Reading and setting the flag under one lock means only one caller, even among concurrent
        // ones, sees firstRegistration as true.
        synchronized (AlsaraManager.class) {
            firstRegistration = !listenersRegistered;
            listenersRegistered = true;
        }
        if (firstRegistration) {
            DeviceIdSubscriber subscriber = new DeviceIdSubscriber(provider);
            tasks.tasks.add(subscriber);
        }
        originDeviceId = DeviceIdProvider.getOriginDeviceId();
        riskSafeDeviceId = DeviceIdProvider.getRiskSafeDeviceId();
        LogUtils.verbose("AlsaraManagerLog", "OriginDeviceId: " + originDeviceId + " ,RiskSafeDeviceId: " + riskSafeDeviceId);
        // Reports the freshly read risk-safe id unless it was reported before.
        notifySafeDeviceId();
        if (firstRegistration) {
            RiskDeviceListener listener = new RiskDeviceUpdateListener();
            // Only the first call with a non-empty id registers the listener.
            provider.riskListeners.add(listener);
        }
    }

    /**
     * Returns the value to keep: newId, after writing it to settings under keyName, when it is
     * non-empty and differs from cachedId; otherwise cachedId. E.g. cachedId "a" with newId ""
     * keeps "a" and writes nothing, while cachedId "a" with newId "b" writes and returns "b".
     */
    public static String saveAlsara(String keyName, String cachedId, String newId) {
        if (!TextUtils.isEmpty(newId) && (TextUtils.isEmpty(cachedId) || !cachedId.equals(newId))) {
            VerificationLogger logger = LogUtils.logger;
            LogUtils.verbose("AlsaraManagerLog", "save alsara to setting:" + keyName + " from " + cachedId + " to " + newId);
            SettingsUtil.putString(AppContext.getContext(), keyName, newId);
            return newId;
        } else {
            return cachedId;
        }
    }

    // Each risk-safe device id is handled only once
    public static void notifySafeDeviceId() {
        HashMap params = new HashMap();
        // An empty id does nothing; a new one is recorded in reportedRiskIds before it is logged.
        if (!TextUtils.isEmpty(riskSafeDeviceId)) {
            String deviceId = riskSafeDeviceId;
            HashMap reported = reportedRiskIds;
            if (!reported.containsKey(deviceId)) {
                reported.put(riskSafeDeviceId, true);
                params.put("sdid", riskSafeDeviceId);
                params.put("deviceid", originDeviceId);
                LogUtils.info("AlsaraManagerLog", "GetRiskID---" + "notifySafeDeviceId" + "----report---risk_sd_id:" + riskSafeDeviceId);
                return;
            }
        }
    }

    public final void addAlsara36Callback(Alsara36Callback callback) {
        // Loads alsara36Cache from settings first, so the check below sees the stored value rather
        // than an unloaded null.
        this.getAlsara36Cache();

        boolean isEmpty;
        ArrayList callbacks = this.alsara36Callbacks;
        // The check and the add happen together under the list lock. A concurrent updateAlsara then
        // either sees this callback in its snapshot, or this call sees the id and runs the
        // callback itself.
        synchronized(callbacks) {
            isEmpty = TextUtils.isEmpty(this.alsara36Cache);
            if (isEmpty) {
                // Queued callbacks are never removed, so each later updateAlsara with a non-empty
                // id calls them again.
                this.alsara36Callbacks.add(callback);
            }

        }
        if (!isEmpty) {
            try {
                // Runs on the caller's thread, outside the list lock; a throw is logged and not
                // passed on.
                callback.onAlsara36Get();
            }catch (Throwable e) {
                LogUtils.error("AlsaraManagerLog", "onAlsara36Get failed", e);
                return;
            }
        }
    }

   
    /**
     * While the field is null each call reads the "key_alsara_cache" setting again.
     */
    public final String getAlsaraCache() {

        Object obj = this.lock;
        synchronized(obj) {
            if (this.alsaraCache == null) {
                this.alsaraCache = SettingsUtil
                        .getString(AppContext.getContext(), "key_alsara_cache");
            }

            return this.alsaraCache;
        }
    }

    

    
    public final String getAlsara36Cache() {
        Object obj = this.lock;
        synchronized(obj) {
            // Same lazy load as getAlsaraCache. volatile lets addAlsara36Callback read this field
            // without holding lock.
            if (this.alsara36Cache == null) {
                this.alsara36Cache = SettingsUtil.getString(AppContext.getContext(), "key_alsara_36_cache");
            }

            return this.alsara36Cache;
        }
    }

    /**
     * Each value replaces its cache only if non-empty and different (see saveAlsara), so empty
     * arguments keep the current caches.
     */
    public final void updateAlsara(String alsara, String alsara36) {
        Object obj = this.lock;
        synchronized(obj) {
            // getAlsaraCache and getAlsara36Cache take lock again, which Java monitors allow on
            // the thread that already holds it.
            this.alsaraCache = saveAlsara("key_alsara_cache", this.getAlsaraCache(), alsara);
            this.alsara36Cache = saveAlsara("key_alsara_36_cache", this.getAlsara36Cache(), alsara36);
        }
        try {
            // Gets the argument, not the cache, so an empty alsara36 skips device-id setup even
            // when a cached value exists.
            initDeviceIds(alsara36);
        } catch (Throwable e) {
            LogUtils.error("AlsaraManagerLog", "initRiskDevice failed", e);
        }
        // Callbacks run whenever the cache holds an id, old or new. They are copied under the list
        // lock and called outside it, so a callback can register another without blocking, and one
        // that throws does not stop the rest.
        if (!TextUtils.isEmpty(this.alsara36Cache)) {
            Alsara36Callback[] callbackArray;
            synchronized(this.alsara36Callbacks) {
                ArrayList arrayList = this.alsara36Callbacks;
                callbackArray = (Alsara36Callback[]) arrayList.toArray(new Alsara36Callback[0]);
            }

            for (int i = 0; i < callbackArray.length; i++) {
                Alsara36Callback callback = callbackArray[i];

                try {
                    callback.onAlsara36Get();
                } catch (Throwable e) {
                    LogUtils.error("AlsaraManagerLog", "onAlsara36Get failed", e);
                }
            }
        }
    }
}
