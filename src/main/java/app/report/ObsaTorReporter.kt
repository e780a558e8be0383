/*
 * Sends analytics events, holding them until init has run. Before init, reportEvent queues each
 * event as a deferred call. init applies the ES settings, initialises the tracker and then drains
 * that queue, and after that events go straight to sendReport. sendReport can post a copy to
 * BeaconApi when the event code and sub event match an ES config entry. It then merges the public
 * params, keeps known top-level fields, packs the rest into "otherinfo" as JSON and runs the send
 * task on the BackgroundWorker thread. While reportDisabled is set, events are dropped and the
 * queue is cleared. lock guards the queue and both flags.
 */
package app.report

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.Log
import app.device.JsonHolder
import app.bridge.HandlerHolder
import app.device.CacheConfig
import app.log.VerificationLogger
import app.beacon.BeaconApi
import app.monitor.ReportConfig
import app.report2.ReportEvent2
import app.tracking.TrackerLock
import app.tracking.TrackerRegistry
import app.tracking.ViewTracker
import dispatch.BackgroundWorker
import filters.BaseFilter
import params.CommonParams
import app.util6.AppUtils
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import java.util.concurrent.CopyOnWriteArrayList

object ObsaTorReporter {
    /**
     * Field names sent at the top level of an event; sendReport compares them against the
     * lowercased parameter name.
     */
    internal val topLevelKeys = listOf(
            "rid", "ctime", "client_ip", "stime", "dty", "mid", "sdk_ver", "os", "platform", "cha",
            "channel_desc", "sguid", "ver", "lla", "machine", "mac", "guid", "idfa", "idfv",
            "oaid", "sdid", "sco", "sre", "net_type", "pro", "eid", "prop", "cref", "ref",
            "extra", "rso", "session_id", "oexp", "dur", "ip", "proxy_ip", "param", "otherinfo",
            "cpu_type", "brand", "model", "uid", "isactive", "pro_uuid", "curpage", "prepage",
            "curlocation", "prelocation", "traceid", "reco_id", "app_type", "ua", "login_type",
            "is_cold", "log_id", "sub_bizid", "curpage", "curlocation",
    )
    /**
     * The top-level field names as the Java report helpers read them (TechReportUtils and
     * NetworkErrorReportUtils read this field before reporting; the value itself is not used there).
     */
    @JvmField
    val eventList: List<String> = topLevelKeys
    private val logger = VerificationLogger("ReporterLog")
    /**
     * Passed to the tracker's init, so it must be set before init for the tracker to receive it.
     */
    var appContext: Context? = null
    /**
     * Default ES filter used until init supplies one. SolteZoReport passes only for the listed
     * sub events, and every TabRegistry event code is appended as a plain entry.
     */
    internal val rainbowConfig =
        """[{"eventCode":"start_fetch_rainbow"},{"eventCode":"fetch_rainbow_result"},{"eventCode":"first_open"},{"eventCode":"SolteZoReport","subEventName":["StartBooster","RealStartConnecting","PrepareBooster","ConnectingBooster","StopBooster","FailBooster","BackgroundDisconnect","AdmissionResult","check_booset_time_real","MiniGameClick","MiniGameLaunchJoined","MiniGamePreflightStart","MiniGamePreflightResult","MiniGameHostLoginStart","MiniGameHostLoginResult","MiniGameHostLoginAttemptResult","MiniGameIapPaymentStart","MiniGameIapPaymentStage","MiniGameIapPaymentResult","MiniGamePrepareStart","MiniGamePrepareResult","MiniGameModuleStart","MiniGameModuleResult","MiniGameSdkInitStart","MiniGameSdkInitResult","MiniGameAuthCodeStart","MiniGameAuthCodeResult","MiniGameAuthStart","MiniGameAuthResult","MiniGameLaunchStart","MiniGameLaunchResult","MiniGameFirstFrame","MiniGameResult","MiniGameRetry","MiniGameAttemptStart"]},{"eventCode":"AdPull"},{"eventCode":"AdPullSuccess"},{"eventCode":"AdPullFail"},{"eventCode":"ADReport"},{"eventCode":"dt_imp/banner"},{"eventCode":"BannerLoading"},{"eventCode":"BannerLoadSucc"},{"eventCode":"BannerLoadFail"},{"eventCode":"AdShow"},{"eventCode":"AdRewardSuccess"},{"eventCode":"AdRewardFail"},{"eventCode":"AdDurationSuccess"},{"eventCode":"AdDurationFail"},${TabRegistry.eventCodes.joinToString(",") { """{"eventCode":"$it"}""" }}]"""
    /**
     * Queued calls waiting for init. They are only added or removed while holding lock.
     */
    internal val pendingReports = CopyOnWriteArrayList<() -> Any?>()
    @Volatile
    internal var initialized = false
    /**
     * Read without the lock in sendReport; init replaces it from its argument.
     */
    @Volatile
    internal var reportEs = true
    internal val lock = Any()
    @Volatile
    var reportDisabled = false
    @Volatile
    private var esReportKeys: List<EsReportKeyConfig> =
        JsonHolder.json.decodeFromString(ListSerializer(EsReportKeyConfig.serializer()), rainbowConfig)
    @Volatile
    internal var esReportEsValue: String? = ""

