/*
 * Bundles unrelated callback and helper roles into one class, with each instance keeping a kind
 * code and a target object. The constructor used decides both, and each method casts target to the
 * type it needs. The roles are: a suspending banner fetch, stream reading and skipping, a
 * stream-to-file encoder, video frame and ad event handlers, JSON settings and EnumSet
 * construction, session start and update logic, and a per-type consent source map that prints as a
 * code string. Only apply and toString branch on kind; the other methods assume target already
 * holds the right type.
 */
package po

import app.shared.AdHolder
import android.app.Activity
import android.app.ActivityManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.language.LanguageManager as AppLocale
import app.log.VerificationLogger as TaggedLogger
import app.dispatch3.ResponseCallback as ResumeCallback
import com.applovin.impl.l9_2
import com.jalravia.network.json.GetOverseaMobileBannerListReq
import com.jalravia.network.json.GetOverseaMobileBannerListRsp
import com.bumptech.glide.load.data.f
import vm.ByteReader.EndOfFileException
import com.google.android.gms.internal.ads.n10_2
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.google.gson.JsonIOException
import ad.rendering.PermissionResponseListener as SuccessHandler
import params.ParamsFactory as HeaderUtils
import app.booster2.ErrorCallback as FailureCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.EnumMap
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import gate.TimeGate as ResultMapper
import kotlinx.coroutines.suspendCancellableCoroutine
import com.bumptech.glide.load.Encoder as DataEncoder
import com.bumptech.glide.load.Options as EncodeOptions
import org.json.JSONException
import org.json.JSONObject
import pb0.TimedValue
import app.booster2.UnitAction as BannerResponseMapper
import app.flags.VersionedTransform
import app.banner5.BannerRequest as BannerPlacement
import app.monitor5.DefaultTransform
import app.monitor5.TaskExecutor as Dispatch
import ta0.TimeSource
import app.server.ServerRegistry as Network
import tb0.ValueProvider
import tm.DataSource
import tm.Repository
import ui.ConsentSource
import ui.ConsentType
import ui.Scion
import ui.SessionComponent
import ads.bridge.AdController
import ads.bridge.AdEventListener
import timing.TimeProvider
import v1.ArcSegment
import app.provide.InstanceSource
import app.util4.ObjectWrapper as CallbackAdapter
import vm.ByteReader
import app.analytics.ExpCallbacks as RequestCall
import app.analytics.AnalyticsEvent as RequestSpec
import wa0.MapFunction
import wa0.PairFunction
import app.result.ApiError as ApiFailure
import app.result.BindResult as ApiResult
import app.result.ApiSuccess
import wd.CommonParams
import com.google.gson.internal.ObjectConstructor as InstanceFactory
import xl.Settings
import xl.SettingsTransform
import z8.FrameListener
import z8.VideoRenderer
import json.adapter.ItemConsumer
import app.task.ExpTask as CallTask
import app.brawl.hook.ActivityCallback

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour and [target] holds the state it works on.
 */
