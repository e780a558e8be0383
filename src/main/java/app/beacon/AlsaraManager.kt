/*
 * Keeps two identifiers, alsara and alsara36, in memory and in app preferences, and writes a
 * preference only when a non-empty incoming value differs from the held one. saveAlsara is the
 * entry point: it loads each stored value lazily, saves changes, publishes alsara36 as a public
 * param, and, given a non-empty alsara36, configures DeviceIdProvider, registers a subscriber and
 * a listener once, refreshes the companion's device ids and reports them. getAlsara36 shares the
 * same lazy cache. reportRiskSafeDeviceId reports each distinct risk-safe id at most once per
 * process.
 */
package app.beacon

import android.text.TextUtils
import analytics.DeviceInfoReporter
import app.channel.AppUtils
import app.risk.DeviceIdProvider
import app.risk.DeviceIdSubscriber
import app.diag.TaskRunnable
import app.dispatch3.LogHolder
import logging.LogManager
import app.task.NativeTaskRunner
import com.dallevex.security.hydeviceid.NativeBridge
import com.renrinex.android.asdk.core.ASDKManager

class AlsaraManager private constructor() {

    /**
     * Null means not loaded yet. If the preference is missing the loaded value stays null, so the
     * preference is read again on the next call.
     */
    private var alsaraCache: String? = null

    private var alsara36Cache: String? = null

    /** The stored alsara (key_alsara_cache) once read; null while not read yet (PayWebViewActivity fills it). */
    var cachedAlsara: String?
        get() = alsaraCache
        set(value) {
            alsaraCache = value
        }

    private var cacheTag = ""

    /**
     * Holds the registered subscriber so that repeated saveAlsara calls do not add duplicates to
     * NativeTaskRunner's task list.
     */
    private var registeredSubscriber: DeviceIdSubscriber? = null

    /**
     * Holds the registered listener so that DeviceIdProvider's listener list gets only one
     * RiskDeviceListener from this manager.
     */
    private var registeredListener: RiskDeviceListener? = null

    fun saveAlsara(alsara: String?, alsara36: String?) {
        var old = alsaraCache
        if (old == null) {
            old =
                AppUtils.getPreference(
                    ASDKManager.app,
                    AlsaraManager.PREF_ALSARA)
            alsaraCache = old
        }

        // Example: with "a" stored, an incoming "a" or an empty value writes nothing and "a" stays
        // cached. An incoming "b" saves "b" and caches it.
        if (!TextUtils.isEmpty(alsara) && (TextUtils.isEmpty(old) || old != alsara)) {
            LogManager.logDebug("AlsaraManagerLog","save alsara to setting:key_alsara_cache from $old to $alsara")
            AppUtils.savePreference(
                ASDKManager.app,
                AlsaraManager.PREF_ALSARA,
                alsara!!)

            alsaraCache = alsara
        }
        var old36 = alsara36Cache
        // Falls back to the persisted value, so a call with an empty alsara36 still keeps the last
        // known id.
        old36 = old36 ?: getAlsara36()

        if (!TextUtils.isEmpty(alsara36) && (TextUtils.isEmpty(old36) || old36 != alsara36)) {
            LogManager.logDebug("AlsaraManagerLog","save alsara to setting:key_alsara_36_cache from $old36 to $alsara36")
            AppUtils.savePreference(
                ASDKManager.app,
                AlsaraManager.PREF_ALSARA36,
                alsara36!!)

            old36 = alsara36
        }
        // Set even when nothing was saved, so the value loaded through getAlsara36 is kept for
        // later calls.
        alsara36Cache = old36
        // Published even when alsara36 is empty, using the cached or stored value, or "" if none
        // exists.
        DeviceInfoReporter.putPublicParam(old36 ?: "", "back_alsara")
        // Device-id setup runs only when a non-empty alsara36 is passed. The subscriber and the
        // listener are added on the first such call only.
        if (!TextUtils.isEmpty(alsara36)) {
            DeviceIdProvider.setAlsara36(alsara36)
            DeviceIdProvider.setAppId("1024")
            val nativeModuleLoaded = NativeBridge.nativeModuleLoaded
            // The native task is queued only when the native module reports it is loaded.
            // Otherwise the step is skipped and the rest of the setup still runs.
            if (nativeModuleLoaded) {
                val executor = NativeTaskRunner.executor
                val runnable = TaskRunnable(1)
                executor.execute(runnable)
            }
            if (registeredSubscriber == null) {
                val deviceIdSubscriber = DeviceIdSubscriber(DeviceIdProvider.instance)
                val subscribers = NativeTaskRunner.instance.tasks
                subscribers.add(deviceIdSubscriber)
                registeredSubscriber = deviceIdSubscriber
            }
            // These ids are read after DeviceIdProvider gets alsara36 and the subscriber is
            // registered. They are stored in companion fields that all callers share.
            originDeviceId = DeviceIdProvider.getOriginDeviceId()
            riskSafeDeviceId = DeviceIdProvider.getRiskSafeDeviceId()
            LogManager.logDebug("AlsaraManagerLog","OriginDeviceId: $originDeviceId ,RiskSafeDeviceId: $riskSafeDeviceId")
            reportRiskSafeDeviceId()
            if (registeredListener == null) {
                val riskDeviceListener = RiskDeviceListener()
                val listeners = DeviceIdProvider.instance.riskListeners
                listeners.add(riskDeviceListener)
                registeredListener = riskDeviceListener
            }
        }

        val logger = LogHolder.logger
        logger.info("builder.uniqueId---updateUniqueId--$alsara36")
    }

    /**
     * Returns the cached value. If none is cached, it reads the preference and caches the result.
     */
    fun getAlsara36(): String? {
        var tmp = alsara36Cache
        if (tmp != null) {
            return tmp
        }
        tmp =
            AppUtils.getPreference(
                ASDKManager.app,
                AlsaraManager.PREF_ALSARA36)
        alsara36Cache = tmp
        return tmp
    }

    companion object {
        private const val PREF_ALSARA = "key_alsara_cache"
        private const val PREF_ALSARA36 = "key_alsara_36_cache"
        @Volatile
        private var instance: AlsaraManager? = null
        @JvmField
        var originDeviceId: String? = ""
        @JvmField
        var riskSafeDeviceId: String? = ""
        private val reportedRiskIds = HashMap<String, Boolean?>()

        @JvmStatic
        fun getInstance(): AlsaraManager? {
            if (instance == null) {
                synchronized(AlsaraManager::class.java) {
                    if (instance == null) {
                        instance = AlsaraManager()
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun reportRiskSafeDeviceId(): Unit {
            val params = HashMap<String, Any?>()
            // Example: the first call with id "x" reports "x" and records it. Later calls with "x"
            // report nothing. An empty or null id never reports.
            if (!TextUtils.isEmpty(riskSafeDeviceId) && !reportedRiskIds.containsKey(riskSafeDeviceId)) {
                reportedRiskIds[riskSafeDeviceId!!] = true
                params["sdid"] = riskSafeDeviceId.toString() ?: ""
                params["deviceid"] = originDeviceId?: ""
                DeviceInfoReporter.reportEvent("AccountRiskRequest",params)
                LogManager.logInfo("AlsaraManagerLog","GetRiskID---notifySafeDeviceId----report---risk_sd_id:$riskSafeDeviceId")
            }
        }

    }
}
