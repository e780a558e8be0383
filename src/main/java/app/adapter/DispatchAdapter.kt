// Roles of DispatchAdapter that nothing builds or calls, set aside unchanged (out of the build).
package app.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import androidx.cardview.widget.CardView
import app.analysis.AnalysisConfig
import app.bridge.ReportBridge
import app.callback.Endpoint
import app.callback.ResultCallback
import app.common.Helpers
import app.common.MonitorContext
import app.credentials.CredentialSource
import app.credentials.ZuiDeviceIdProxy
import app.credentials.ZuiDeviceIdService
import app.fdleak.FdLeakHolder
import app.glide.FetchState
import app.glide.LoadRequest
import app.inspect.CachedPath
import app.inspect.ClassMatcher
import app.inspect.DeviceStaTask
import app.inspect.FieldCollector
import app.inspect.FieldSelector
import ads.bridge.HookedRequest
import app.inspect.LogText
import app.inspect.MatchFilter
import app.inspect.ReflectionEnv
import ads.bridge.RequestHolder
import app.inspect.SearchLimits
import app.log.Logger
import app.measurement.EventLog
import ui.EventSink
import app.measurement.Flags
import app.measurement.RetryTask
import ui.Tracker
import app.monitor.DeviceInfo
import app.monitor.DumpListener
import app.monitor.DumpResult
import app.monitor.FdLeakResult
import app.monitor.FdUtils
import app.monitor5.LinkQuery
import app.monitor5.ServiceHub
import app.monitor.SessionState
import app.dispatch6.EventNotifyManager
import app.report.ReportItem
import app.ipc2.ReportUtils
import app.report.Reporter
import app.resolve.CacheEntry
import app.resolve.InstanceResolver
import app.resolve.ResolvedValue
import app.resolve.TypeKey
import app.monitor2.MonitorBridge
import app.util2.ServiceConnectionDispatcher
import compress.ZipUtil
import app.system.ProcessUtils
import app.tasks.ConnectionContext
import com.bumptech.glide.load.data.c_2
import com.google.android.gms.internal.ads.p6_2
import com.google.android.gms.internal.ads.t0
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.play_billing.s1_2
import com.google.android.gms.measurement.internal.zzoh
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.adqualitysdk.sdk.StringFog
import io.bidmachine.rendering.utils.UrlHandler
import io.bidmachine.s2_2
import io.bidmachine.util.Executable
import io.bidmachine.util.ProcessUrlResult
import io.bidmachine.util.UiUtils
import `j$`.util.Objects
import `j$`.util.concurrent.ConcurrentHashMap
import java.io.File
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.util.Arrays
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

class DispatchAdapterRoles : OnCompleteListener<Any?> {
    var target: Any? = null
    var delegate: Any? = null

    constructor(delegate: Any?, target: Any?) {
        this.delegate = delegate
        this.target = target
    }

    constructor(flag: Boolean, target: Any?, delegate: Any?) {
        this.target = target
        this.delegate = delegate
    }

    constructor(productID: String) {
        delegate = productID
    }

    constructor(listener: ResultCallback) {
        delegate = listener
        target = ConcurrentHashMap<Class<*>, Any>()
    }

    companion object {
        @JvmStatic
        fun findStringField(
            aClass: Class<*>?,
            name: String,
            instance: Any?
        ): String? {
            aClass?.let {
                if (aClass != Any::class.java) {
                    val filtered: MutableList<Field> = mutableListOf()
                    aClass.declaredFields.forEach {
                        if (it.type == String::class.java) {
                            filtered.add(it)
                        }
                    }
                    for (field in filtered.toTypedArray()) {
                        field.isAccessible = true
                        try {
                            val invoke = field[instance] as String?
                            if (invoke != null && Pattern.compile(name).matcher(invoke)
                                    .matches()
                            ) {
                                return invoke
                            }
                        } catch (e: Exception) {
                        }
                    }
                    return findStringField(aClass.superclass, name, instance)
                }
            }
            return null
        }

        @JvmStatic
        fun toList(
            obj: Any?,
            includeCollections: Boolean,
            includeMaps: Boolean,
            includeArrays: Boolean
        ): ArrayList<Any?>? {
            if (obj != null) {
                if (obj is Collection<*> && includeCollections) {
                    return ArrayList<Any?>(obj)
                }
                if (obj.javaClass.isArray && includeArrays) {
                    return ArrayList<Any?>(
                        List(java.lang.reflect.Array.getLength(obj)) {
                            java.lang.reflect.Array.get(obj, it)
                        }
                    )
                }
                if (obj is Map<*, *> && includeMaps) {
                    val arrayList = ArrayList<Any?>(obj.values)
                    arrayList.addAll(obj.keys)
                    return arrayList
                }
            }
            return null
        }
    }

