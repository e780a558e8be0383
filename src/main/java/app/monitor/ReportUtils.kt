// Roles of ReportUtils that nothing builds or calls, set aside unchanged (out of the build).
package app.monitor

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import androidx.appcompat.widget.p3_2
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.emoji2.text.flatbuffer.MetadataList
import app.AppUtils
import com.google.android.gms.internal.measurement.j4_2
import com.obsator.page.accelerate.AccelerateResultActivity
import com.tencent.bugly.crashreport.common.strategy.StrategyBean
import device.DeviceInfo
import logging.LogLevel
import jq.Log2
import logging.Logger2
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import lifecycle.AppStatusHelper
import metrics.MetricSettings
import monitor.ConfigHolder
import monitor.TrafficEntry
import net.NetLog
import network.NetworkCallbackImpl
import network.NetworkState
import org.json.JSONArray
import org.json.JSONObject
import process.ProcessInfoCollector
import report.ExitReport
import app.log.TaggedLog

class ReportUtilsRoles {

    companion object {
        @JvmField
        var launchTime: Long = 0
        @JvmField
        var shortIntervalMillis: Long = 30000L
        @JvmField
        var minIntervalMillis: Long = 300000L
        @JvmField
        var lastReportTime: Long = 0
        const val FLAG_NONE: Int = 0
        @JvmField
        var sessionManager: SessionRecorder? = null
        @JvmField
        var initialized = false
        @JvmField
        var isFirstLaunch = true
        @JvmField
        var sessionCount = 0
        @JvmField
        var maxRetryCount = 10
        @JvmField
        var pendingTime = 0L
        @JvmField
        var sessionObserver: SessionObserver? = null


        /**
         * Looks up the 'meta' table in a font's table directory and returns a MetadataList for its
         * first 'Emji' or 'emji' entry. Reads go through a duplicate, so the caller's buffer
         * position and byte order stay as they were. Header fields are read through q, and tags
         * are read as raw ints from bb. A missing table, a missing entry, or a table count above
         * 100 all end in the same IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadataList(buffer: MappedByteBuffer?): MetadataList? {
            // Create a dup so that we don't change buffer position.
            val buffer = buffer!!.duplicate()
            val q = androidx.emoji2.text.q_2(buffer)
            val bb = q.a as ByteBuffer
            q.skip(4)

            val tableCount = q.readUnsignedShort()
            // The table count is capped before the loop runs, so a corrupt count cannot drive a
            // long scan over the buffer.
            if (tableCount > 100) throw IOException("Cannot read metadata.")
            q.skip(6)

            // 'meta' table tag
            val elFlatBuffer = 1835365473
            var metaOffset: Long = -1
            // Each directory record takes 16 bytes: a 4-byte tag, 4 skipped bytes, a 4-byte offset
            // and 4 more skipped bytes. metaOffset is reset to -1 after every record whose tag
            // does not match, so -1 after the loop means the tag was never found.
            for (i in 0..<tableCount) {
                val tag = bb.int
                q.skip(4)
                metaOffset = q.readUnsignedInt()
                q.skip(4)
                if (elFlatBuffer == tag) {
                    break
                }
                metaOffset = -1
            }
            // Found the mark, read the metadata array.
            if (metaOffset != -1L) {
                // This moves the reader from its current position to the start of the meta table,
                // whose offset was taken from the directory record.
                q.skip((metaOffset - q.position).toInt())
                q.skip(12)
                // The element count follows 12 skipped bytes at the start of the meta table.
                val metaArrayElemCount = q.readUnsignedInt()

                // Each element holds a tag and an offset relative to the meta table, followed by
                // one more unsigned int that is read and discarded.
                for (j in 0..<metaArrayElemCount) {
                    val tag = bb.int
                    val metadataOffset = q.readUnsignedInt()
                    q.readUnsignedInt()
                    // 'Emji' or 'emji' entry
                    if (1164798569 == tag || 1701669481 == tag) {
                        (buffer as Buffer).position((metadataOffset + metaOffset).toInt())
                        // The entry offset is relative to the meta table. For example, a meta
                        // table at 200 with an entry offset of 40 places the buffer at 240.
                        val list = MetadataList()
                        // A fresh duplicate always starts big-endian, which is the order the
                        // directory reads above used. The root offset and table reads below need
                        // little-endian, so the order is switched only here.
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        val rootOffset = buffer.getInt(buffer.position())
                        // The root table sits at the current position plus the int stored there.
                        // For example, position 240 holding 12 gives a table position of 252.
                        val tablePosition = buffer.position() + rootOffset
                        list.e = buffer
                        list.b = tablePosition
                        // The vtable start is found by subtracting the signed int stored at the
                        // table position. For example, table 252 holding 8 gives 244. The short at
                        // that address is then read into d.
                        val vtableStart = tablePosition - buffer.getInt(tablePosition)
                        list.c = vtableStart
                        list.d = (list.e as ByteBuffer).getShort(vtableStart).toInt()
                        return list
                    }
                }
            }
            // This is reached when no 'meta' record exists, or when the meta table holds no 'Emji'
            // or 'emji' element.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun vc.f.serializersOf(
            typeArguments: List<KType>,
            failOnMissingTypeArgType: Boolean
        ): ArrayList<qp.a_2>? {
            // In strict mode every type goes through serializerOrThrow, so a missing serializer
            // throws. In lenient mode the first type without a serializer makes the whole result
            // null. An empty typeArguments list yields an empty list in both modes. Result order
            // matches typeArguments order.
            return if (failOnMissingTypeArgType) {
                val result = ArrayList<qp.a_2>(fo.n_2.x0(typeArguments, 10))
                for (t in typeArguments) {
                    result.add(serializerOrThrow(t))
                }
                result
            } else {
                val result = ArrayList<qp.a_2>(fo.n_2.x0(typeArguments, 10))
                for (t in typeArguments) {
                    val curr = ConfigManager.serializerByType(this, t, false) ?: return null
                    result.add(curr)
                }
                result
            }
        }

        /**
         * Tries up.b1_2.d first and uses the lookup in up.i1_2.a only when that returns null. The
         * result is null when both come up empty.
         */
        @JvmStatic
        fun KClass<*>.serializerOrNull(): qp.a_2? =
            up.b1_2.d(this)
                ?: up.i1_2.a.get(this) as qp.a_2?


        @JvmStatic
        fun x1.l_2.toGradientBrush(): ShaderBrush {
            // A ShaderBrush is returned unchanged. A SolidColor becomes a two-stop gradient that
            // repeats the same color, so it draws as the solid color through the gradient path.
            // Any other brush type throws.
            return when (this) {
                is ShaderBrush -> this
                is SolidColor -> {
                    val color = this.a
                    val colors = ConfigManager.listOfItems(arrayOf(x1.o_2(color), x1.o_2(color)))
                    // Offsets are two floats packed into a long: (0, 0) and (0, +Infinity).
                    val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                    // The raw bits of 0.0f are zero, so start is 0L. end keeps zero in its high
                    // half and the raw bits of +Infinity in its low half.
                    val end = (0.0f.toRawBits().toLong() shl 32) or
                            (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
                    LinearGradient(colors, null, start, end, 0)
                }
                else -> throw androidx.emoji2.text.flatbuffer.a_2()
            }
        }

        @JvmStatic
        suspend fun qb.l_2.await(): Any? {
            // When e() is true the outcome is settled without suspending. A non-null c() is
            // rethrown. Otherwise field d picks between throwing CancellationException and
            // returning d().
            if (e()) {
                val e: Exception? = c()
                if (e == null) {
                    return if (d) {
                        throw CancellationException("Task $this was cancelled normally.")
                    } else {
                        d()
                    }
                } else {
                    throw e
                }
            }
            // When e() is false the coroutine suspends, and issueRequest hands the continuation to
            // the task.
            return suspendCancellableCoroutine { cont -> issueRequest(cont) }
        }

        @JvmStatic
        fun defaultDensity(): l3.d_2 = l3.d_2(1f, 1f)

        /**
         * Returns null when either the AppInfoProvider instance or the current strategy is
         * missing. All provider fields are copied while holding the provider's lock. Custom data
         * is merged afterwards, outside the lock. Any Throwable along the way is passed to
         * Log2.handle, printed if Log2.handle returns false, and turned into a null result.
         * context is used only to look up the version name.
         */
        @JvmStatic
        fun createRequestPackage(context: Context?, status: Int, bytes: ByteArray?): EventPayload? {
            // get app info and the current strategy
            val appInfoProvider = AppInfoProvider.getInstance()
            val monitorModuleManager: StrategyBean? = StrategyManager.getInstance().getStrategy()
            if (appInfoProvider == null || monitorModuleManager == null) {
                Log2.warn("Can not create request pkg for parameters is invalid.")
                return null
            }

            try {
                val cp = EventPayload()
                synchronized(appInfoProvider) {
                    cp.version = appInfoProvider.version
                    cp.name = appInfoProvider.appName
                    cp.model = appInfoProvider.model
                    cp.brand = appInfoProvider.brand
                    cp.buildId = appInfoProvider.buildId
                    cp.deviceId = appInfoProvider.deviceId
                    cp.status = status
                    cp.payload = bytes
                    cp.message = appInfoProvider.collectMessage()
                    cp.stackTrace = appInfoProvider.stackTrace
                    cp.extras = HashMap()
                    cp.threadName = appInfoProvider.currentThreadName()
                    cp.timestamp = monitorModuleManager.l
                    cp.packageName = appInfoProvider.resolvePackageName()
                    cp.versionName = VersionUtil.getVersionName(context)
                    cp.duration = System.currentTimeMillis()
                    cp.subType = appInfoProvider.resolveSubType()
                    // detail copies versionName, so this assignment must stay after versionName is
                    // set.
                    cp.detail = cp.versionName
                    cp.processName = "com.tencent.bugly"
                    // Extras values are strings, so numbers and flags are turned into text by
                    // concatenating them with "".
                    cp.extras["A26"] = "" + appInfoProvider.reportFlag()
                    cp.extras["A62"] = ""
                    Log2.info("Detect if the device hook is unavailable")
                    cp.extras["A63"] = "false"
                    cp.extras["F11"] = "" + appInfoProvider.reportOption
                    cp.extras["F12"] = "false"
                    cp.extras["D3"] = "" + appInfoProvider.startTime
                    val packers = EventPackerRegistry.packers
                    if (packers != null) {
                        for (packer in packers) {
                            packer!!
                        }
                    }
                    cp.extras["G15"] = Pair2.shared().text()
                    // If the shared value is not a String, this cast throws ClassCastException.
                    // The outer catch then makes the whole package null.
                    cp.extras["D4"] = Pair2.shared().value as String
                    cp.extras["G10"] = FileUtil.readProperty("G10", "")
                }
                // Custom entries with null or empty values are skipped. Because they are written
                // after the fixed keys, a custom key with the same name as a fixed key such as A26
                // replaces it.
                val custMsg = appInfoProvider.customData()
                if (custMsg != null) {
                    for (entry in custMsg.entries) {
                        if (!TextUtils.isEmpty(entry.value)) {
                            cp.extras[entry.key] = entry.value
                        }
                    }
                }
                return cp
            } catch (e: Throwable) {
                if (!Log2.handle(LogLevel.ERROR, e)) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Builds one Traffic report from a batch of entries. Each entry becomes one object in
         * Body.metrics. Attributes and the process, launch and version fields come only from the
         * first entry. An empty list fails at index 0, and that failure, like any other Throwable,
         * is logged and returns null.
         */
        @JvmStatic
        fun buildTrafficReport(trafficCheckData: ArrayList<TrafficEntry>): ExitReport? {
            try {
                val contextInfo = AppUtils.buildAttributes(AppUtils.defaultKeys)
                val config = ConfigHolder.application
                contextInfo.put("process_name", ProcessInfoCollector.currentProcessName())
                contextInfo.put("operator", DeviceInfo.operatorName())
                contextInfo.put("report_type", 1)
                contextInfo.put("exception_type", 0)
                contextInfo.put("toolyrx", trafficCheckData[0].toolInfo)
                contextInfo.put("user_custom", trafficCheckData[0].userCustom)

                val bodyObj = JSONObject()
                val metricsArr = JSONArray()
                for (entry in trafficCheckData) {
                    val metricObj = JSONObject()
                    entry.collectType.let { metricObj.put("collect_type", it) }
                    // Only collect_type "custom" maps to traffic_type "http". Every other value,
                    // including an empty one, maps to "tcp".
                    if (entry.collectType == "custom") {
                        "http".let { metricObj.put("traffic_type", it) }
                    } else {
                        "tcp".let { metricObj.put("traffic_type", it) }
                    }
                    entry.peerName.let { metricObj.put("peer_name", it) }
                    entry.frontState.let { metricObj.put("front_state", it) }
                    entry.netType.let { metricObj.put("net_type", it) }
                    entry.send.let { metricObj.put("send", it) }
                    entry.recv.let { metricObj.put("recv", it) }
                    metricsArr.put(metricObj)
                }

                bodyObj.put("metrics", metricsArr)
                val config2 = ConfigHolder.appConfig
                // The base object comes from AppUtils.buildReportParams with "resource" and
                // "traffic". The per-batch ids and the Attributes and Body objects are then added
                // to it.
                val baseObj = AppUtils.buildReportParams(config, "resource", "traffic", config2)
                baseObj.put("process_launch_id", trafficCheckData[0].processLaunchId)
                baseObj.put("launch_id", trafficCheckData[0].launchId)

                baseObj.put("app_version", trafficCheckData[0].appVersion)
                baseObj.put("process_name", trafficCheckData[0].processName)
                baseObj.put("Attributes", contextInfo)
                baseObj.put("Body", bodyObj)
                // The report carries the appId from ConfigHolder.appConfig, which is the same
                // config passed to buildReportParams above.
                return ExitReport(
                    config2.appId,
                    "Traffic",
                    baseObj
                )
            } catch (e: Throwable) {
                Logger2.instance.error("TrafficReport", e)
                return null
            }
        }

        @JvmStatic
        fun encodeToBytes(packer: ProtoNode?): ByteArray? {
            try {
                // The stream starts with a capacity of 128. The result copies only up to the
                // buffer's position, so its length equals the bytes written, not the capacity. For
                // example, 40 written bytes give a 40-byte array. A null packer fails at the !!
                // and returns null through the catch.
                val outStream = j4_2(128)
                outStream.d = "utf-8"
                packer!!.writeTo(outStream)
                val result = ByteArray((outStream.c as ByteBuffer).position())
                System.arraycopy(
                    (outStream.c as ByteBuffer).array(), 0, result, 0,
                    (outStream.c as ByteBuffer).position()
                )
                return result
            } catch (e: Throwable) {
                if (!Log2.handle(LogLevel.ERROR, e)) {
                    e.printStackTrace()
                }
            }
            return null
        }

        @JvmStatic
        fun encodeRequestPackage(crashPackage: EventPayload?): ByteArray? {
            try {
                // The header fields, charset and payload are all set before f() is called, so the
                // returned bytes include them. Any Throwable is logged the same way as in
                // encodeToBytes and yields null.
                val writeFrame = p3_2(3, false)
                writeFrame.e = HashMap<Any, Any>()
                val upstreamFrame = (writeFrame.h) as RequestHeader
                upstreamFrame.version = 3
                writeFrame.d = "utf-8"
                upstreamFrame.requestId = 1
                upstreamFrame.serverName = "RqdServer"
                upstreamFrame.functionName = "sync"
                writeFrame.e(crashPackage)
                val eventPack = writeFrame.f()
                return eventPack
            } catch (e: Throwable) {
                if (!Log2.handle(LogLevel.ERROR, e)) {
                    e.printStackTrace()
                }
                return null
            }
        }

        @JvmStatic
        fun observeNetwork(context: Context?): NetworkState {
            val monitor = NetworkState()
            context ?: return monitor
            val applicationContext: Context = context.applicationContext
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. The nullable cast lets
            // a missing service skip registration instead of throwing.
            val connectivityManager = applicationContext.getSystemService("connectivity") as ConnectivityManager?
            if (connectivityManager != null) {
                try {
                    // A network request that lists several transport types matches a network
                    // having any one of them. So cellular, Wi-Fi, Bluetooth and Ethernet networks
                    // all reach the callback. Each call registers a new callback.
                    connectivityManager.registerNetworkCallback(
                        NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                            .build(),
                        NetworkCallbackImpl(monitor, applicationContext)
                    )
                } catch (e: Exception) {
                    NetLog.error("network register failed ${e}")
                }
            }

            return monitor
        }

        @JvmStatic
        fun initialize(context: Context, usageHandler: MonitorState) {
            if (initialized) {
                return
            }

            isFirstLaunch = AppInfoProvider.init(context).firstLaunch

            var manager = SessionRecorder()
            // 300000 ms is 5 minutes. This default survives if the property read below throws. A
            // missing property also gives 300000, because that is the default passed to
            // readProperty.
            manager.minInterval = 300000L
            manager.context = context
            manager.firstLaunch = isFirstLaunch
            try {
                // A non-numeric property throws NumberFormatException here. That skips all the
                // dispatcher setup below, but the recorder is still stored with its defaults.
                manager.minInterval = FileUtil.readProperty("userInfoMinInterval", "300000")!!.toLong()

                val module = MetricSettings.instance.getConfig("userinfo_report")
                if (module is SessionConfig) {
                    if (module.enabled && module.sessionEnabled) {
                        val sessionManager = SessionDispatcher.getInstance()
                        sessionManager.enabled = true
                        AppStatusHelper.register(sessionManager)

                        // Restores the last stored session id, or "default_session_id" when none
                        // has been saved.
                        sessionManager.sessionId =
                            sessionManager.prefs.getString("cur_session_id", "default_session_id")
                        sessionManager.restoreSession(sessionManager.sessionId, false)

                        // The pending task is posted with the interval the dispatcher holds at
                        // this point. The sessionThreshold override further down runs later, so it
                        // does not affect this first post.
                        sessionManager.pendingTask.let {
                            ThreadHelper.postToMonitorThread(
                                sessionManager.interval,
                                it
                            )
                        }

                        val userInfoManager = SessionDispatcher.getInstance()
                        // The contains check keeps the same recorder from being added twice when
                        // the dispatcher's listener list already holds it.
                        userInfoManager.listeners.let { if (!it.contains(manager)) it.add(manager) }

                        // accept the configured session length only when it is below one day
                        val sTime = module.sessionThreshold
                        SessionDispatcher.getInstance().let {
                            // Only values from 1 up to 86,399,999 ms are accepted. For example,
                            // 1,800,000 (30 minutes) replaces the interval, while 0 or 86,400,000
                            // leave it unchanged.
                            if (sTime in 1 until 60 * 60 * 24 * 1000) {
                                it.interval = sTime
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                Log2.error(throwable)
            }
            // The recorder is stored even when configuration failed, because startSession later
            // dereferences this field.
            sessionManager = manager

            try {
                val appInfoProvider = AppInfoProvider.getInstance()
                if (appInfoProvider != null) {
                    if (AppStatusHelper.isForeground(context)) {
                        // The foreground flag is only ever set to true here. A background start
                        // leaves the provider as it was.
                        appInfoProvider.setForeground(true)

                    } else {
                        System.currentTimeMillis()
                    }
                }
                val app: Context = context.applicationContext
                if (app is Application) {
                    // AppStatusHelper is initialized again only when it holds a different
                    // Application, so the same application is not set up twice.
                    if (app != AppStatusHelper.application) {
                        AppStatusHelper.init(app, AppStatusHelper.isForeground(app))
                    }
                    try {
                        // The observer is created once and reused on later registrations. A
                        // registration failure is logged at WARN without stopping initialization.
                        if (sessionObserver == null) {
                            sessionObserver = SessionObserver()
                        }
                        AppStatusHelper.register(sessionObserver)
                    } catch (localThrowable: Exception) {
                        if (!Log2.handle(LogLevel.WARN, localThrowable)) localThrowable.printStackTrace()
                    }
                }

            } catch (throwable: Throwable) {
                Log2.error(throwable)
            }
            // This flag is set even if the blocks above failed, so a later call returns early
            // instead of retrying.
            initialized = true
            synchronized(usageHandler) {}
            // usageHandler is activated before startSession, which then clears it as its first
            // step.
            usageHandler.activate()
            startSession(usageHandler)
        }

        @JvmStatic
        fun startSession(session: MonitorState) {
            synchronized(session) {}
            session.clear()
            if (isFirstLaunch) {
                launchTime = System.currentTimeMillis()
                // start new session for first launch
                sessionManager!!.startNewSession(1, true)
                Log2.info("[session] launch app, new start")

                sessionManager!!.report()
                // schedule the periodic session tick
                val OPTIMUM_INTERVAL = (21600 * 1000).toLong()
                sessionManager!!.let {
                    ReportDispatcher.getInstance().schedule(OPTIMUM_INTERVAL, SessionTick(it, 2))
                }
            }
        }

        @JvmStatic
        fun findDelimiter(
            startIndex: Int,
            endIndex: Int,
            delimiter: String,
            charset: Boolean
        ): Int {
            var i = startIndex
            while (i < endIndex) {
                val c = delimiter[i]
                // Control characters, non-ASCII, letters, digits and ':' belong to a date token.
                val dateCharacter = (c < ' ' && c != '\t') ||
                        c >= '\u007f' ||
                        c in '0'..'9' ||
                        c in 'a'..'z' ||
                        c in 'A'..'Z' ||
                        c == ':'
                if (dateCharacter == !charset) {
                    return i
                }
                i++
            }
            return endIndex
        }

        @JvmStatic
        fun lerpOffset(a: Long, b: Long, t: Float): Long {
            // Each long packs two floats: x in the high 32 bits, y in the low 32 bits.
            val x = com.bumptech.glide.f.v(
                Float.fromBits((a shr 32).toInt()),
                Float.fromBits((b shr 32).toInt()),
                t
            )
            val y = com.bumptech.glide.f.v(
                Float.fromBits((a and 0xffffffffL).toInt()),
                Float.fromBits((b and 0xffffffffL).toInt()),
                t
            )
            // The low half is masked because toLong sign-extends. Without the mask, a negative y
            // such as -1.0f would set all 32 high bits and overwrite x.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun lerpColorList(
            colors0: List<x1.o_2>,
            colors1: List<x1.o_2>,
            t: Float
        ): ArrayList<x1.o_2> {
            val maxColorLength: Int = maxOf(colors0.size, colors1.size)

            val colors = ArrayList<x1.o_2>(maxColorLength)

            for (index in 0 until maxColorLength) {
                val index0 = minOf(index, colors0.size - 1)
                val index1 = minOf(index, colors1.size - 1)
                colors.add(x1.o_2(f6.b.s(colors0[index0].a, colors1[index1].a, t)))
            }

            return colors
        }

        @JvmStatic
        fun lerpFloatList(
            position0: List<Number>?,
            position1: List<Number>?,
            t: Float
        ): ArrayList<Float>? {
            if (position1 == null) {
                return null
            } else if (position0 == null) {
                return null
            }

            val maxPositionLength: Int = maxOf(position0.size, position1.size)

            val positions = ArrayList<Float>(maxPositionLength)

            for (index in 0 until maxPositionLength) {
                val index0 = minOf(index, position0.size - 1)
                val index1 = minOf(index, position1.size - 1)
                positions.add(
                    com.bumptech.glide.f.v(position0[index0].toFloat(), position1[index1].toFloat(), t)
                )
            }

            return positions
        }

        @JvmStatic
        fun lerpOffsetOrNearest(a: Long, b: Long, t: Float): Long {
            // A packed value qualifies only when neither of its floats has an all-ones exponent.
            val aFinite = ((((a and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and
                    -0x7fffffff80000000L) == 0L
            val bFinite = (((0x7f8000007f800000L xor (b and 0x7f8000007f800000L)) - 4294967297L) and
                    -0x7fffffff80000000L) == 0L
            return if (!aFinite || !bFinite) {
                if (t < 0.5f) a else b
            } else {
                lerpOffset(a, b, t)
            }
        }

        private fun qb.l_2.issueRequest(cont: CancellableContinuation<Any?>) {
            // The wrapper holding the continuation is handed to b.f before l() is called, so it is
            // registered when l() runs.
            val pool = pp.a_2.b
            val completable = r7.c_2(cont, 28)
            b.f(qb.k_2(pool, completable))
            l()
        }

        @JvmStatic
        fun KClass<*>.createSerializer(
            typeParameterSerializers: ArrayList<qp.a_2>,
            kClassProvider: () -> Any?
        ): qp.a_2? {
            // Matching uses exact class equality, so a subclass such as TreeMap falls through to
            // the fallback below. Collection classes read one serializer, maps, entries and pairs
            // read two, and Triple reads three. Too few serializers throws
            // IndexOutOfBoundsException. HashSet and LinkedHashSet pass different integer
            // arguments to the same constructor.
            val curr: qp.a_2? = when {
                this == Collection::class || this == List::class ||
                        this == MutableList::class || this == ArrayList::class ->
                    up.c_2(typeParameterSerializers[0], 0)

                this == HashSet::class ->
                    up.c_2(typeParameterSerializers[0], 1)

                this == Set::class || this == MutableSet::class ||
                        this == LinkedHashSet::class ->
                    up.c_2(typeParameterSerializers[0], 2)

                this == HashMap::class ->
                    up.e0_2(
                        typeParameterSerializers[0],
                        typeParameterSerializers[1],
                        0
                    )

                this == Map::class || this == MutableMap::class ||
                        this == LinkedHashMap::class ->
                    up.e0_2(
                        typeParameterSerializers[0],
                        typeParameterSerializers[1],
                        1
                    )

                this == Map.Entry::class ->
                    up.s0_2(
                        typeParameterSerializers[0],
                        typeParameterSerializers[1],
                        0
                    )

                this == Pair::class ->
                    up.s0_2(
                        typeParameterSerializers[0],
                        typeParameterSerializers[1],
                        1
                    )

                this == Triple::class ->
                    up.q1_2(
                        typeParameterSerializers[0],
                        typeParameterSerializers[1],
                        typeParameterSerializers[2]
                    )

                // kClassProvider is invoked only for array classes, to get the element class.
                getJavaClass().isArray -> {
                    val eType = kClassProvider.invoke() as KClass<Any>
                    up.j1_2(eType, typeParameterSerializers[0])
                }

                else -> null
            }

            // Classes with no built-in match, or with a null result, go to up.b1_2.d with every
            // type-parameter serializer.
            return curr ?: up.b1_2.d(this,
                *typeParameterSerializers.toTypedArray()
            )
        }

        @JvmStatic
        fun KClass<*>.getBoxedJavaClass(): Class<*> =
            when (val java = getJavaClass()) {
                Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
                Char::class.javaPrimitiveType -> Char::class.javaObjectType
                Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
                Short::class.javaPrimitiveType -> Short::class.javaObjectType
                Int::class.javaPrimitiveType -> Int::class.javaObjectType
                Float::class.javaPrimitiveType -> Float::class.javaObjectType
                Long::class.javaPrimitiveType -> Long::class.javaObjectType
                Double::class.javaPrimitiveType -> Double::class.javaObjectType
                Void.TYPE -> Void::class.java
                else -> java
            }

        @JvmStatic
        fun checkToIndex(fromIndex: Int, toIndex: Int) {
            // Equal indices pass, and only fromIndex greater than toIndex throws.
            if (fromIndex > toIndex) {
                throw IndexOutOfBoundsException("toIndex ($fromIndex) is greater than size ($toIndex).")
            }
        }

        @JvmStatic
        fun computeLinearTable(
            indexCount: Int,
            segCount: Int,
            offset: Int
        ): IntArray {
            // Space left after the gaps, split evenly; the first segments take the remainder.
            val available = indexCount - (segCount - 1) * offset
            val base = available / segCount
            val remainder = available % segCount
            val out = IntArray(segCount)
            for (i in 0 until segCount) {
                out[i] = if (base < 0) 0 else (if (i < remainder) 1 else 0) + base
            }
            return out
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> Any?)?) {
            if (transform != null) {
                builder.append(transform.a(element) as CharSequence?)
                return
            }
            if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
                return
            }
            if (element is Char) {
                builder.append(element)
                return
            }
            builder.append(element.toString())
        }

        @JvmStatic
        fun parseExpires(limit: Int, input: String): Long {
            // This skips any leading delimiter characters so that pos starts on the first token.
            var pos = findDelimiter(0, limit, input, false)
            // One matcher is reused for every token, by moving its region and swapping its pattern
            // for each try.
            val matcher = yp.l_2.n.matcher(input)
            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1
            while (pos < limit) {
                val end = findDelimiter(pos + 1, limit, input, true)
                matcher.region(pos, end)
                // Once hour is set, later time-like tokens fall through to the other patterns
                // instead of overwriting it.
                if (hour == -1 && matcher.usePattern(yp.l_2.n).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (dayOfMonth == -1 && matcher.usePattern(yp.l_2.m).matches()) {
                    dayOfMonth = matcher.group(1).toInt()
                } else {
                    val monthPattern = yp.l_2.l
                    if (month == -1 && matcher.usePattern(monthPattern).matches()) {
                        val monthString = matcher.group(1).lowercase(Locale.US)
                        // month names are listed in the pattern four characters apart
                        month = monthPattern.pattern().indexOf(monthString) / 4
                    } else if (year == -1 && matcher.usePattern(yp.l_2.k).matches()) {
                        year = matcher.group(1).toInt()
                    }
                }
                // The search resumes one character after end, the non-date character that closed
                // the token.
                pos = findDelimiter(end + 1, limit, input, false)
            }
            // Two-digit years are widened: 70 to 99 get 1900 added, and 0 to 69 get 2000 added.
            // Four-digit years are left alone and must then be at least 1601.
            if (year in 70..99) {
                year += 1900
            }
            if (year in 0..69) {
                year += 2000
            }
            require(year >= 1601)
            require(month != -1)
            require(dayOfMonth in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)
            val calendar = GregorianCalendar(zp.e_2.a)
            // A non-lenient calendar throws instead of rolling over, for example for day 31 in a
            // 30-day month. month is treated as 1-based, hence month - 1.
            calendar.isLenient = false
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, second)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

    }
}