class MultiDelegate : DataEncoder<Any>, ByteReader, AdEventListener, InstanceSource<Any>, f, MapFunction, FrameListener,
    ItemConsumer, InstanceFactory<Any> {

    /**
     * Set once by each constructor (6, 10 and 17 are fixed by their constructors). Only apply (16
     * versus anything else) and toString (6 versus anything else) read it.
     */
    @JvmField
    val kind: Int

    /**
     * Each method casts this to its own expected type, so calling a method that does not match the
     * stored object throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * The caller must pair kind with a target of the type the intended methods cast to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Suspends until the request's success or failure callback resumes the continuation. It then
     * logs the outcome through target, which must be the logger that the kind-1 constructor
     * creates.
     */
    suspend fun fetchBanners(placement: BannerPlacement): Any? {
        val lang = AppLocale.currentLanguage()
        val req = GetOverseaMobileBannerListReq(CommonParams.build(), placement.tab, lang)
        // The continuation is passed into the headers and both callbacks, so whichever callback
        // fires supplies the ApiResult returned here.
        val result = suspendCancellableCoroutine<ApiResult<*>> { cont ->
            val headers = HeaderUtils.create(cont)
            val mapper = ResultMapper(BannerResponseMapper.INSTANCE)
            val onSuccess = SuccessHandler(ResumeCallback(18, cont))
            val onFailure = CallbackAdapter(FailureCallback(14, cont))
            // Each spec takes a fresh number from the shared sequence, and the response body is
            // parsed into GetOverseaMobileBannerListRsp.
            val spec = RequestSpec(
                Network.defaultServer(), null, null, headers, "gombal", null, null, null, req, null,
                GetOverseaMobileBannerListRsp::class.java, 4, "code", null, null,
                RequestSpec.sequence.incrementAndGet(), false,
            )
            val call = RequestCall(spec, mapper, onSuccess, onFailure, null)
            // Only queues the task; the coroutine resumes later from a callback, not from this
            // call.
            Dispatch.execute(CallTask(call, spec))
        }
        (target as TaggedLogger).log(
            4,
            "getBanner, request(pos[${placement.tab}], lang[$lang]) done, result: $result",
        )
        // A failure returns an empty list, so callers see the same result for a failed request as
        // for a placement with no banners.
        return when (result) {
            is ApiSuccess<*> -> (result.data as GetOverseaMobileBannerListRsp).items
            is ApiFailure -> emptyList<Any>()
        }
    }

    override fun b() {}

    /**
     * With kind 16 this unpacks a two-element array into the PairFunction held in target. Any
     * other kind treats target as a TimeUnit and wraps the value with the current time in that
     * unit.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            16 -> {
                val args = value as Array<*>
                if (args.size != 2) {
                    // For example, a three-element array fails here before target is touched.
                    throw IllegalArgumentException("Array of size 2 expected but got " + args.size)
                }
                return (target as PairFunction).apply(args[0], args[1])
            }
            else -> {
                val unit = target as TimeUnit
                val source = timeSource
                // The injected time source, set only by the kind-17 constructor, takes precedence
                // over the static TimeSource clock.
                return TimedValue(value, source?.now(unit) ?: TimeSource.now(unit), unit)
            }
        }
    }

    /**
     * Rewinds the buffer so the next reader starts at byte 0. The call goes through Buffer because
     * ByteBuffer has a covariant position override on newer Java runtimes that older Android
     * runtimes lack.
     */
    override fun a(): Any {
        val buffer = target as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    /**
     * Does nothing without a surface. The timed event is posted only when the poster has a
     * handler, but the first-frame flag is set either way.
     */
    override fun onFirstFrameRendered() {
        val renderer = target as VideoRenderer
        val surface = renderer.surface
        if (surface != null) {
            val poster = renderer.eventPoster
            val handler = poster.handler as Handler?
            if (handler != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                handler.post(l9_2(poster, surface, elapsedRealtime, 7))
            }
            renderer.renderedFirstFrame = true
        }
    }

    override fun onAdFailed(ad: n10_2, message: String) {
        AdController.refresh((target as AdHolder).controller as AdController)
    }

    /**
     * Copies the stream into the file in chunks of up to 64 KiB, using a pooled buffer. Returns
     * true only if the copy loop and the close both finish without an IOException.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool = target as ArrayPool
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                out.write(buffer, 0, read)
            }
            // Closing inside the try makes a failed flush count as a failure; the close in finally
            // covers the exception path.
            out.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", 3)
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (ignored: IOException) {
                }
            }
            // Runs on success and failure alike, so the pooled array always goes back to the pool.
            pool.put(buffer)
        }
        return success
    }

    /**
     * Builds a new Repository on each call around whatever DataSource the provider returns at that
     * moment.
     */
    override fun get(): Any {
        val source = (target as ValueProvider).get() as DataSource
        return Repository(source)
    }

    @Throws(IOException::class)
    override fun readBytes(length: Int, buffer: ByteArray): Int {
        var total = 0
        var read = 0
        while (total < length) {
            read = (target as InputStream).read(buffer, total, length - total)
            if (read == -1) {
                break
            }
            total += read
        }
        if (total == 0 && read == -1) {
            throw EndOfFileException()
        }
        return total
    }

    /**
     * Refreshes the controller before clearing its loading flag.
     */
    override fun onAdLoaded(ad: n10_2) {
        val holder = target as AdHolder
        AdController.refresh(holder.controller as AdController)
        (holder.controller as AdController).setLoading(false)
    }

    @Throws(IOException::class)
    override fun readUInt16(): Int {
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null,
            )
            transform = DefaultTransform(22)
        } else {
            transform = VersionedTransform(23)
        }
        return transform.buildFromJson(target as TimeProvider, json)
    }

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    /**
     * The item must be an ActivityCallback and target the Activity it receives.
     */
    override fun accept(item: Any?) {
        (item as ActivityCallback).onActivity(target as Activity)
    }

    /**
     * Counts one dropped buffer per skipped frame, but only while a surface is attached.
     */
    override fun onFrameSkipped() {
        val renderer = target as VideoRenderer
        if (renderer.surface != null) {
            renderer.updateDroppedBufferCounters(0, 1)
        }
    }

    /**
     * Only acts when the session has expired. It then marks a session as pending, and starts one
     * right away only if this process is foreground (importance 100, the foreground level).
     * Otherwise the pending flag waits for updateSession.
     */
    fun checkForegroundSession() {
        val component = target as SessionComponent
        component.checkOnWorker()
        val scion = component.scion as Scion
        val prefs = scion.prefs
        Scion.checkPrefs(prefs)
        val clock = scion.clock
        if (prefs.isSessionExpired(clock.currentTimeMillis())) {
            val currentPrefs = scion.prefs
            Scion.checkPrefs(currentPrefs)
            currentPrefs.sessionPending.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            // Fills the info object with this process's current state, including its importance.
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                val logger = scion.logger
                Scion.checkLog(logger)
                logger.debug.log("Detected application was in foreground")
                startSession(clock.currentTimeMillis())
            }
        }
    }

    /**
     * Expects target to be a parameterized type whose first argument is a class. For example,
     * EnumSet<Color> yields an empty EnumSet of Color, while a raw EnumSet or a wildcard argument
     * throws JsonIOException.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    /**
     * An expired session is marked pending and the session helper is reset. The activity time is
     * then recorded in every case, and a session starts whenever a pending flag is set, including
     * one left over from checkForegroundSession.
     */
    fun updateSession(timeMillis: Long) {
        val component = target as SessionComponent
        component.checkOnWorker()
        component.checkInitialized()
        val scion = component.scion as Scion
        val prefs = scion.prefs
        Scion.checkPrefs(prefs)
        if (prefs.isSessionExpired(timeMillis)) {
            Scion.checkPrefs(prefs)
            prefs.sessionPending.set(true)
            scion.sessionHelper().reset()
        }
        Scion.checkPrefs(prefs)
        prefs.lastActivityTime.set(timeMillis)
        if (prefs.sessionPending.get()) {
            startSession(timeMillis)
        }
    }

    /**
     * Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION; any other code
     * stores UNSET. An earlier entry for the same type is replaced.
     */
    fun setSourceFromCode(type: ConsentType, code: Int) {
        val source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        @Suppress("UNCHECKED_CAST")
        (target as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * Does nothing while disabled. The session id is the time in whole seconds, so 90500 ms gives
     * id 90. That id is set as a user property, stored in prefs and sent with the start event, and
     * a referrer event follows only if a first referrer was saved.
     */
    fun startSession(timeMillis: Long) {
        val component = target as SessionComponent
        component.checkOnWorker()
        val scion = component.scion as Scion
        if (scion.isEnabled()) {
            val prefs = scion.prefs
            Scion.checkPrefs(prefs)
            prefs.lastActivityTime.set(timeMillis)
            val elapsedRealtime = scion.clock.elapsedRealtime()
            val logger = scion.logger
            Scion.checkLog(logger)
            logger.debug.logValue(elapsedRealtime, "Session started, time")
            val sessionId = timeMillis / 1000L
            val boxedSessionId: Long? = sessionId
            val events = scion.events
            Scion.checkEvents(events)
            events.setUserProperty(timeMillis, boxedSessionId, "auto", "_sid")
            Scion.checkPrefs(prefs)
            prefs.sessionId.set(sessionId)
            // Pending is cleared only after the new id has been stored.
            prefs.sessionPending.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            Scion.checkEvents(events)
            events.logEvent(timeMillis, bundle, "auto", "_s")
            val referrer = prefs.firstReferrer.get()
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                Scion.checkEvents(events)
                events.logEvent(timeMillis, referrerBundle, "auto", "_ssr")
            }
        }
    }

    /**
     * Negative counts skip nothing. The return value is below count only at end of stream, so
     * asking for 100 bytes from a 30-byte stream returns 30.
     */
    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        val stream = target as InputStream
        if (count < 0L) {
            return 0L
        }
        var remaining = count
        while (remaining > 0L) {
            var skipped = stream.skip(remaining)
            if (skipped <= 0L) {
                // skip() made no progress; fall back to reading a single byte
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return count - remaining
    }

    /**
     * Overwrites any source already stored for this type.
     */
    fun setSource(type: ConsentType, source: ConsentSource) {
        @Suppress("UNCHECKED_CAST")
        (target as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * For kind 6 the result is "1" followed by one code per ConsentType, in declaration order,
     * with missing types written as UNSET's code.
     */
    override fun toString(): String {
        when (kind) {
            6 -> {
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    var source = (target as EnumMap<*, *>)[type] as ConsentSource?
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.code)
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Copies the map, so later changes to the caller's map do not reach this instance.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        kind = 6
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        target = copy
        copy.putAll(map)
    }

    /**
     * Kinds 1, 6, 12 and 14 create their own target; every other kind leaves target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> target = TaggedLogger("BannerRemoteDataSourLog")
            6 -> target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            12 -> {
                val thread = HandlerThread("NSDetectNetMgr--reportResDetectDispatch")
                thread.priority = 10
                // The thread must be running before looper is read, because a HandlerThread that
                // is not alive has no looper.
                thread.start()
                target = Handler(thread.looper, null)
            }
            14 -> target = CallbackAdapter(27)
            else -> {}
        }
    }

    /**
     * Builds one row of arc segments per interval between consecutive times, so modes needs
     * times.size - 1 entries and points needs times.size. Each row pairs coordinates two at a time
     * into segments.
     */
    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) {
        kind = 10
        val count = times.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(count)
        var lastMode = 1
        var mode = 1
        var index = 0
        while (index < count) {
            // Mode 3 toggles from the last explicit direction, and codes 0, 4 and 5 leave it
            // unchanged. For example, modes [3, 3, 1, 3] give 2, 1, 1, 2. An unknown code keeps
            // the previous interval's mode.
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    // alternates between the two arc directions
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = points[index]
            val next = index + 1
            val end = points[next]
            val startTime = times[index]
            val endTime = times[next]
            val size = start.size / 2 + start.size % 2
            val segments = arrayOfNulls<ArcSegment>(size)
            for (segment in 0 until size) {
                val offset = segment * 2
                segments[segment] = ArcSegment(
                    mode, startTime, endTime, start[offset], start[offset + 1], end[offset], end[offset + 1],
                )
            }
            arcs[index] = segments
            index = next
        }
        target = arcs
    }

    /**
     * Non-null only for instances built by the kind-17 constructor.
     */
    private var timeSource: TimeSource? = null

    constructor(unit: TimeUnit, timeSource: TimeSource) {
        kind = 17
        target = unit
        this.timeSource = timeSource
    }
}