    override fun bindDeviceIdService(
        context: Context?,
        notifyManager: EventNotifyManager?
    ) {
        this.target = notifyManager
        val hub = ServiceHub(17, false)
        hub.kind = null
        hub.tertiary = null
        if (context == null) {
            throw NullPointerException("Context can not be null.")
        }
        hub.kind = context
        hub.tertiary = this

        val serviceConnectionDispatcher = ServiceConnectionDispatcher(hub, 4)
        hub.quaternary = serviceConnectionDispatcher

        val intent = Intent()
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService")

        if (!context.bindService(
                intent,
                serviceConnectionDispatcher,
                Context.BIND_AUTO_CREATE
            )
        ) {
            notifyDeviceIdResult()
        }

        this.delegate = hub
    }

    override fun onTaskResult(
        status: Int,
        result: DumpResult
    ) {
        (delegate as DumpListener?)?.onTaskResult(status, result)
    }

    override fun resolveInstance(key: TypeKey): ResolvedValue? {
        val cache = target as ConcurrentHashMap<Class<*>, Any>
        val newKey = Helpers.toJavaClass(key)

        var entry = cache[newKey]
        if (entry == null) {
            val value = delegate as ResultCallback
            entry = CacheEntry(value.invoke(key) as ResolvedValue?)

            val oldValue = cache.putIfAbsent(newKey, entry)
            if (oldValue != null) {
                entry = oldValue
            }
        }

        return (entry as CacheEntry).value
    }

    override fun onStatusChanged(status: Int) {
        (delegate as DumpListener?)?.onStatusChanged(status)
    }