    /**
     * Runs in two phases. It first sets initialized under the lock, so new reportEvent calls send
     * directly instead of queuing. It then pops one task at a time under the lock and runs it
     * outside the lock. Setting reportDisabled during the drain discards the remaining tasks.
     */
    private fun drainPending() {
        synchronized(lock) {
            if (reportDisabled) {
                pendingReports.clear()
                return
            }
            initialized = true
        }
        while (true) {
            val task = synchronized(lock) {
                if (reportDisabled) {
                    pendingReports.clear()
                    return
                }
                pendingReports.removeFirstOrNull() ?: return
            }
            // Runs outside lock, so the send work is not done while other threads wait for the
            // lock.
            task()
        }
    }

    internal fun sendReport(
        key: String,
        repo: Map<String, Any>,
        commonParams: Map<String, String>,
    ) {
        if (reportEs) {
            val esKeyConfig = esReportKeys.find { it.eventCode == key }
            if (esKeyConfig != null) {
                val subEventName = commonParams["sub_event_name"]
                // An entry with an empty subEventName list matches every sub event. Otherwise
                // sub_event_name must be listed: "SolteZoReport" with "MiniGameClick" passes, with
                // any unlisted name it does not.
                val shouldReport = esKeyConfig.subEventName.isEmpty() ||
                    (subEventName != null && esKeyConfig.subEventName.contains(subEventName))
                if (shouldReport) {
                    logger.logRaw(Log.DEBUG, "esReport, eventCode: $key, common: $commonParams")
                    // The ES copy goes out through Beacon, whose HTTP adapter sends it to the ES url.
                    val esEvent = ReportEvent2(key)
                    esEvent.params.putAll(commonParams)
                    // Only the common params are copied into the ES event; repo is not included.
                    HandlerHolder.getHandler().post { BeaconApi.reportAsync(esEvent) }
                }
            }
        }

        // On equal keys, PublicParams.extraParams and the start's (analytics.PublicParams) override commonParams.
        val merged = commonParams + PublicParams.extraParams + (analytics.PublicParams.extraParams as Map<String, String>)
        val topLevel = LinkedHashMap<String, String>()
        val custom = LinkedHashMap<String, String>()
        // Known top-level fields are sent as they are, everything else goes into "otherinfo" as JSON
        for ((name, value) in merged) {
            // The name is lowercased for the test but stored as given, so "MID" is sent at the top
            // level under "MID".
            if (topLevelKeys.contains(name.lowercase())) {
                topLevel[name] = value
            } else {
                custom[name] = value
            }
        }
        // Encodes the non-top-level params as a flat string-to-string JSON object.
        val keyJson = JsonHolder.json.encodeToString(MapSerializer(String.serializer(), String.serializer()), custom)
        // Any otherinfo already in merged is replaced by the JSON either way; only the log line
        // differs.
        if (merged.keys.contains("otherinfo")) {
            logger.logRaw(
                Log.DEBUG,
                "reduceCusParams2Extra, 之前就有 otherinfo, ${merged["otherinfo"]},先直接覆盖",
            )
            topLevel["otherinfo"] = keyJson
        } else {
            topLevel["otherinfo"] = keyJson
        }
        logger.logRaw(
            Log.DEBUG,
            "realReport, key: $key, repo: $repo, common: $topLevel, public: ${PublicParams.keyParams}",
        )

        val eventParams = CommonParams()
        eventParams.putAll(topLevel)
        // Throws ClassCastException if the registered tracker is not a ViewTracker.
        val tracker = TrackerRegistry.getOrCreate("ObsaTor_HYReporter") as ViewTracker
        // The tracker's session is set to this event code before the task is built.
        tracker.session.updateEvent(key)
        val task = androidx.appcompat.view.menu.f(tracker, repo, key, eventParams, 4)
        val worker = BackgroundWorker.instance
        // Run directly when already on the report thread, otherwise hand it over
        if ((worker.thread as HandlerThread).threadId == Process.myTid()) {
            task.run()
            return
        }
        (worker.handler as Handler).post(task)
    }

