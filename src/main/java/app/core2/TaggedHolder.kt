// Roles of TaggedHolder that nothing builds or calls, set aside unchanged (out of the build).
package app.core2

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View

import androidx.compose.foundation.lazy.layout.m1_2
import androidx.compose.runtime.t1_2

import ao.c_2

import b9.j0
import b9.s
import b9.u

import app.auth.CallableTask

import task.dispatch.DispatchTask

import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.internal.ads.cu0
import com.google.android.gms.internal.ads.d3_2
import com.google.android.gms.internal.ads.l9_2
import com.google.android.gms.internal.ads.u9_2
import com.google.android.gms.internal.ads.xa0_2
import com.google.android.gms.internal.consent_sdk.e0
import com.google.android.gms.internal.consent_sdk.e6_2
import com.google.android.gms.internal.consent_sdk.h0
import com.google.android.gms.internal.consent_sdk.i7_2
import com.google.android.gms.internal.consent_sdk.j7_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.play_billing.s1_2
import com.dallevex.lorvavel.core.b_2
import com.dallevex.mtp.data.exception.CacheNotFoundError
import com.dallevex.mtp.data.exception.DataException
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner

import d8.a0

import app.dispatch4.m2_2

import videoreport.element.ReportElement
import videoreport.element.ImpressionEndRecord

import io.bidmachine.InstallInfoProvider

import `j$`.util.Objects
import `j$`.util.concurrent.ConcurrentHashMap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

import app.continuation.k0

import kotlin.NoWhenBranchMatchedException

import app.saveable.e

import n4.f0

import app.vip.PurchaseRecoveryManager

import app.compose.bridge.h2_2
import app.compose.bridge.i1_2

import oe.v

import pm.PrewarmState

import app.credentials.y

import s1.g0

import sb.x

import app.monitor5.ServiceHub
import app.monitor5.RecordDatabase

import ads.bridge.fd_2

import xb0.MapUtils
import xb0.ListUtils

import app.callback.f

class TaggedHolderRoles : af.a_2, j7_2, b_2, e, nl.b_2, nl.a_2, f, c_2, ps.c_2, bu.c_2, sk.e {
    constructor(primary: cu0) {
        kind = 29
        secondary = AtomicBoolean(false)
        tertiary = null
        this.primary = primary
    }

    constructor(installInfoProvider: InstallInfoProvider, context: Context) {
        kind = 14
        tertiary = installInfoProvider
        val applicationContext = context.getApplicationContext()
        primary = applicationContext
        secondary = InstallReferrerClient.newBuilder(applicationContext).build()
    }

    constructor(primary: String) {
        kind = 17
        val head = fd_2(16, false)
        secondary = head
        tertiary = head
        this.primary = primary
    }

    constructor(primary: t1_2) {
        kind = 3
        this.primary = i3.a_2(0)
        secondary = a20.b_2(5)
        tertiary = m1_2(1, this, primary)
    }

    constructor(primary: Context) {
        kind = 0
        tertiary = ConcurrentHashMap<Any, Any>()
        secondary = q00.a_2.m()
        val storage = fd_2(26, false)
        storage.e_3 = primary
        storage.d = com.tencent.qqlive.module.videoreport.storage.util.a_2()
        storage.c = q00.a_2.m()
        this.primary = storage
    }

    constructor(primary: h2_2) {
        kind = 15
        this.primary = primary
    }

