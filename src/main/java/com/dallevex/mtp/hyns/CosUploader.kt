package com.dallevex.mtp.hyns

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.sqlite.SQLiteDatabase
import android.os.BaseBundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.view.View

import androidx.lifecycle.f1_2

import b9.l0

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zzbo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.util.zzs
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.internal.ads.ba0_2
import com.google.android.gms.internal.ads.bl_2
import com.google.android.gms.internal.ads.bt_2
import com.google.android.gms.internal.ads.cl_2
import com.google.android.gms.internal.ads.dg0
import com.google.android.gms.internal.ads.dr_2
import com.google.android.gms.internal.ads.dt_2
import com.google.android.gms.internal.ads.ee0
import com.google.android.gms.internal.ads.f10_2
import com.google.android.gms.internal.ads.fu1
import com.google.android.gms.internal.ads.g9_2
import com.google.android.gms.internal.ads.gg
import com.google.android.gms.internal.ads.h9_2
import com.google.android.gms.internal.ads.hn0
import com.google.android.gms.internal.ads.i2_2
import com.google.android.gms.internal.ads.i9
import com.google.android.gms.internal.ads.ig
import com.google.android.gms.internal.ads.ij0
import com.google.android.gms.internal.ads.jm0
import com.google.android.gms.internal.ads.kp_2
import com.google.android.gms.internal.ads.kt0
import com.google.android.gms.internal.ads.l9_2
import com.google.android.gms.internal.ads.na1
import com.google.android.gms.internal.ads.nm0
import com.google.android.gms.internal.ads.nt0
import com.google.android.gms.internal.ads.oa1
import com.google.android.gms.internal.ads.rs_2
import com.google.android.gms.internal.ads.rw1
import com.google.android.gms.internal.ads.t71
import com.google.android.gms.internal.ads.tv1
import com.google.android.gms.internal.ads.u90_2
import com.google.android.gms.internal.ads.ut1
import com.google.android.gms.internal.ads.wa_2
import com.google.android.gms.internal.ads.wl0
import com.google.android.gms.internal.ads.ws0
import com.google.android.gms.internal.ads.wv1
import com.google.android.gms.internal.ads.x61
import com.google.android.gms.internal.ads.yq0
import com.google.android.gms.internal.ads.yr_2
import com.google.android.gms.internal.ads.zs0
import com.google.android.gms.internal.ads.zv1
import com.google.android.material.internal.j0
import media.HttpDnsClient as HttpDns
import com.dallevex.mtp.hyns.api.NSDnsApi
import hosts.HostResult
import hosts.HostsChangeListener

import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.SystemComponent

import `j$`.util.Objects
import `j$`.util.concurrent.ConcurrentHashMap

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Collections

import androidx.core.view.WindowInsetsCompat

import org.json.JSONException
import org.json.JSONObject