    @JvmStatic
    fun reportEvent(
        event: String,
        repo: Map<String, Any>,
        common: Map<String, String>,
    ) {
        // The decision is made under lock, but sendReport is called after the lock is released.
        val shouldSend = synchronized(lock) {
            when {
                reportDisabled -> {
                    logger.logRaw(Log.DEBUG, "report, global report disabled, drop key: $event")
                    false
                }
                initialized -> true
                else -> {
                    // The queued entry is called later by drainPending.
                    pendingReports.add(
                        androidx.compose.runtime.p(3, event, repo, common),
                    )
                    logger.logRaw(Log.DEBUG, "report, init delay, add to holder. ${pendingReports.size}")
                    false
                }
            }
        }
        if (shouldSend) sendReport(event, repo, common)
    }

    @JvmStatic
    fun report(event: String, common: Map<String, String>) {
        reportEvent(event, emptyMap(), common)
    }

    @JvmStatic
    fun init(
        reportUrl: String?,
        esReportKeyListStr: String,
        esValue: String?,
        reportEs: Boolean,
    ) {
        // The ReportConfig below takes product, dty and platform from the asset map, each falling
        // back to "". A null or empty market channel becomes "0".
        logger.logRaw(Log.INFO, "init, report url:$reportUrl, isReportEs: $reportEs, esReportKeyListStr: $esReportKeyListStr, esReportEs: $esValue")
        val messagingClient = ReportConfig(
            CacheConfig.getAssetMap()["HYReportPro"] as String? ?: "",
            (AppUtils.marketChannel ?: "").ifEmpty { "0" },
            "1.08.10_108100_785",
            CacheConfig.getAssetMap()["HYReportdty"] as String? ?: "",
            CacheConfig.getAssetMap()["HYReportPlatform"] as String? ?: "",
            reportUrl,
        )
        // When reporting is disabled, init clears the queue and returns before the ES settings
        // change or the tracker is set up.
        synchronized(lock) {
            if (reportDisabled) {
                logger.logRaw(Log.INFO, "initAfterGetReportUrl, report disabled, skip open channel")
                pendingReports.clear()
                return
            }
            this.reportEs = reportEs
            this.esReportEsValue = esValue
            try {
                esReportKeys = JsonHolder.json.decodeFromString(ListSerializer(EsReportKeyConfig.serializer()), esReportKeyListStr)
            } catch (e: Throwable) {
                logger.logRaw(Log.WARN, e.message)
            }
        }
        // Tracker init is guarded by TrackerLock, as analytics.Reporter does for its tracker.
        synchronized(TrackerLock::class.java) {
            TrackerRegistry.getOrCreate("ObsaTor_HYReporter").init(appContext, messagingClient, BaseFilter(7))
        }
        // After init the session's event is reset to null and filter 8 is set, before any queued
        // event is sent.
        val tracker = TrackerRegistry.getOrCreate("ObsaTor_HYReporter") as ViewTracker
        tracker.session.updateEvent(null)
        tracker.session.reportFilter = BaseFilter(8)
        // Called last, so queued events use the new ES settings and the initialised tracker.
        drainPending()
    }
}