    override fun getDeviceIdFromService(): String {
        val isAvailable = isServiceAvailable()
        if (!isAvailable) {
            return ""
        }
        val deviceIdServiceHub = delegate as ServiceHub
        val context = deviceIdServiceHub.kind as Context?
        return if (context != null) {
            val packageName: String? = context.packageName
            if (packageName != null && packageName != "") {
                try {
                    val deviceIdService = deviceIdServiceHub.secondary as ZuiDeviceIdService?
                    if (deviceIdService != null) {
                        (deviceIdService as ZuiDeviceIdProxy).getDeviceId(packageName)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
                ?: ""
        } else {
            throw IllegalArgumentException("Context is null, must be new OpenDeviceId first")
        }
    }

    override fun isServiceAvailable(): Boolean {
        val deviceIdServiceHub = delegate as ServiceHub?
        var available = false
        if (deviceIdServiceHub != null) {
            try {
                val deviceIdService = deviceIdServiceHub.secondary as ZuiDeviceIdService?
                    ?: return false
                val proxy = deviceIdService as ZuiDeviceIdProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                var supported: Boolean
                try {
                    // Binder call 3 answers with a non-zero int when the service is usable
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface")
                    proxy.remote.transact(3, data, reply, 0)
                    reply.readException()
                    supported = reply.readInt() != 0
                } catch (e: RemoteException) {
                    supported = false
                } catch (e: Throwable) {
                    reply.recycle()
                    data.recycle()
                    throw e
                }
                reply.recycle()
                data.recycle()
                available = supported
            } catch (e: Exception) {
            }
        }
        return available
    }

    override fun execute(input: ProcessUrlResult) {
        if (input.isSuccess) {
            val fallbackUrl = (delegate as Uri).getQueryParameter("fallbackTrackingUrl")
            UrlHandler.`track$bidmachine_android_sdk_bb_3_7_1`(fallbackUrl)
        }

        UiUtils.onUiThreadWithArgSafely(input, target as Executable<ProcessUrlResult>)
    }

    override fun executeSafely(input: ProcessUrlResult): Boolean {
        return io.bidmachine.util.a_2.a(this, input)
    }

    override fun reportFdLeakResult(result: FdLeakResult) {
        val fdLeakHolder = target as FdLeakHolder
        val ctx = fdLeakHolder.dumpContext()

        var stacks: ArrayList<String> = ArrayList()
        if (ctx != null) {
            stacks = ctx.extraFiles()
        }

        val dumpResults = result.dumpResults
        var zipPath: String?

        if (dumpResults != null && !dumpResults.isEmpty()) {
            val fileList = ArrayList<String>()
            for (fd in dumpResults) {
                val isResultOk = fd.status == 0
                val dumpPath = fd.filePath
                if (isResultOk && !TextUtils.isEmpty(dumpPath)) {
                    fileList.add(dumpPath)
                    continue
                }
                Helpers.warn(
                    "VelleVel_FdLeak_kDumpHelper",
                    "dump result error or dump file path is empty"
                )
            }

            val zipList = ArrayList<String>()
            zipList.addAll(fileList)
            if (!stacks.isEmpty()) {
                zipList.addAll(stacks)
            }

            if (!zipList.isEmpty()) {
                val zipName = "" + System.currentTimeMillis() + ".zip"

                val storageRoot = MonitorBridge.getStoragePath()

                if (s2_2.g_2 == null && !TextUtils.isEmpty(storageRoot)) {
                    s2_2.g_2 = File(storageRoot, "fd_leak")
                }

                val zipDir = File(s2_2.g_2, "zips")
                zipPath = File(zipDir, zipName).absolutePath

                val ret = File(zipPath)
                if (ret.exists() && ret.isFile) {
                    MonitorBridge.deleteRecursively(ret)
                }

                if (ZipUtil.zipFiles(zipPath, zipList)) {
                    for (filePath in fileList) {
                        MonitorBridge.deleteRecursively(File(filePath))
                    }
                } else {
                    zipPath = null
                }
            } else {
                zipPath = null
            }
        } else {
            zipPath = null
        }

        finishReport(result, zipPath)
    }

    private fun finishReport(result: FdLeakResult, zipPath: String?) {
        if (TextUtils.isEmpty(zipPath)) {
            result.status = 4
            Helpers.error(
                "VelleVel_FdLeak_Trigger",
                "zip dump files failed when analyzed"
            )
        } else {
            (target as FdLeakHolder).reporter!!
            try {
                val objAttr = ReportUtils.copyAttributes(ReportUtils.baseAttributes)
                objAttr.put("process_name", ProcessUtils.currentProcessName())
                objAttr.put("", MonitorContext.extra)
                objAttr.put("fileObj", zipPath)
                objAttr.put("stage", SessionState.current.stageName())

                objAttr.put("fd_count", result.fdCount)
                objAttr.put(
                    "fd_max_limit",
                    FdUtils.maxFdLimit()
                )
                objAttr.put("fd_threshold", s2_2.d().g_2)
                objAttr.put(
                    "fd_type",
                    FdUtils.fdTypeName(result.fdType)
                )
                objAttr.put(
                    "fd_issue_content",
                    result.issueContent()
                )

                val attach = JSONObject()
                for (fd in result.dumpResults) {
                    when (fd.dumpType) {
                        1 -> attach.put("fd_info", "fd.txt")
                        2 -> attach.put("thread_info", "threads.txt")
                        3 -> attach.put("heap_info", "heap.hprof")
                        4 -> attach.put("file_stacks", "fd_stacks.txt")
                        else -> Logger.instance.error(
                            "FdLeakReporter",
                            "get file name failed"
                        )
                    }
                }

                val application = MonitorContext.application
                val appInfo = MonitorContext.appInfo
                val objBase = ReportUtils.buildReportBody(
                    application,
                    "memory",
                    "fd_leak",
                    appInfo
                )

                objBase.put("Attributes", objAttr)
                objBase.put("Body", attach)
                objBase.put("stack_structure_type", 1)

                val item = ReportItem(
                    appInfo.appId,
                    "FdLeakAnalyzed",
                    objBase
                )

                item.params.level = 1

                item.attachFile(zipPath, true)
                item.immediate = true

                e5_2.c(false, item)
                e5_2.a(item)
                Reporter.instance.report(item, null)
            } catch (e: JSONException) {
                Helpers.error(
                    "FdLeakReporter",
                    "reportAnalyzeResult failed: " + e.message
                )
            }
        }

        (delegate as DumpListener?)?.reportFdLeakResult(result)
    }

    override fun onFinished() {
        (delegate as DumpListener?)?.onFinished()
    }

    override fun onStart() {
    }

    fun onNewProcess(time: Long, pid: Long, name: String): Boolean {
        s1_2.b("new process %s", name)
        if (name != target as String?) {
            return true
        }
        val rec = delegate as p6_2
        rec.b = time
        rec.d = name
        rec.c = pid
        return true
    }

    fun notifyDeviceIdResult() {
        try {
            (target as EventNotifyManager?)?.onResult(
                isServiceAvailable(), getDeviceIdFromService(), getPageName()
            )
        } catch (e: Exception) {
            (target as EventNotifyManager?)?.onResult(false, "null", "null")
        }
    }

    override fun unbindDeviceIdService() {
        val deviceIdServiceHub = delegate as ServiceHub?
        if (deviceIdServiceHub != null) {
            try {
                (deviceIdServiceHub.kind as Context).unbindService(deviceIdServiceHub.quaternary as ServiceConnectionDispatcher)
            } catch (e: IllegalArgumentException) {
            }
            deviceIdServiceHub.secondary = null
        }
    }

    override fun isEnabled(): Boolean {
        return false
    }

    fun getLocationManager(): ReportBridge? {
        val context: Context? = s1_2.j()
        if (target as ReportBridge? == null && context != null) {
            val factory = ReportBridge.factory
            val globalContext: Context = s1_2.j()
            val bridge = factory.create(globalContext)
            this.target = bridge
            val channel = bridge.channel
            channel?.start()
        }
        return this.target as ReportBridge?
    }

    fun buildRequestInfo(): LinkQuery {
        val ctx = s1_2.j()
        val query = LinkQuery()
        query.processName = ProcessUtils.currentProcessName()
        query.productId = delegate as String
        query.deviceInfo = DeviceInfo.query(ctx)
        query.deviceExtra = DeviceInfo.lastValue
        return query
    }

    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val carView = target as CardView
        carView.e_3.set(left, top, right, bottom)
        val localRect = carView.d
        CardView.b(carView, left + localRect.left,
            top + localRect.top,
            right + localRect.right,
            bottom + localRect.bottom)
    }

    override fun onComplete(task: Task<Any?>) {
        val requestManager = delegate as ConnectionContext
        val tracker = target as TaskCompletionSource<*>

        synchronized(requestManager.lock) {
            requestManager.pendingSources.remove(tracker)
        }
    }

    override fun onFailure(throwable: Throwable) {
        val request: zzoh = delegate as zzoh
        val eventSink = target as EventSink

        eventSink.checkOnWorker()
        eventSink.registering = false

        val tracker = eventSink.host as Tracker
        val config = tracker.config
        val log = tracker.logger

        val classified = config.isEnabled(null, Flags.RETRY_CLASSIFICATION)

        // 1: retriable error, 2: retry with a growing delay, 3: drop the URI
        var errorKind = 2
        if (classified) {
            val str = throwable.message

            eventSink.backgroundRestricted = false
            if (str != null) {
                if (throwable !is IllegalStateException
                    && !str.contains("garbage collected")
                    && throwable.javaClass.simpleName != "ServiceUnavailableException"
                ) {
                    if (throwable is SecurityException && !str.endsWith("READ_DEVICE_CONFIG")) {
                        errorKind = 3
                    }
                } else {
                    if (str.contains("Background")) {
                        eventSink.backgroundRestricted = true
                    }
                    errorKind = 1
                }
            }
        }

        when (errorKind) {
            3 -> {
                Tracker.ensureLoggerReady(log)
                log.errorChannel.logPair(
                    EventLog.redact(tracker.appInfo().getAppId()),
                    throwable,
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable"
                )
                persistUriSources()

                eventSink.retryDelaySeconds = 1
                eventSink.processNext()
            }
            1 -> {
                Tracker.ensureLoggerReady(log)
                log.warningChannel.logPair(
                    EventLog.redact(tracker.appInfo().getAppId()),
                    EventLog.redact(throwable.toString()),
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                )

                eventSink.retryDelaySeconds = 1
                eventSink.pendingTriggers().add(request)
            }
            else -> {
                eventSink.pendingTriggers().add(request)

                if (eventSink.retryDelaySeconds > Flags.MAX_RETRY_DELAY.get(null) as Int) {
                    eventSink.retryDelaySeconds = 1
                    Tracker.ensureLoggerReady(log)
                    log.warningChannel.logPair(
                        EventLog.redact(tracker.appInfo().getAppId()),
                        EventLog.redact(throwable.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable"
                    )
                    return
                }

                Tracker.ensureLoggerReady(log)
                log.warningChannel.logTriple(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    EventLog.redact(tracker.appInfo().getAppId()),
                    EventLog.redact(eventSink.retryDelaySeconds.toString()),
                    EventLog.redact(throwable.toString())
                )

                val delay = eventSink.retryDelaySeconds
                if (eventSink.retryTask == null) {
                    eventSink.retryTask = RetryTask(eventSink, tracker, 1)
                }
                eventSink.retryTask.schedule(delay * 1000L)

                val current = eventSink.retryDelaySeconds
                eventSink.retryDelaySeconds = current + current
            }
        }
    }

    override fun onLoadFailed(exception: Exception) {
        val state = target as FetchState
        val request = delegate as LoadRequest
        val active = state.activeLoad
        if (active != null && active === request) {
            val fetcher = request.fetcher
            state.callback.onFailed(state.sourceKey, exception, fetcher, fetcher.c())
        }
    }

    override fun e(data: Any?) {
        val state = target as FetchState
        val request = delegate as LoadRequest
        val active = state.activeLoad
        if (active != null && active === request) {
            val cachePolicy = state.helper.cachePolicy
            if (data != null && cachePolicy.canCache(request.fetcher.c())) {
                state.pendingData = data
                state.callback.reschedule(2)
                return
            }
            val fetcher = request.fetcher
            state.callback.onReady(request.key, data, fetcher, fetcher.c(), state.sourceKey)
        }
    }

    override fun onSuccess() {
        val request = target as EventSink
        request.checkOnWorker()
        persistUriSources()
        request.registering = false
        request.retryDelaySeconds = 1

        val log = (request.host as Tracker).logger

        Tracker.ensureLoggerReady(log)
        log.verboseChannel.logValue((delegate as zzoh).b, "Successfully registered trigger URI")
        request.processNext()
    }

    fun persistUriSources() {
        val tracker = (target as EventSink).host as Tracker
        val settings = tracker.settings

        // Extract all the URI sources and their registration times that should be persisted.
        Tracker.ensureSettingsReady(settings)
        val uriSources = settings.getUriSources()
        val request = delegate as zzoh
        uriSources.put(request.d, request.c)

        val store = tracker.settings

        Tracker.ensureSettingsReady(store)
        val sources = IntArray(uriSources.size())
        val timestamps = LongArray(uriSources.size())

        for (i in 0 until uriSources.size()) {
            sources[i] = uriSources.keyAt(i)
            timestamps[i] = uriSources.valueAt(i) as Long
        }

        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", timestamps)

        store.bundlePref.put(bundle)
    }

    fun collectFields(
        obj: Any?,
        search: t0,
        depth: Int,
        parent: HookedRequest?
    ): RequestHolder? {
        val config = search.b as AnalysisConfig
        val visited = search.d as HashSet<Any?>
        if (depth != (config.limits as SearchLimits).maxDepth && obj != null && !visited.contains(obj)) {
            if (depth > 0 && obj is Activity) {
                return null
            }
            visited.add(obj)
            try {
                val selector = config.selector as FieldSelector?
                var fields: Array<Field>
                if (selector != null) {
                    ReflectionEnv.getInstance()
                    val classes = selector.classes
                    fields = FieldCollector.collectFields(obj.javaClass, true, -1, classes)
                } else {
                    var constructor: Class<*>? = obj.javaClass
                    val limits = config.limits as SearchLimits
                    val levels = if (depth >= limits.superclassDepthStart) limits.superclassLevels else 0
                    fields = constructor!!.declaredFields

                    var i = 0
                    while (constructor != null && i != levels) {
                        constructor = constructor.superclass
                        if (constructor != null) {
                            fields = fields.plus(constructor.declaredFields)
                        }
                        i++
                    }
                }

                val path = search.c as CachedPath

                for (field in fields) {
                    field.isAccessible = true
                    (path.levels[path.index] as MutableList<Field>).add(field)

                    // Recursive find the result field
                    val partial = walkField(HookedRequest(field, obj, parent), search, depth)
                    if (partial != null && !search.a_5) {
                        return partial
                    }
                    (path.levels[path.index] as MutableList<Field>).remove(field)
                }
            } catch (throwable: Throwable) {
                val tag = delegate as String
                DeviceStaTask.logError(
                    tag,
                    tag,
                    StringFog.decrypt("", ""),
                    throwable,
                    null,
                    false,
                )
            }
        }
        return null
    }

    fun findCachedFields(obj: Any, config: AnalysisConfig): RequestHolder? {
        val l = System.currentTimeMillis()
        val clz = obj.javaClass

        val limits = config.limits as SearchLimits
        limits.targetClass = clz
        val map = this.target as HashMap<SearchLimits, CachedPath>

        val cached = map[limits]
        if (cached != null) {
            var found: RequestHolder?
            try {
                var lastObj: Any? = obj
                var parent: HookedRequest? = null

                for (field in cached.levels[0] as List<Field>) {
                    val nextObj =
                        if (WeakReference::class.java.isAssignableFrom(field.type))
                            (field[lastObj] as WeakReference<*>).get()
                        else field[lastObj]

                    parent = HookedRequest(field, lastObj, parent)
                    lastObj = nextObj
                }

                found = walkCachedPath(parent, cached, 1)
            } catch (e: Exception) {
                val tag = delegate as String
                DeviceStaTask.logError(
                    tag,
                    tag,
                    StringFog.decrypt("", ""),
                    e,
                    null,
                    false,
                )
                found = null
            }
            if (found != null) {
                val filter = config.filter as MatchFilter
                var matched = false
                try {
                    matched = filter.matches(found)
                } catch (e: Exception) {
                }
                if (matched) {
                    logResult(found, obj, LogText.finish(
                        StringBuilder().append(StringFog.decrypt("", "")).
                        append(System.currentTimeMillis() - l), "", ""))
                    return found
                }
            }
            DeviceStaTask.logWarning(delegate as String, obj.toString() + StringFog.decrypt("", ""))
            map.remove(limits)
        }
        val search = t0(config)
        val visited = search.d as HashSet<Any?>

        val result = collectFields(obj, search, 0, null)

        if (result != null) {
            logResult(result, obj, LogText.finish(
                StringBuilder().append(StringFog.decrypt("", ""))
                    .append(System.currentTimeMillis() - l).
                    append(StringFog.decrypt("", "")).append(visited.size), "", ""
            ))

            map[limits] = search.c as CachedPath
            return result
        }
        logResult(null, obj, LogText.finish(StringBuilder().
        append(StringFog.decrypt("", "")).
        append(System.currentTimeMillis() - l).append(StringFog.decrypt("", "")).
            append(visited.size), "", ""))
        return null
    }

    fun walkField(
        node: HookedRequest,
        search: t0,
        depth: Int
    ): RequestHolder? {
        val v = node.resolve()

        val visited = search.d as HashSet<Any?>
        val resolvedValues = search.e_3 as HashSet<Any?>
        val config = search.b as AnalysisConfig
        val limits = config.limits as SearchLimits

        val contains = visited.contains(v)
        var partial: RequestHolder? = null

        if (!contains && !resolvedValues.contains(v)) {
            if (depth >= limits.minMatchDepth) {
                // When search depth arrived the min required of result
                val filter = config.filter as MatchFilter
                var z = false

                try {
                    z = filter.matches(node)
                } catch (e: Exception) {
                }
                if (z) {
                    if (search.a_5) {
                        (search.f as HashSet<Any?>).add(node)
                        resolvedValues.add(v)
                    }
                    return node
                }
            }

            if (v is WeakReference<*>) {
                val reference: Reference<*> = v
                if (reference.get() != null && depth >= limits.weakRefDepth) {
                    val referent = reference.get()
                    val followed = limits.followedClasses
                    if (if (referent != null) ClassMatcher.matchesAny(referent.javaClass, followed) else false) {
                        return collectFields(reference.get(), search, depth + 1, node)
                    }
                }
            }

            val goalTarget = limits.followedClasses
            if (if (v != null) ClassMatcher.matchesAny(v.javaClass, goalTarget) else false) {
                partial = collectFields(v, search, depth + 1, node)
            } else {
                if (limits.markContainersVisited && v != null) {
                    visited.add(v)
                }
                // Collect the list node
                val funcList = toList(v, depth >= limits.collectionDepth,
                    depth >= limits.mapDepth, depth >= limits.arrayDepth)

                val bPath = search.c as CachedPath

                if (funcList != null) {
                    partial = null
                    for (item in funcList) {
                        val child: HookedRequest? = if (v != null) {
                            when {
                                v is Collection<*> -> HookedRequest(v, item, node)
                                v is Map<*, *> -> HookedRequest(v, item, node)
                                v.javaClass.isArray -> HookedRequest(
                                    ArrayList<Any?>(funcList), item, node
                                )
                                else -> null
                            }
                        } else {
                            null
                        }

                        val index = bPath.index
                        bPath.index = index + 1
                        bPath.levels.add(bPath.index, ArrayList<Any?>())
                        partial = walkField(child!!, search, depth)

                        if (partial != null && !search.a_5) {
                            return partial
                        }
                        bPath.levels.removeAt(bPath.index)
                        bPath.index--
                    }
                }
            }
        }
        return partial
    }

    fun walkCachedPath(
        node: HookedRequest?,
        cachedPath: CachedPath,
        depth: Int
    ): RequestHolder? {
        val levels = cachedPath.levels
        if (depth < levels.size) {
            val list = levels[depth] as List<Field>
            val v = node!!.resolve()

            val funcList = toList(v, true, true, true)

            if (funcList == null) {
                DeviceStaTask.logWarning(delegate as String, StringFog.decrypt("", "") + v!!.javaClass.toString())
                return null
            }
            for (item in funcList) {
                try {
                    var localObj: HookedRequest? = if (v != null) {
                        when {
                            v is Collection<*> -> HookedRequest(v, item, node)
                            v is Map<*, *> -> HookedRequest(v, item, node)
                            v.javaClass.isArray -> HookedRequest(
                                ArrayList<Any?>(funcList), item, node
                            )
                            else -> null
                        }
                    } else {
                        null
                    }
                    var localValue: Any? = item
                    for (field in list) {
                        val value =
                            if (WeakReference::class.java.isAssignableFrom(field.type)) (field[localValue] as WeakReference<*>).get()
                            else field.get(localValue)

                        localObj = HookedRequest(field, localValue, localObj)

                        localValue = value
                    }
                    if (localObj != null) {
                        return walkCachedPath(localObj, cachedPath, depth + 1)
                    }
                } catch (ignore: Exception) {
                }
            }
            return null
        }
        return node
    }

    fun logResult(result: RequestHolder?, obj: Any?, text: String) {
        val tag0 = delegate as String

        if (result != null) {
            val debugInfo = StringBuilder()
            debugInfo.append(obj)
            LogText.appendParts("", "", text, debugInfo)
            debugInfo.append(StringFog.decrypt("", "")).append((result as HookedRequest).resolve())

            DeviceStaTask.logDebug(tag0)
            return
        }
        Objects.toString(obj)
        StringFog.decrypt("", "")
        DeviceStaTask.logDebug(tag0)
    }

    override fun getPageName(): String {
        if (!isServiceAvailable()) {
            return ""
        }
        val deviceIdServiceHub = delegate as ServiceHub

        if (deviceIdServiceHub.kind as Context? == null) {
            throw IllegalArgumentException("Context is null, must be new OpenDeviceId first")
        }
        var pageName: String?
        try {
            val deviceIdService = deviceIdServiceHub.secondary as ZuiDeviceIdService?
            pageName = if (deviceIdService != null) {
                (deviceIdService as ZuiDeviceIdProxy).getPageName()
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            pageName = null
        }
        return pageName ?: ""
    }

    fun recordThread(threadName: String?, pid: Int, userId: String?, activity: String?) {
        s1_2.b("new thread %s", threadName)

        val processRecord = delegate as p6_2
        if (processRecord.b > 0L && processRecord.c > 0L && processRecord.d as String? != null) {
            if (processRecord.e as HashMap<String?, Array<String?>>? == null) {
                processRecord.e = HashMap<String?, Array<String?>>()
            }
            (processRecord.e as HashMap<String?, Array<String?>>).put(
                threadName,
                arrayOf(userId, activity, com.bumptech.glide.f.d("", pid))
            )
        }
    }

    fun isProcessEnded(processId: Long): Boolean {
        s1_2.b("process end %d", processId)
        val processRecord = delegate as p6_2
        val processLiveTime = processRecord.b

        if (processLiveTime > 0) {

            if (processRecord.c > 0) {
                if (processRecord.d as String? != null) {
                    return false
                }
            }
        }
        return true
    }
}
