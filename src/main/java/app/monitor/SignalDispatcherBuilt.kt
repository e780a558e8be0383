package app.monitor

import android.content.ContentValues
import android.content.SharedPreferences
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair

import app.AppUtils
import app.monitor5.SlaData
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper
import com.dallevex.mtp.hyns.api.NSPushControlApi
import logging.LogLevel
import logging.Logger2
import jq.Log2
import text.font.ThreadUtil
import upload.IntValue
import util.StringUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The program builds kind 0 (getInstance: links monitor data to crash and ANR reports), 8
 * (PoolHolder.pool: StartupTask stores and reports crash-processing records) and 17 (AppBootstrap:
 * the push-control API handed on to the signal client); the other roles are set aside in
 * SignalDispatcherRoles.
 */
class SignalDispatcher : NSPushControlApi {
    // Selects which of the bundled behaviours this instance provides.
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                // Pattern used for the event_time value in reported records, with milliseconds
                // after a colon.
                this.first = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US)
                this.second = IntValue(9)
                return
            }
            else -> {
                // The default kind maps event keys to the monitor data types that should be linked
                // to that event.
                this.first = com.google.android.gms.internal.measurement.j4_2(0.toByte(), 8)
                val hashMap = HashMap<String, List<String>>()
                this.second = hashMap
                val arrayList = ArrayList<String>()
                arrayList.add("looper.looper_stack")
                hashMap.put("anr.basic_info", arrayList)
                val arrayList2 = ArrayList<String>()
                arrayList2.add("looper.looper_stack")
                arrayList2.add("memory.activity_leak")
                arrayList2.add("memory.fd_leak")
                arrayList2.add("memory.big_bitmap")
                arrayList2.add("memory.fd_leak_ceil")
                arrayList2.add("memory.native_memory")
                arrayList2.add("memory.java_memory_ceiling_hprof")
                hashMap.put("crash.basic_info", arrayList2)
                return
            }
        }
    }

    override fun resetUnableLostMsg(enable: Boolean) {
        (this.second as LorvaVelWrapper).resetUnableLostMsg(enable)
    }

    fun collectLinkage(`object`: JSONObject?) {
        if (`object` != null) {
            val key = AppUtils.buildTypeKey(`object`, ".")
            // The lookup key is the event's types joined with ".". Example: base type "crash" and
            // sub type "basic_info" give "crash.basic_info". Events with no configured link types
            // are ignored.
            val linkTypes = (this.second as HashMap<*, *>).get(key) as ArrayList<*>?
            if (linkTypes != null && !linkTypes.isEmpty()) {
                // Timing is measured only when debug logging is on, and only then is the cost
                // logged.
                val startTime = if (Logger2.debug) SystemClock.elapsedRealtime() else 0L
                val attributes = `object`.optJSONObject("Attributes")
                var linkages: JSONArray? = null
                // Linkage data is collected only when the event does not already carry a
                // "linkages" array, so an event is not enriched twice.
                if ((if (attributes == null) null else attributes.optJSONArray("linkages")) == null) {
                    try {
                        (this.first as com.google.android.gms.internal.measurement.j4_2).A(`object`, linkTypes)
                    } catch (throwable: Throwable) {
                    }
                }
                val cacheRecord = CacheRecord.fromJson(`object`)
                // Only crash and ANR records are saved as the process's last exception.
                if (cacheRecord != null && ("crash" == cacheRecord.baseType || "anr" == cacheRecord.baseType)) {
                    var processName: String?
                    if (`object`.has("process_name")) {
                        processName = `object`.optString("process_name")
                    } else {
                        processName = ""
                    }
                    // Falls back to the current process name when the event does not name one.
                    if (TextUtils.isEmpty(processName)) {
                        AppUtils.getApplicationContext()
                        processName = ThreadUtil.getProcessName()
                    }
                    saveLinkages(cacheRecord, processName)
                }
                if (Logger2.debug) {
                    try {
                        val eventKey = AppUtils.buildTypeKey(`object`, ".")
                        val cost = SystemClock.elapsedRealtime() - startTime
                        val launchId = `object`.optString("process_launch_id")
                        val currentLaunchId = Utils.launchId
                        val clientIdentify = `object`.optString("client_identify")
                        val sameLaunch = TextUtils.equals(launchId, currentLaunchId)
                        val logger = Logger2.instance
                        logger.d("VelleVel_link",
                                StringBuilder("try collect link data for ").append(eventKey).append("[")
                                        .append(clientIdentify).append("]")
                                        .append(if (sameLaunch) " from current launch" else " from last launch")
                                        .append(" cost ").append(cost).append(" ms").toString())
                        val currentAttributes = `object`.optJSONObject("Attributes")
                        if (currentAttributes != null) {
                            linkages = currentAttributes.optJSONArray("linkages")
                        }
                        logger.d("VelleVel_link", if (linkages == null) "linkages is null" else "linkages is " + linkages.toString())
                    } catch (throwable: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * The record is posted right away as a single-item batch and is not stored first.
     */
    fun reportInvalidCrash(reason: String?) {
        val info = vellevel.AppInfo.getInstance()
        val now = System.currentTimeMillis()
        val record = ("&app_version=" + info.appVersion + "&app_name=" + info.appName + "&app_bundle_id="
                + info.bundleId + "&client_type=android&user_id=" + info.getUserId() + "&sdk_version="
                + info.sdkVersion + "&event_time=" + (this.first as SimpleDateFormat).format(Date(now))
                + "&device_id=" + info.getDeviceId() + "&debug=" + (if (info.debug) 1 else 0)
                + "&event_code=BuglyCrashCatchInvalid&param_0=" + reason)
        val arrayList = ArrayList<String>()
        arrayList.add(record)
        val pair: Pair<*, *> = IntValue.post(arrayList)
        Log2.info("Report an invalid crash processing record, rspCode:%s rspMsg:%s", pair.first, pair.second)
    }

    override fun updateExperimentConfig(map: Map<*, *>?) {
        (this.second as LorvaVelWrapper).updateExperimentConfig(map)
    }

    override fun updateFrequencyConfig(map: Map<*, *>?) {
        (this.second as LorvaVelWrapper).updateFrequencyConfig(map)
    }

    override fun updateGroupMsgMaxCacheCount(count: Long) {
        (this.second as LorvaVelWrapper).updateGroupMsgMaxCacheCount(count)
    }

    override fun updateMsgMaxCacheCount(count: Long) {
        (this.second as LorvaVelWrapper).updateMsgMaxCacheCount(count)
    }

    override fun updateP2PEnableSwitch(map: Map<*, *>?) {
        (this.second as LorvaVelWrapper).updateP2PEnableSwitch(map)
    }

    override fun updateRegisterMsgUriSet(set: Set<*>?) {
        (this.second as LorvaVelWrapper).updateRegisterMsgUriSet(set)
    }

    /**
     * Kind 8: reports one SLA event (an event without a code is dropped). It is stored first, then
     * uploaded; see reportBatchEvents.
     */
    fun report(event: LaunchEvent) {
        if (TextUtils.isEmpty(event.eventCode)) {
            Log2.warn("sla report event is null")
            return
        }
        Log2.info("sla report single event")
        reportBatchEvents(listOf(event))
    }

    /**
     * Kind 8: turns each event into an SLA record (the query line the SLA server takes, id "eventId-
     * eventCode"), stores them all in t_sla, then uploads them; on the main thread the upload goes to
     * the report handler thread. Events without a code, or before the app info exists, are dropped.
     */
    fun reportBatchEvents(list: List<LaunchEvent?>?) {
        if (list == null || list.isEmpty()) {
            Log2.warn("sla batch report event is null")
            return
        }
        Log2.info("sla batch report event size:%s", list.size)
        val records = ArrayList<SlaData>()
        for (event in list) {
            if (event == null || TextUtils.isEmpty(event.eventCode)) {
                Log2.warn("sla convert event is null")
                continue
            }
            val info = vellevel.AppInfo.getInstance()
            if (info == null) {
                Log2.warn("sla convert failed because ComInfoManager is null")
                continue
            }
            val result = if (event.success) 1 else 0
            var data = ("&app_version=" + info.appVersion + "&app_name=" + info.appName + "&app_bundle_id="
                + info.bundleId + "&client_type=android&user_id=" + info.getUserId() + "&sdk_version="
                + info.sdkVersion + "&event_code=" + event.eventCode + "&event_result=" + result
                + "&event_time=" + (this.first as SimpleDateFormat).format(Date(event.eventTime))
                + "&event_cost=" + event.cost + "&device_id=" + info.getDeviceId() + "&debug="
                + (if (info.debug) 1 else 0) + "&param_0=" + event.source + "&param_1=" + event.eventId
                + "&param_2=" + (if (info.rqdMode) "rqd" else "ext") + "&param_4=" + info.extraTag)
            if (!TextUtils.isEmpty(event.uploadMsg)) {
                data += "&param_3=" + event.uploadMsg
            }
            Log2.info("sla convert eventId:%s eventType:%s, eventTime:%s success:%s cost:%s from:%s uploadMsg:%s",
                event.eventId, event.eventCode, event.eventTime, result != 0, event.cost, event.source, event.uploadMsg)
            val record = SlaData()
            // The id is also the row's primary key, used to delete it after a successful upload.
            record.uuid = event.eventId + "-" + event.eventCode
            record.time = event.eventTime
            record.data = data
            records.add(record)
        }
        saveSlaRecords(records)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handlers.ReportHandlers.post(Runnable { uploadBatch(records) })
            return
        }
        uploadBatch(records)
    }

    /**
     * Kind 8: uploads at most the first 30 records of a list longer than 30 as one batch; they are
     * deleted from t_sla only after a 200 answer, the others stay stored.
     */
    fun uploadBatch(list: ArrayList<SlaData>) {
        if (list.isEmpty()) {
            Log2.info("sla batch report data is empty")
            return
        }
        Log2.info("sla batch report list size:%s", list.size)
        val batch: List<SlaData> = if (list.size > 30) list.subList(0, 30) else list
        val payloads = ArrayList<String>()
        for (record in batch) {
            payloads.add(record.data)
        }
        val pair: Pair<*, *> = IntValue.post(payloads)
        Log2.log(LogLevel.DEBUG, "sla batch report result, rspCode:%s rspMsg:%s", pair.first, pair.second)
        if ((pair.first as Int) == 200) {
            batchDeleteSla(batch)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: SignalDispatcher? = null

        /** Deletes the given SLA records from t_sla by id. */
        @JvmStatic
        fun batchDeleteSla(list: List<SlaData>) {
            if (list.isEmpty()) {
                Log2.info("sla batch delete list is null")
                return
            }
            Log2.info("sla batch delete list size:%s", list.size)
            try {
                // For example, ids a and b give "_id in ('a','b')".
                val where = "_id in (" + list.joinToString(",") { "'" + it.uuid + "'" } + ")"
                Log2.log(LogLevel.DEBUG, "sla batch delete where:%s", where)
                StackTraceTrimmer.getInstance().delete("t_sla", where)
            } catch (throwable: Throwable) {
                Log2.logThrowable(LogLevel.ERROR, throwable)
            }
        }

        @JvmStatic
        fun loadLinkages(processName: String?): JSONObject? {
            var `object`: JSONObject?
            try {
                val preferences: SharedPreferences? = PrefsProvider.getInstance().getPrefs(AppUtils.getApplicationContext())
                if (preferences != null) {
                    // One entry per process name, so each process keeps its own last crash or ANR
                    // record.
                    val string = preferences.getString("linkages_" + processName, "")
                    if (!TextUtils.isEmpty(string)) {
                        `object` = JSONObject(string)
                    } else {
                        `object` = null
                    }
                } else {
                    `object` = null
                }
            } catch (throwable: Throwable) {
                Logger2.instance.e("VelleVel_link", "get last exception data from cache fail for " + throwable.toString())
                `object` = null
            }
            Logger2.instance.d("VelleVel_link", "get last exception data from cache " + `object`)
            return `object`
        }

        /**
         * Keeps the newer record. The cached entry is replaced only when the new event time in
         * milliseconds is later than the cached one.
         */
        @JvmStatic
        fun saveLinkages(cacheRecord: CacheRecord?, processName: String?) {
            var data = ""
            try {
                if (cacheRecord != null) {
                    val cached = loadLinkages(processName)
                    // A null record stores an empty string. The next load then returns null, because
                    // empty strings are treated as absent.
                    data = (if (cached == null || cacheRecord.eventTimeMs > cached.optLong("event_time_in_ms"))
                        toJson(cacheRecord) else cached).toString()
                }
                val preferences: SharedPreferences? = PrefsProvider.getInstance().getPrefs(AppUtils.getApplicationContext())
                val editor: SharedPreferences.Editor?
                if (preferences != null) {
                    editor = preferences.edit()
                } else {
                    editor = null
                }
                editor!!.putString("linkages_" + processName, data)
                editor.commit()
            } catch (throwable: Throwable) {
                Logger2.instance.e("VelleVel_link", "save last exception data to cache fail for " + throwable.toString())
            }
            Logger2.instance.d("VelleVel_link", StringUtils.join("save last exception data to cache ", data))
        }

        /**
         * Double-checked lazy singleton. The volatile field keeps other threads from seeing a partly
         * built instance.
         */
        @JvmStatic
        fun getInstance(): SignalDispatcher {
            if (instance == null) {
                synchronized(SignalDispatcher::class.java) {
                    if (instance == null) {
                        instance = SignalDispatcher(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun saveSlaRecords(list: ArrayList<*>) {
            // Each record is inserted on its own, so one failing insert does not stop the rest.
            for (record in list as ArrayList<SlaData>) {
                Log2.info("sla save id:%s time:%s msg:%s", record.uuid, record.time, record.data)
                try {
                    val contentValues = ContentValues()
                    contentValues.put("_id", record.uuid)
                    contentValues.put("_tm", record.time)
                    contentValues.put("_dt", record.data)
                    StackTraceTrimmer.getInstance().insert("t_sla", contentValues)
                } catch (throwable: Throwable) {
                    Log2.logThrowable(LogLevel.ERROR, throwable)
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toJson(cacheRecord: CacheRecord): JSONObject {
            val `object` = JSONObject()
            `object`.put("base_type", cacheRecord.baseType)
            `object`.put("sub_type", cacheRecord.subType)
            `object`.put("client_identify", cacheRecord.clientIdentify)
            `object`.put("event_time", cacheRecord.eventTime)
            `object`.put("event_time_in_ms", cacheRecord.eventTimeMs)
            `object`.put("process_launch_id", cacheRecord.launchId)
            return `object`
        }
    }

}