    constructor(primary: String, secondary: Throwable, tertiary: Array<Any>) {
        kind = 4
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(primary: List<*>) {
        kind = 12
        this.primary = primary
        secondary = arrayOfNulls<j0>(primary.size)
        tertiary = xa0_2(m2_2(this, 21))
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                val map = ConcurrentHashMap<Any, Any>()
                tertiary = map
                primary = Collections.unmodifiableMap(map)
                secondary = vh.j(27)
            }
            19 -> {
                primary = nd.c_2(18)
                secondary = nd.c_2(18)
                tertiary = nd.c_2(18)
            }
            else -> {
                primary = WeakHashMap<Any, Any>()
                secondary = WeakHashMap<Any, Any>()
                tertiary = WeakHashMap<Any, Any>()
            }
        }
    }

    constructor(primary: q00.a_2) {
        kind = 20
        secondary = Any()
        this.primary = primary
    }

    constructor(primary: View) {
        kind = 8
        this.primary = primary
        secondary = zk.r.v(wb0.j.NONE, a4.j0(this, 7))
        tertiary = af.c_2(primary)
    }

    constructor(primary: Class<*>) {
        kind = 27
        this.primary = UUID.randomUUID()
        secondary = bc.p(
            (this.primary as UUID).toString(),
            0,
            primary.getName(),
            null,
            null,
            null,
            0L,
            0L,
            0L,
            null,
            0,
            0,
            0L,
            0L,
            0L,
            0L,
            false,
            0,
            0,
            0L,
            0,
            0,
            null,
            16777210,
        )
        tertiary = oc0.a_2.n(arrayOf(primary.getName()))
    }

    constructor(primary: Array<e8.c_2>) {
        kind = 18
        val silenceSkipper = m8.s()
        val finalBufferProcessor = e8.f()
        finalBufferProcessor.c = 1.0f
        finalBufferProcessor.d = 1.0f
        val emptyAudioFormat = e8.b_2.e
        finalBufferProcessor.e = emptyAudioFormat
        finalBufferProcessor.f = emptyAudioFormat
        finalBufferProcessor.g = emptyAudioFormat
        finalBufferProcessor.h = emptyAudioFormat
        val emptyBuffer: ByteBuffer = e8.c_2.a_5
        finalBufferProcessor.k = emptyBuffer
        finalBufferProcessor.l = emptyBuffer.asShortBuffer()
        finalBufferProcessor.m = emptyBuffer
        finalBufferProcessor.b = -1
        val processors = arrayOfNulls<e8.c_2>(primary.size + 2)
        this.primary = processors
        System.arraycopy(primary, 0, processors, 0, primary.size)
        secondary = silenceSkipper
        tertiary = finalBufferProcessor
        processors[primary.size] = silenceSkipper
        processors[primary.size + 1] = finalBufferProcessor
    }

    fun buildWorkSpec(): x {
        val workRequest = x(primary as UUID, secondary as bc.p, tertiary as Set<String>)

        val constraints = (secondary as bc.p).j
        val nonStandardConstraints =
            (Build.VERSION.SDK_INT >= 24 && constraints.b()) ||
                constraints.e ||
                constraints.c ||
                constraints.d
        val spec = secondary as bc.p
        if (spec.q) {
            require(!nonStandardConstraints) { "Expedited jobs only support network and storage constraints" }
            require(spec.g_2 <= 0L) { "Expedited jobs cannot be delayed" }
        }

        // Without a trace tag, the simple name of the worker class is used (at most 127 characters)
        if (spec.x == null) {
            val classCanonicalPathParts = spec.c.split(".")
            val workerClassName =
                (if (classCanonicalPathParts.size == 1) classCanonicalPathParts[0]
                else ListUtils.i0(classCanonicalPathParts)) as String
            spec.x = if (workerClassName.length > 127) workerClassName.take(127) else workerClassName
        }
        val newId = UUID.randomUUID()
        primary = newId
        val other = secondary as bc.p
        secondary = bc.p(
            newId.toString(),
            other.b,
            other.c,
            other.d,
            sb.i(other.e_3),
            sb.i(other.f_3),
            other.g_2,
            other.h,
            other.i_2,
            sb.e(other.j),
            other.k,
            other.l,
            other.m_2,
            other.n,
            other.o,
            other.p,
            other.q,
            other.r,
            other.s,
            other.u,
            other.v_2,
            other.w,
            other.x,
            524288,
        )
        return workRequest
    }

    fun hasPendingItem(f1: f0): Boolean {
        val hasParams = (f1.j != null)
        val existsInMap =
            (primary as nd.c_2<f0>).c.contains(f1) || (secondary as nd.c_2<f0>).c.contains(f1)
        return hasParams && existsInMap
    }

    fun configureTracks(extractorOutput: s, idGenerator: l9_2) {
        val closedCaptionTrackOutputs = secondary as Array<j0?>
        for (i in closedCaptionTrackOutputs.indices) {
            idGenerator.a()
            idGenerator.b()
            val output = extractorOutput.track(idGenerator.d, 3)
            val closedCaptionFormat = (primary as List<*>)[i] as androidx.media3.common.b_2
            val containerMimeType = closedCaptionFormat.n
            val isSupportedMimeType =
                "application/cea-608" == containerMimeType ||
                    "application/cea-708" == containerMimeType
            g8.i.c(
                "Invalid closed caption MIME type provided: $containerMimeType",
                isSupportedMimeType,
            )
            var id = closedCaptionFormat.a_5
            if (id == null) {
                idGenerator.b()
                id = idGenerator.e
            }
            val format = d8.o().apply {
                this.a = id
                this.m = a0.l(containerMimeType)
                this.e = closedCaptionFormat.e
                this.d = closedCaptionFormat.d
                this.G = closedCaptionFormat.H
                this.p = closedCaptionFormat.q
            }

            output.d(androidx.media3.common.b_2(format))
            closedCaptionTrackOutputs[i] = output
        }
    }

    fun getKeyboardActions(): k0 {
        return secondary as k0?
            ?: throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
    }

    /** 缓存中是否还有条目 */
    fun hasAnyEntries(): Boolean {
        return !(primary as nd.c_2<*>).c.isEmpty() ||
            !(tertiary as nd.c_2<*>).c.isEmpty() ||
            !(secondary as nd.c_2<*>).c.isEmpty()
    }

    fun trackView(element: ReportElement) {
        if (VideoReportInner.getInstance().isDebugMode()) {
            element.toString()
            y3_2.n()
        }

        val view = element.a() ?: return
        val viewId = x00.e.m(view)

        if (VideoReportInner.getInstance().isDebugMode()) {
            Objects.toString(cz.b_2.g(view, "element_identifier"))
            y3_2.n()
        }

        (tertiary as ConcurrentHashMap<Long, ImpressionEndRecord>)
            .put(
                viewId,
                ImpressionEndRecord(element, SystemClock.elapsedRealtime()),
            )
    }

    fun untrackViews(collection: AbstractCollection<Long?>) {
        if (VideoReportInner.getInstance().isDebugMode()) {
            collection.toString()
            y3_2.n()
        }

        for (viewId in collection) {
            if (viewId != null) {
                endExposure(viewId)
            }
        }
    }

    @Throws(IOException::class)
    override fun initMsaService(context: Context, callback: l8.b_2) {
        try {
            context.getPackageManager().getPackageInfo("com.mdid.msa", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return
        }
        val packageName = ps.e.d(context)
        if (!TextUtils.isEmpty(packageName)) {
            val intent = Intent()
            intent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService")
            intent.setAction("com.bun.msa.action.start.service")
            intent.putExtra("com.bun.msa.param.pkgname", packageName)
            try {
                intent.putExtra("com.bun.msa.param.runinset", true)
                context.startService(intent)
            } catch (e: Exception) {
            }
        }
        val msaState = PrewarmState(18, false)
        msaState.e_3 = context
        msaState.c = this
        msaState.d = u9_2(1, msaState, this)
        primary = msaState
        tertiary = callback
        secondary = context
    }

    fun endExposure(viewId: Long) {
        val record = (tertiary as ConcurrentHashMap<Long, ImpressionEndRecord>).remove(viewId)
            ?: return
        val startTime = record.a
        (secondary as vh.j).A(
            androidx.recyclerview.widget.j(
                record,
                SystemClock.elapsedRealtime() - startTime,
                7,
            )
        )
    }

    fun handleImeAction(i: Int): Boolean {
        when (i) {
            7, 2, 6, 5, 3, 4 -> getKeyboardActions()
            1, 0 -> {
                // default and none do nothing
            }
            else -> error("invalid ImeAction")
        }

        if (i == 6) {
            val focusManager = tertiary as t3.l?
                ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
            (focusManager as t3.n).g(1, true)
            return true
        }
        if (i == 5) {
            val focusManager = tertiary as t3.l?
                ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
            (focusManager as t3.n).g(2, true)
            return true
        }
        if (i == 7) {
            val onDone = primary as h2_2?
            if (onDone != null) {
                (onDone as i1_2).a()
                return true
            }
        }

        return false
    }

    fun setInitialDelay(timeUnit: TimeUnit) {
        (secondary as bc.p).g_2 = timeUnit.toMillis(3L)
        if (Long.MAX_VALUE - System.currentTimeMillis() <= (secondary as bc.p).g_2) {
            throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
        }
    }

    fun ensureCacheLoaded(clazz: Class<*>) {
        val key = (secondary as q00.a_2).l(clazz)
        val cache = tertiary as ConcurrentHashMap<String, Any>
        if (!cache.containsKey(key)) {
            val pairs = callOffMainThread(CallableTask(15, this, clazz)) as List<Pair<*, *>>? ?: return
            val values = ConcurrentHashMap<Any?, Any?>()
            for (pair in pairs) {
                values.put(pair.first, pair.second)
            }
            cache.putIfAbsent(key, values)
        }
    }

    fun removeListener() {
        val store = primary as g0
        val key = secondary as String
        val listeners = store.k(key) as MutableList<Any?>?
        if (listeners != null) {
            listeners.remove(tertiary as () -> Any?)
        }
        if (listeners != null && !listeners.isEmpty()) {
            store.m(key, listeners)
        }
    }

    fun updateExposure(viewId: Long, areaInfo: tz.ReportData) {
        if (VideoReportInner.getInstance().isDebugMode()) {
            areaInfo.toString()
            y3_2.n()
        }

        val record: ImpressionEndRecord =
            (tertiary as ConcurrentHashMap<Long, ImpressionEndRecord>).get(viewId)
                ?: return
        val viewRef = record.c

        var limitByArea = true
        if (viewRef.get() != null) {
            limitByArea =
                cz.b_2.e(
                    cz.b_2.b(viewRef.get(), true),
                    "view_exposure_area_limit",
                ) as Boolean? ?: true
        }
        val previous = record.e
        if (limitByArea && previous != null && previous.c > areaInfo.c) {
            return
        }
        record.e = areaInfo
    }

    fun addListener(value: Any?, name: String?) {
        val holder = fd_2(16, false)
        (tertiary as fd_2).e_3 = holder
        tertiary = holder
        holder.d = value
        holder.c = name
    }

    override fun a(): String {
        val supported = e()
        var result = ""
        if (supported) {
            val msaState = primary as PrewarmState
            val oaid: String?
            oaid = try {
                val service = msaState.f_3 as ps.a0?
                if (service != null) {
                    (service as y).a()
                } else {
                    ""
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
            if (oaid != null) {
                result = oaid
            }
        }
        return result
    }

    override fun d(): String {
        val supported = e()
        var result = ""
        if (supported) {
            val msaState = primary as PrewarmState
            val id: String?
            id = try {
                val service = msaState.f_3 as ps.a0?
                if (service != null) {
                    (service as y).J()
                } else {
                    ""
                }
            } catch (ex: Exception) {
                ""
            }
            if (id != null) {
                result = id
            }
        }
        return result
    }

    override fun e(): Boolean {
        val msaState = primary as PrewarmState?
        var supported = false
        if (msaState != null) {
            try {
                val service = msaState.f_3 as ps.a0?
                if (service != null) {
                    val proxy = service as y
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    var result: Boolean
                    try {
                        try {
                            data.writeInterfaceToken("com.bun.lib.MsaIdInterface")
                            val binder: IBinder = proxy.b
                            result = true
                            binder.transact(1, data, reply, 0)
                            reply.readException()
                            if (reply.readInt() == 0) {
                                result = false
                            }
                        } catch (ex: RemoteException) {
                            ex.printStackTrace()
                            result = false
                        }
                    } finally {
                        reply.recycle()
                        data.recycle()
                    }
                    supported = result
                }
            } catch (ex: Exception) {
            }
        }
        return supported
    }

    override fun j() {
        val msaState = primary as PrewarmState?
        if (msaState != null) {
            val packageName = ps.e.d(secondary as Context)
            val intent = Intent()
            intent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService")
            intent.setAction("com.bun.msa.action.bindto.service")
            intent.putExtra("com.bun.msa.param.pkgname", packageName)
            if (!(msaState.e_3 as Context).bindService(intent, msaState.d as u9_2, 1)) {
                val owner = msaState.c as TaggedHolder?
                if (owner != null) {
                    val callback = owner.tertiary as l8.b_2?
                    if (callback != null) {
                        callback.onResult(false, "", "")
                    }
                }
            }
        } else {
            val callback = tertiary as l8.b_2?
            if (callback != null) {
                callback.onResult(false, "", "")
            }
        }
    }

    override fun k(): Boolean {
        return false
    }

    override fun l() {
        val msaState = primary as PrewarmState? ?: return
        val service = msaState.f_3 as ps.a0? ?: return
        try {
            (service as y).S0()
        } catch (ex: Exception) {
        }
        try {
            val connection = msaState.d as u9_2?
            if (connection != null) {
                (msaState.e_3 as Context).unbindService(connection)
            }
        } catch (ex: Exception) {
        }
        msaState.d = null
        msaState.f_3 = null
    }

    override fun onError(e1: DataException, d: eo.d_2) {
        when (kind) {
            23 ->
                (primary as ao.b_2).onError(e1, d)
            else ->
                (tertiary as oo.e)
                    .b(
                        (secondary as ao.b_2),
                        fd_2(23, this, e1, d, false),
                    )
        }
    }

    override fun onEvent(name: String, bundle: Bundle) {
        val latch = tertiary as CountDownLatch?
        if (latch != null) {
            if ("_ae" == name) {
                latch.countDown()
            }
        }
    }

    override fun onFailed(e1: Throwable) {
        PurchaseRecoveryManager.a(
            primary as AtomicBoolean,
            secondary as xu.b_2,
            tertiary as hf0.n,
            e1,
        )
    }

    override fun onProducerEvent(i1: Int) {
        when (kind) {
            23 -> (primary as ao.b_2).onProducerEvent(i1)
            else -> (primary as ao.b_2).onProducerEvent(i1)
        }
    }

    override fun onRequestCancelled() {
        (primary as ao.b_2).onRequestCancelled()
    }

    override fun onResponse(o1: Any?, d: eo.d_2) {
        when (kind) {
            23 -> {
                val responseResult = o1 as no.m
                val data = if (responseResult.b()) null else responseResult.a
                if (data != null) {
                    (primary as ao.b_2).onResponse(data, d)
                    if (responseResult.c()) {
                        (tertiary as oo.c_2).c(
                            (secondary as ao.b_2),
                            null,
                        )
                    }
                } else {
                    onError(CacheNotFoundError(), d)
                }
            }
            else -> (primary as ao.b_2).onResponse(o1, d)
        }
    }

    override fun onSucceed(orderId: String) {
        PurchaseRecoveryManager.a(primary as AtomicBoolean, secondary as xu.b_2, tertiary as hf0.n, null)
    }

    override fun toString(): String {
        if (kind == 17) {
            val sb = StringBuilder(32)
            sb.append(primary as String)
            sb.append('{')
            var node = (secondary as fd_2).e_3 as fd_2?
            var str = ""

            // iterate the entries and write their names and values to the string builder
            while (node != null) {
                val value = node.d
                sb.append(str)
                val key = node.c as String?
                if (key != null) {
                    sb.append(key)
                    sb.append('=')
                }
                if (value != null && value.javaClass.isArray) {
                    val s = Arrays.deepToString(arrayOf<Any?>(value))
                    sb.append(s, 1, s.length - 1)
                } else {
                    sb.append(value)
                }
                node = node.e_3 as fd_2?
                str = ", "
            }

            // append the closing '}'.
            return sb.append('}').toString()
        }
        return super.toString()
    }

    fun flushPendingMap() {
        val keyValueMap = tertiary as ConcurrentHashMap<String, String>?
        if (keyValueMap != null && !keyValueMap.isEmpty() && (secondary as AtomicBoolean).compareAndSet(false, true)) {
            // 延迟一定时间后进行刷新
            com.bumptech.glide.c_2.H(rr.a_2(this, 10), 500L)
        }
    }

    /** 将记录添加至合适的缓存区中 */
    fun routeItem(f1: f0, s2: n4.s) {
        val first = primary as nd.c_2<Any?>
        val second = secondary as nd.c_2<Any?>
        val third = tertiary as nd.c_2<Any?>
        when (s2.ordinal) {
            0 -> {
                first.d(f1)
                third.d(f1)
            }
            1 -> {
                second.d(f1)
                third.d(f1)
            }
            2 -> if (f1.j != null) {
                third.d(f1)
            } else {
                first.d(f1)
            }
            3 -> if (f1.j != null) {
                third.d(f1)
            } else {
                second.d(f1)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun clearExpiredProcesses() {
        val map = tertiary as ConcurrentHashMap<String, String>?
        if (map == null || map.isEmpty()) {
            return
        }
        val processContext = primary as cu0? ?: return
        val pendingValues = tertiary as ConcurrentHashMap<String, String>?
        val trace = processContext.d as u?
        if (trace == null) {
            processContext.a = true
            return
        }
        // 将过期内容清理
        if (!processContext.b) {
            val database = RecordDatabase.q()
            var cursor: Cursor? = null
            val expiredIds: ArrayList<String>?
            if (database == null) {
                expiredIds = null
            } else {
                expiredIds = ArrayList()
                try {
                    cursor = database.l(
                        true,
                        "t_p_ctx",
                        arrayOf("_process_launch_id", "count(*) as count", "max(_tm) as max_time"),
                        null,
                        null,
                        "_process_launch_id",
                        "max_time desc",
                        null,
                    )
                    if (cursor != null) {
                        var total = 0
                        while (cursor.moveToNext()) {
                            val launchId = cursor.getString(cursor.getColumnIndex("_process_launch_id"))
                            val count = cursor.getInt(cursor.getColumnIndex("count"))
                            if (count >= 0) {
                                total += count
                            }
                            if (total >= 10000) {
                                expiredIds.add(launchId)
                            }
                        }
                    }
                    s1_2.b("ProcessContext, query expired process launch id size {%s}", expiredIds.size)
                } catch (t: Throwable) {
                    s1_2.c(t)
                }
                if (cursor != null) {
                    try {
                        cursor.close()
                    } catch (t: Throwable) {
                    }
                }
            }
            if (expiredIds != null && !expiredIds.isEmpty()) {
                val writableDatabase = RecordDatabase.q()
                if (writableDatabase != null) {
                    // 每批最多删除 30 个 id
                    val size = expiredIds.size
                    val batchCount = (size + 29) / 30
                    val where = StringBuilder(1024)
                    var index = 0
                    var batch = 0
                    while (batch < batchCount && index < size) {
                        where.setLength(0)
                        where.append("_process_launch_id")
                        where.append(" IN (")
                        var inBatch = 0
                        while (inBatch < 30 && index < size) {
                            if (inBatch > 0) {
                                where.append(",")
                            }
                            where.append("\"")
                            where.append(expiredIds[index])
                            where.append("\"")
                            index++
                            inBatch++
                        }
                        where.append(")")
                        val whereClause = where.toString()
                        try {
                            val deleted = writableDatabase.i("t_p_ctx", whereClause)
                            if (deleted < 0) {
                                s1_2.m("ProcessContext, deleteExpiredData fail result: %s", deleted)
                            }
                        } catch (t: Throwable) {
                            s1_2.c(t)
                        }
                        batch++
                    }
                }
            }
            trace.b("clear expired data")
            processContext.b = true
        }
        val processLaunchId = processContext.c as String?
        if (!TextUtils.isEmpty(processLaunchId) && pendingValues != null && !pendingValues.isEmpty()) {
            for (entry in pendingValues.entries) {
                val key = entry.key
                pendingValues.remove(key, entry.value)
                if (TextUtils.isEmpty(key)) {
                    continue
                }
                val value: String? = entry.value
                val database = RecordDatabase.q() ?: continue
                try {
                    val values = ContentValues()
                    values.put("_process_launch_id", processLaunchId)
                    values.put("_key", key)
                    values.put("_value", value ?: "")
                    values.put("_tm", System.currentTimeMillis())
                    if (database.j("t_p_ctx", values) < 0L) {
                        s1_2.m("ProcessContext, update fail processLaunchID: %s, key: %s", processLaunchId, key)
                    }
                } catch (t: Throwable) {
                    s1_2.c(t)
                }
            }
            trace.b("update-map")
        }
    }

    fun buildReportConfig(): af.c_2 {
        val config = af.c_2()
        val timers = kz.a_2(0)
        val optionsBuilder = tertiary as wy.a_2
        optionsBuilder.b = 900000L
        optionsBuilder.d = timers
        val options = optionsBuilder.a()
        config.b = options
        VideoReportInner.getInstance().setDebugMode(false)
        VideoReportInner.getInstance().addReporters(secondary as ArrayList<Nothing>)
        val dynamicParams: ServiceHub = mz.d_2.a
        VideoReportInner.getInstance().registerEventDynamicParams(dynamicParams)
        VideoReportInner.getInstance().setEventAdditionalReport(mz.a_2.a)
        lz.e.e = 1
        dynamicParams.c = primary as fz.b_2
        // 调试模式下校验心跳与打点间隔
        if (VideoReportInner.getInstance().isDebugMode()) {
            val audioPinInterval = options.r
            val message: String
            if (audioPinInterval < 5) {
                message = "AudioTimePinInterval value below 5s, may cause performance issues"
            } else if (options.q < audioPinInterval) {
                message = "AudioReportHeartBeatInterval can not be less than audioTimePinInterval"
            } else {
                val appPinInterval = options.p
                if (appPinInterval < 5) {
                    message = "AppTimeReportTimePinInterval value below 5s, may cause performance issues"
                } else if (options.o < appPinInterval) {
                    message = "AppReportHeartBeatInterval can not be less than appTimePinInterval"
                } else {
                    message = ""
                }
            }
            if (!TextUtils.isEmpty(message)) {
                throw RuntimeException(message)
            }
        }
        return config
    }

    override fun zzb(): Any {
        (primary as i7_2).zzb()
        val application = (secondary as e6_2).c as Application
        val sharedHandle: e0 = com.google.android.gms.internal.consent_sdk.f0.b
        h0.c(sharedHandle)
        val component = (tertiary as i7_2).zzb() as com.google.android.gms.internal.consent_sdk.z
        return com.google.android.gms.internal.consent_sdk.a0(application, sharedHandle, component, false)
    }

    override fun k(resource: v, options: me.i): v? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            return (secondary as sx.b_2).k(ve.c_2.c(drawable.getBitmap(), primary as pe.a_2), options)
        }
        if (drawable is ze.b_2) {
            return (tertiary as af.d_2).k(resource, options)
        }
        return null
    }

    @Throws(IOException::class)
    override fun l(nativeLibrary: sk.f, file: File, exists: Boolean) {
        (primary as HashSet<File>).add(file)
        if (exists) return
        val split = secondary as sk.b_2
        val splitName = split.b
        val libraryName = nativeLibrary.a
        val entry: ZipEntry = nativeLibrary.b
        val apkPath = split.a.getAbsolutePath()
        val entryName = entry.getName()
        val targetPath = file.getAbsolutePath()
        val sb =
            d8.i.r(
                "NativeLibraryExtractor: split '",
                splitName,
                "' has native library '",
                libraryName,
                "' that does not exist; extracting from '",
            )
        s5.c_2.t(sb, apkPath, "!", entryName, "' to '")
        Log.i("SplitCompat", sb.append(targetPath).append("'").toString())
        val zipFile = tertiary as ZipFile
        val buffer = ByteArray(4096)
        if (file.exists()) {
            file.delete()
        }
        val inputStream: InputStream = zipFile.getInputStream(entry)
        try {
            val outputStream = FileOutputStream(file)
            try {
                file.setWritable(false, true)
                file.setWritable(false, false)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read <= 0) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
            } catch (th: Throwable) {
                try {
                    outputStream.close()
                } catch (th2: Throwable) {
                    com.bumptech.glide.c_2.L(th, th2)
                }
                throw th
            }
            outputStream.close()
        } catch (th3: Throwable) {
            try {
                inputStream.close()
            } catch (th4: Throwable) {
                com.bumptech.glide.c_2.L(th3, th4)
            }
            throw th3
        }
        inputStream.close()
    }

    override fun j(bundle: Bundle) {
        synchronized(secondary as Any) {
            Objects.toString(bundle)
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)

            tertiary = CountDownLatch(1)
            (primary as q00.a_2).j(bundle)

            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)

            try {
                if ((tertiary as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
                    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null,
                    )
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null,
                )
            }
            tertiary = null
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: TaggedHolder? = null

        /** 在非主线程执行 [callable]，出现异常时返回 null */
        @JvmStatic
        fun callOffMainThread(callable: Callable<*>): Any? {
            // 确保不在主线程
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw RuntimeException("Cannot be called on the main thread!")
            }
            return try {
                callable.call()
            } catch (e: java.lang.Exception) {
                y3_2.p("SpCache", "operate sharedPreference exception: " + e.localizedMessage)
                null
            }
        }

        @JvmStatic
        fun requireLegacyApi() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }
    }
}