class CosUploader(@JvmField val kind: Int) : a5.d_2,
    g9_2, MediationAdLoadCallback<Any?, Any?>, u90_2, na1, ws0, zs0, dg0, m6.x, NSDnsApi, io.reactivex.SingleObserver<Any?>, ex.a_2, ha.s,
    io.bidmachine.rendering.internal.controller.g {
    @JvmField
    var second: Any? = null

    @JvmField
    var first: Any? = null

    // The record store the shared uploader is built with (TransporterHolder.INSTANCE).
    @JvmField
    var database: app.monitor5.RecordDatabase? = null

    constructor(
        kind: Int,
        first: Any?,
        second: Any?
    ) : this(kind) {
        this.first = first
        this.second = second
    }

    private fun ignoreError(error: Throwable?) = Unit

    private fun ignoreValue(value: Any?) = Unit

    fun postCounters(counters: ut1) {
        synchronized(counters) {}
        val handler = first as Handler?
        if (handler != null) {
            handler.post(oa1(7, this, counters))
        }
    }

    fun dispatchStateChanged(state: String?) {
        try {
            val json = JSONObject().put("state", state)
            (first as f10_2).k("onStateChanged", json)
        } catch (e: JSONException) {
            zzo.zzg("Error occurred while dispatching state change.", e)
        }
    }

    fun dispatchScreenInfo(
        width: Int,
        height: Int,
        maxWidth: Int,
        maxHeight: Int,
        rotation: Int,
        density: Float
    ) {
        try {
            val json = JSONObject().put("width", width).put("height", height).put("maxSizeWidth", maxWidth)
                .put("maxSizeHeight", maxHeight).put("density", density.toDouble()).put("rotation", rotation)
            (first as f10_2).k("onScreenInfoChanged", json)
        } catch (e: JSONException) {
            zzo.zzg("Error occurred while obtaining screen information.", e)
        }
    }

    override fun a(component: SystemComponent?) {
        (first as io.bidmachine.rendering.internal.controller.c_2).a(component)
    }

    override fun addHostsChangeListener(proxy: HostsChangeListener): Boolean {
        val signal = app.booster.core.NoOpHttpDnsListener()
        (second as ConcurrentHashMap<Any, Any>).put(proxy, signal)
        return (first as HttpDns).addHostsChangeListener(signal)
    }

    override fun b(yq: yq0?, i2_p: i2_2?, l9_p: l9_2?) {}

    override fun c() {
        (second as io.bidmachine.rendering.internal.controller.b_2).t()
    }

    override fun d() {
        val controller = second as io.bidmachine.rendering.internal.controller.b_2
        if (controller.k()) {
            controller.y()
            io.bidmachine.rendering.internal.controller.b_2.c(controller)
            return
        }
        a()
    }

    override fun e() {
        (first as io.bidmachine.rendering.internal.controller.c_2).e()
    }

    override fun f() {
        (first as io.bidmachine.rendering.internal.controller.c_2).f()
    }

    override fun g(
        errorType: Int,
        errorCode: Int,
        extraCode: Int,
        errorMsg: String
    ) {
        val vh = first as fx.b_2
        val lis = second as ex.a_2?

        lis?.g(
            errorType,
            errorCode,
            extraCode,
            errorMsg
        )
        vh.b(false)
        vh.g()
        vh.d()
        val iterator = gx.d_2.a.iterator()
        if (iterator.hasNext()) {
            throw f1_2.d(iterator)
        }
    }

    override fun getHostByName(hostname: String, timeout: Long, isNget: Boolean): Array<String> {
        return (first as HttpDns).getHostByName(hostname, timeout, isNget)
    }

    override fun getHostByNames(
        hostname: ArrayList<String>,
        timeout: Long,
        isNget: Boolean
    ): Map<String, Array<String>> {
        return (first as HttpDns).getHostByNames(hostname, timeout, isNget)
    }

    override fun getHostByNamesWithSource(
        hostname: ArrayList<String>,
        timeout: Long,
        isNget: Boolean
    ): MutableMap<String, HostResult> {
        try {
            val res: Map<String, com.dallevex.hyhttpdns.dns.DnsHostResult> =
                HttpDns.getInstance().getHostByNamesWithSource(hostname, timeout, isNget)
            val map = HashMap<String, HostResult>()
            for (key in res.keys) {
                val value = res[key]
                val result = HostResult()
                result.ips = value!!.ips
                result.source = androidx.constraintlayout.core.d_2.b(value.source)
                map[key] = result
            }
            return map
        } catch (e: Exception) {
            zn.a_2.a.i(
                "getHostByNamesWithSource",
                "error: %s",
                e.toString()
            )
            return HashMap()
        }
    }

    override fun getHostWithSource(hostname: String, timeout: Long, isNget: Boolean): HostResult {
        val res = (first as HttpDns).getHostWithSource(hostname, timeout, isNget)
        val result = HostResult()
        result.ips = res.ips
        result.source = androidx.constraintlayout.core.d_2.b(res.source)
        return result
    }

    override fun h(
        items: Any?,
        value: rw1?
    ) {
        val owner = first as zv1
        val state = second as tv1
        val target = items as wv1
        val entries: SparseArray<*> = owner.e
        target.f(state, ux.a_2(value, entries))
    }

    override fun i(integer: Int) {
        (second as ex.a_2?)?.i(integer)
    }

    override fun j(offset: Int): Int {
        var offset = offset
        do {
            offset = (second as a5.e).j(offset)
            if (offset == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[offset]))
        return offset
    }

    override fun k(offset: Int): Int {
        var offset = offset
        do {
            offset = (second as a5.e).i(offset)
            if (offset == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[offset - 1]))
        return offset
    }

    override fun l(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val listener = first as j0
        val padding = second as hn0
        val copy = hn0()
        copy.a = padding.a
        copy.b = padding.b
        copy.c = padding.c
        copy.d = padding.d
        return listener.h(view, insets, copy)
    }

    // Maps each backend name listed under a "backend:<class>" metadata key to that class.
    fun getBackendFactory(name: String?): CctBackendFactory? {
        if (second == null) {
            val context = first as Context
            var metadata: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val backends: Map<*, *>
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.EMPTY_MAP
            } else {
                val found = HashMap<String, String>()
                for (key in metadata.keySet()) {
                    val entry = metadata.get(key)
                    if (entry is String && key.startsWith("backend:")) {
                        for (part in entry.split(",")) {
                            val trimmed = part.trim { it <= ' ' }
                            if (trimmed.isNotEmpty()) {
                                found[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            second = backends
        }
        val className = (second as Map<*, *>)[name] as String?
        if (className == null) {
            return null
        }
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    override fun onError(e1: Throwable) = (first as io.reactivex.SingleObserver<Any?>).onError(e1)

    override fun onFailure(adError: AdError) {
        try {
            val className =
                (second as dt_2).b.javaClass.canonicalName
            val errorCode = adError.code
            val errorMessage = adError.message
            val errorDomain = adError.domain
            zzo.zzd(
                StringBuilder(
                    className.toString().length + 41 + errorCode.toString()
                        .length + 17 + errorMessage.toString().length + 16 + errorDomain.toString().length
                ).append(className)
                    .append("failed to load mediation ad: ErrorCode = ").append(errorCode)
                    .append(". ErrorMessage = ")
                    .append(errorMessage).append(". ErrorDomain = ").append(errorDomain)
                    .toString()
            )
            val callback = first as rs_2
            callback.i(adError.zza())
            callback.p1(adError.code, adError.message)
            callback.zzg(adError.code)
        } catch (remoteException: RemoteException) {
            zzo.zzg("", remoteException)
        }
    }

    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) = (first as io.reactivex.SingleObserver<Any?>).onSubscribe(disposable)

    override fun onSuccess_2(o1: Any?): Any? {
        val callback = first as rs_2
        val unifiedNativeAdMapper = o1 as UnifiedNativeAdMapper?
        try {
            (second as dt_2).h =
                unifiedNativeAdMapper
            callback.zzj()
        } catch (remoteException: RemoteException) {
            zzo.zzg("", remoteException)
        }
        return bt_2(callback, 0)
    }

    fun getDataFile(): File {
        if (first == null) {
            synchronized(this) {
                if (first == null) {
                    val app = second as bl.f
                    app.a()
                    val filesDir = app.a.filesDir
                    val fileName = "PersistedInstallation." + (second as bl.f).f() + ".json"
                    first = File(filesDir, fileName)
                }
            }
        }
        return first as File
    }

    fun writeEntry(persistedInstallationEntry: lm.b_2) {
        try {
            val jSONObject = JSONObject()
            jSONObject.put("Fid", persistedInstallationEntry.a_5)
            jSONObject.put("Status", androidx.constraintlayout.core.d_2.b(persistedInstallationEntry.b))
            jSONObject.put("AuthToken", persistedInstallationEntry.c)
            jSONObject.put("RefreshToken", persistedInstallationEntry.d)
            jSONObject.put(
                "TokenCreationEpochInSecs",
                persistedInstallationEntry.f_3
            )
            jSONObject.put("ExpiresInSecs", persistedInstallationEntry.e)
            jSONObject.put("FisError", persistedInstallationEntry.g_2)
            val app = second as bl.f
            app.a()
            val createTempFile = File.createTempFile(
                "PersistedInstallation",
                "tmp",
                app.a.filesDir
            )
            FileOutputStream(createTempFile).use { fileOutputStream ->
                fileOutputStream.write(jSONObject.toString().toByteArray(Charsets.UTF_8))
            }
            if (!createTempFile.renameTo(
                    getDataFile()
                )
            ) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (jSONException: JSONException) {
        } catch (iOException: IOException) {
        }
    }

    fun readEntry(): lm.b_2 {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bArr = ByteArray(16384)
        val jSONObject: JSONObject = try {
            FileInputStream(getDataFile()).use { fileInputStream ->
                while (true) {
                    val read = fileInputStream.read(bArr, 0, 16384)
                    if (read < 0) break
                    byteArrayOutputStream.write(bArr, 0, read)
                }
                JSONObject(byteArrayOutputStream.toString())
            }
        } catch (iOException: IOException) {
            JSONObject()
        } catch (jSONException: JSONException) {
            JSONObject()
        }
        val optString = jSONObject.optString("Fid", null)
        val optInt = jSONObject.optInt("Status", 0)
        val optString2 = jSONObject.optString("AuthToken", null)
        val optString3 = jSONObject.optString("RefreshToken", null)
        val optLong = jSONObject.optLong("TokenCreationEpochInSecs", 0L)
        val optLong2 = jSONObject.optLong("ExpiresInSecs", 0L)
        val optString4 = jSONObject.optString("FisError", null)
        // Both timestamp flags are always set, so only the status can be missing.
        val flags = ((0 or 2) or 1).toByte()
        val status = androidx.constraintlayout.core.d_2.c(5)[optInt]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val setFlags = ((flags.toInt() or 2) or 1).toByte()
        if (setFlags.toInt() == 3 && status != 0) {
            return lm.b_2(optString, status, optString2, optString3, optLong2, optLong, optString4)
        }
        val missing = StringBuilder()
        if (status == 0) {
            missing.append(" registrationStatus")
        }
        if ((setFlags.toInt() and 1) == 0) {
            missing.append(" expiresInSecs")
        }
        if ((setFlags.toInt() and 2) == 0) {
            missing.append(" tokenCreationEpochInSecs")
        }
        throw IllegalStateException(m8.f.m(missing, "Missing required properties:"))
    }

    override fun removeHostsChangeListener(proxy: HostsChangeListener): Boolean {
        return (first as HttpDns).removeHostsChangeListener(
            (second as ConcurrentHashMap<Any, Any>).remove(proxy) as com.dallevex.hyhttpdns.dns.o_2?
        )
    }

    override fun removeIps(ips: List<String>): Boolean {
        return (first as HttpDns).removeIps(ips)
    }

    override fun s(integer_p: Int, integer_p2: Int) {
        val vh = first as fx.b_2
        val lis = second as ex.a_2?

        lis?.s(
            integer_p,
            integer_p2
        )
        vh.b(true)
        vh.g()
        vh.d()
        val iterator = gx.d_2.a.iterator()
        if (iterator.hasNext()) {
            throw f1_2.d(iterator)
        }
    }

    @Synchronized
    fun getReadOnlyMap(): Map<*, *> {
        if (second == null) {
            val values = first as HashMap<Any?, Any?>
            second = Collections.unmodifiableMap(HashMap(values))
        }
        return second as Map<*, *>
    }

    override fun v() {
        (second as ex.a_2?)?.v()
    }

    fun postUpdate(update: yr_2) {
        val handler = first as Handler?
        if (handler != null) {
            handler.post(zk.u(6, this, update))
        }
    }

    fun dispatchError(message: String?) {
        try {
            val json = JSONObject().put("message", message).put("action", second as String?)
            val webView: dr_2? = first as f10_2?
            if (webView != null) {
                webView.k("onError", json)
            }
        } catch (e: JSONException) {
            zzo.zzg("Error occurred while dispatching error event.", e)
        }
    }

    fun dispatchSizeChanged(x: Int, y: Int, width: Int, height: Int) {
        try {
            val json = JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
            (first as f10_2).k("onSizeChanged", json)
        } catch (e: JSONException) {
            zzo.zzg("Error occurred while dispatching size change.", e)
        }
    }

    override fun f(cursor: Int): Int {
        val text = first as CharSequence
        var cursor = cursor
        do {
            cursor = (second as a5.e).i(cursor)
            if (cursor == -1 || cursor == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[cursor]))
        return cursor
    }

    companion object {
        @JvmStatic
        fun create(type: bq.d_2, owner: bq.g): CosUploader {
            if (type == bq.d_2.DEFINED_BY_JAVASCRIPT && owner == bq.g.NATIVE) {
                throw IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
            }
            return CosUploader(type, owner, false, 4)
        }
    }

    override fun zza_3(target: Any?) {
        (target as ba0_2).zzc(
            first as String,
            second as String
        )
    }

    override fun zza_4(arg: Any?): Any? {
        val store = first as ij0
        val ping = second as wa_2
        val database = arg as SQLiteDatabase
        val values = ContentValues()
        values.put("timestamp", ping.b)
        values.put("gws_query_id", ping.d as String)
        values.put("url", ping.e as String)
        values.put("event_state", ping.c - 1)
        database.insert("offline_buffered_pings", null, values)
        zzt.zzc()
        val context = store.b
        val pingSender: zzbo? = zzs.zzC(context)
        if (pingSender != null) {
            try {
                pingSender.zzf(yh.b_2(context))
            } catch (remoteException: RemoteException) {
                zze.zzb(
                    "Failed to schedule offline ping sender.",
                    remoteException
                )
            }
        }
        return null
    }

    override fun zzb(target: Any?) {
        when (kind) {
            11 -> {
                (target as f10_2).j(
                    first as String,
                    second as kp_2
                )
                return
            }
            else -> return
        }
    }

    override fun a() {
        io.bidmachine.rendering.internal.controller.b_2.d(second as io.bidmachine.rendering.internal.controller.b_2)
    }

    override fun b() {
        (second as io.bidmachine.rendering.internal.controller.b_2).s()
    }

    override fun c(
        command: g8.q?,
        str_p: b9.s?,
        l9_p: l9_2?
    ) = Unit

    override fun e(struct: nm0) {
        val reader = second as i9
        if (struct.K() == 0 && (struct.K() and 0x80) != 0) {
            struct.G(6)
            // Each table entry takes four bytes.
            val size = struct.B() / 4
            for (index in 0 until size) {
                val bits = first as jm0
                struct.H(0, bits.a, 4)
                bits.d(0)
                val entry = bits.h(16)
                bits.f(3)
                if (entry == 0) {
                    bits.f(13)
                } else {
                    val targetId = bits.h(13)
                    if (reader.f.get(targetId) == null) {
                        val sectionReader = h9_2(com.google.android.gms.internal.ads.t(reader, targetId))
                        reader.f.put(targetId, sectionReader)
                    }
                }
            }
            reader.f.remove(0)
        }
    }

    override fun a(data: g8.l) {
        val extractor = second as ha.u
        val readers = extractor.g
        val bits = first as l0
        if (data.t() != 0 || (data.t() and 0x80) == 0) {
            return
        }
        data.G(6)
        // Each table entry takes four bytes.
        val count = data.a() / 4
        for (index in 0 until count) {
            data.e(bits.b, 0, 4)
            bits.q(0)
            val entry = bits.i(16)
            bits.t(3)
            if (entry == 0) {
                bits.t(13)
            } else {
                val targetId = bits.i(13)
                if (readers.get(targetId) == null) {
                    readers.put(targetId, ha.t(yx.b_2(extractor, targetId)))
                    extractor.m++
                }
            }
        }
        readers.remove(0)
    }

    override fun d(cursor: Int): Int {
        var cursor = cursor
        do {
            cursor = (second as a5.e).j(cursor)
            if (cursor == -1 || cursor == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[cursor - 1]))
        return cursor
    }

    override fun onSuccess(o1: Any) {
        val res: Any?
        try {
            res = (second as io.reactivex.functions.Function<Any, Any>).apply(o1)
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(res, "The mapper function returned a null value.")
        } catch (e1: Throwable) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e1)
            onError(e1)
            return
        }
        (first as io.reactivex.SingleObserver<Any?>).onSuccess(res)
    }

    override fun a(params: PrivacySheetParams?) {
        (first as io.bidmachine.rendering.internal.controller.c_2).a(params)
    }

    constructor() : this(17) {
        first = HashMap<Any, Any>()
    }

    constructor(
        first: Any?,
        second: Any?,
        flag: Boolean,
        kind: Int
    ) : this(kind) {
        this.second = first
        this.first = second
    }

    override fun a(event: BrokenCreativeEvent?) {
        (second as io.bidmachine.rendering.internal.controller.b_2).a(event)
    }

    constructor(handler: Handler?, listener: fu1?) : this(5) {
        val target = if (listener != null) handler!! else null
        first = target
        second = listener
    }

    constructor(reader: i9) : this(6) {
        second = reader
        first = jm0(ByteArray(4), 4)
    }

    override fun zza(error: Throwable) {
        when (kind) {
            11 -> {
            }
            else -> {
                val task = second as kt0
                task.d(error)
                task.zzd(false)
                (first as nt0).a(task)
            }
        }
    }

    constructor(extractor: ha.u) : this(24) {
        second = extractor
        first = l0(ByteArray(4), 4)
    }

    constructor(
        loader: ee0,
        key: String?,
        request: kp_2?
    ) : this(11) {
        first = key
        second = request
        Objects.requireNonNull(loader)
    }

    constructor(
        source: t71,
        indices: IntArray
    ) : this(15) {
        first = x61.s(source)
        second = indices
    }

    constructor(reportData: fx.b_2, listener: ex.a_2?) : this(23) {
        first = reportData
        second = listener
    }

    @Throws(RemoteException::class)
    override fun zza() {
        val owner = first as wl0
        val request = second as bl_2
        val proxy: gg = owner.d as cl_2
        val parcel: Parcel = proxy.zzcZ()
        ig.e(parcel, request)
        proxy.zzdb(1, parcel)
    }

    constructor(app: bl.f) : this(28) {
        second = app
    }

    constructor(context: Context) : this(21) {
        second = null
        first = context
    }

    constructor(start: ij.g, end: ij.g) : this(25) {
        if (!(start.a <= end.a)) {
            throw IllegalArgumentException()
        }
        first = start
        second = end
    }
}
