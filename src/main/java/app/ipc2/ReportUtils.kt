// Roles of ReportUtils that nothing builds or calls, set aside unchanged (out of the build).
// buildEventParams/buildAttributes/getApplicationContext (+ their helpers and fields) are another copy of
// app.AppUtils.buildReportParams/buildAttributes/getApplicationContext; their callers now use app.AppUtils.
package app.ipc2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModel

import com.applovin.impl.r9_2
import com.google.android.gms.internal.measurement.o
import com.google.android.gms.internal.measurement.q
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.y3_2

import app.tracking.LayoutState

import com.bumptech.glide.g

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.Locale
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

import org.json.JSONObject

import app.monitor5.ActivityTracker
import app.monitor.BoundedJsonWriter
import app.monitor5.BuglyContext
import app.monitor.LockGuard
import app.monitor5.ZenneNix2
import app.monitor.DeviceIdProvider
import app.monitor5.VersionHelper
import app.monitor.OsVersionFormatter

import app.diag2.ClassRef
import app.diag2.MiscUtils

import app.layout.LayoutUtils

import kotlinx.serialization.descriptors.SerialDescriptor
import app.descriptor.LeafSource
import app.wrapped.SplashUserState

import app.meta.UserMeta

import app.debug.LogSwitch

import app.report.ViewIdentifiers

import app.log.Logger2

import app.errors.BuglyLog

import app.util.MathUtil

import app.async.Deferred

import kotlin.coroutines.CoroutineContext

import app.start.CoroutineStart

import app.launcher.CoroutineStarter

import app.parcel.HashHelper

import app.reactive.SingleObserver
import app.reactive.SingleSource
import app.reactive.Single
import app.reactive.CompletableObserver
import app.reactive.CompletableSource
import app.reactive.Completable
import app.reactive.MaybeSource
import app.reactive.Maybe

import app.functions.Mapper
import app.disposables.EmptyDisposable
import app.helpers.ObjectHelper
import app.singles.EmptySingleObserver
import app.maybes.EmptyMaybeObserver

object ReportUtilsRoles {

    /**
     * A shared zero-length array of nullable strings, so callers can reuse one instance instead of
     * allocating a new empty array.
     */
    val EMPTY_STRINGS = arrayOfNulls<String>(0)     //空字符串列表
    /**
     * Not read anywhere in this object; buildAttributes filters only by the array its caller
     * passes in, so this default takes effect only when a caller passes it explicitly.
     */
    val DEFAULT_FILTER_KEYS = arrayOf("stage")      // 默认过滤的key

    /**
     * 拼接两个key
     */
    fun joinKeys(key1: String?, key2: String): String {
        // Pairs the two keys through HashHelper.joinPair, so keys built here match any other key
        // built by that helper.
        return HashHelper.joinPair(key1, key2)
    }

//  --------------带线程id的log接口--------------

    fun logError(tag: String?, throwable: Throwable?, msg: String?, vararg len: Any?) {
        // Writes nothing unless LogSwitch is on, so formatting costs nothing when logging is
        // disabled; the throwable goes to Log.e as is, after the thread-id message.
        if (LogSwitch.isEnabled) {
            Log.e(tag, formatWithThreadId(msg, *len), throwable)
        }
    }

    fun logDebug(tag: String?, vararg len: Any?) {
        if (LogSwitch.isEnabled) {
            // 结果未被使用
            formatWithThreadId(tag, *len)
        }
    }

    fun logInfo(msg: String?, vararg len: Any?) {
        if (LogSwitch.isEnabled) {
            // Always logs under the fixed tag "VerbAnrHandler", whatever caller uses it.
            Log.i("VerbAnrHandler", formatWithThreadId(msg, *len), null)
        }
    }

    /**
     * With arguments, msg is a format pattern and must be non-null, or msg!! throws; "load %d"
     * with 3 on thread 12 gives "load 3 threadId: 12". With no arguments, msg is appended raw, so
     * a null msg becomes "null threadId: 12" and any % is left as is.
     */
    fun formatWithThreadId(msg: String?, vararg len: Any?): String {
        return if (len.isNotEmpty()) {
            String.format(Locale.ENGLISH, msg!!, *len) + " threadId: ${Thread.currentThread().id}"
        } else {
            msg + " threadId: " + Thread.currentThread().id
        }
    }

    // 上报相关

    /**
     * 生成事件上报通用params
     */
    fun buildEventParams(context: Context?, baseType: String?, subType: String?, userMeta: UserMeta): JSONObject? {
        // Both types are required; an empty or null base or sub type yields null before any field
        // is built.
        if (TextUtils.isEmpty(baseType) || TextUtils.isEmpty(subType)) {
            return null
        }
        try {
            val jsonObject = JSONObject()
            jsonObject.put("product_id", userMeta.productId)
            jsonObject.put("app_key", userMeta.appKey)
            // The clock is read once, so both time fields describe the same instant: 123456789 ms
            // gives event_time 123456 (integer division) and event_time_in_ms 123456789.
            val currentTime = System.currentTimeMillis()
            jsonObject.put("event_time", currentTime / 1000)
            jsonObject.put("event_time_in_ms", currentTime)
            jsonObject.put("base_type", baseType)
            jsonObject.put("sub_type", subType)
            jsonObject.put("app_version", userMeta.appVersion)
            jsonObject.put("app_version_mode", userMeta.getAppVersionMode())
            jsonObject.put("sdk_version", userMeta.sdkVersion)
            // A null context still produces a record, with an empty bundle_id; launch_id below is
            // also given the possibly-null context.
            jsonObject.put("bundle_id", context?.packageName ?: "")
            jsonObject.put("build_number", userMeta.buildNumber)
            // Each call produces a different client_identify, because generateClientId hashes the
            // current time together with the account and unique ids.
            jsonObject.put("client_identify", generateClientId(userMeta))
            jsonObject.put("platform", "Android")
            // If buildResource fails it returns null, and org.json's put with a null value drops
            // the "Resource" key instead of storing null.
            jsonObject.put("Resource", buildResource(userMeta))
            jsonObject.put("launch_id", BoundedJsonWriter.getLaunchId(context))
            jsonObject.put("process_launch_id", BoundedJsonWriter.processLaunchId)
            jsonObject.put("protocol_version", 1)
            jsonObject.put("key_my_pid", android.os.Process.myPid())
            return jsonObject
        } catch (e: Throwable) {
            Logger2.instance.error("Bugly_RDataBuilder", MiscUtils.concatWithError("makeParam fail for ", e))
        }

        return null
    }

    /**
     * 创建客户端标识
     */
    fun generateClientId(userMeta: UserMeta): String {
        // The input string is account id, then unique id, then current milliseconds, joined with
        // no separator before hashing.
        return MathUtil.hash(userMeta.accountId + userMeta.getUniqueId() + System.currentTimeMillis())
    }

    /**
     * 创建event params resource字段
     */
    fun buildResource(userMeta: UserMeta): JSONObject? {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("hardware_os", "android")
            val versionHelper = VersionHelper.instance
            // The raw OS version is read once and used twice: formatted with the SDK level for
            // os_version, and trimmed for full_os_version, e.g. " 12 " with level 31 gives
            // "Android 12,level 31".
            val os_version = versionHelper.getOsVersion()
            val sdkVersion = versionHelper.getSdkInt()
            jsonObject.put("os_version", OsVersionFormatter.format(sdkVersion, os_version))
            jsonObject.put(
                "full_os_version", "Android ${os_version.trim()},level $sdkVersion"
            )
            jsonObject.put("model", userMeta.model)
            jsonObject.put("unique_id", userMeta.getUniqueId())
            jsonObject.put("brand", versionHelper.getBrand())
            jsonObject.put("account_id", userMeta.accountId)
            return jsonObject
        } catch (e: Throwable) {
            // On failure the caller receives null rather than a partial resource object.
            Logger2.instance.error("Bugly_RDataBuilder", MiscUtils.concatWithError("makeResource fail for ", e))
        }
        return null
    }

    /**
     * 创建字段attribute字段
     */
    fun buildAttributes(filterKeys: Array<String>): JSONObject {
        // Each of stage, rom_name and launch_duration is written only when its key is absent from
        // filterKeys, while toolyrx and app_channel are always attempted. An exception stops
        // filling but still returns whatever was put before it.
        val jsonObject = JSONObject()
        try {
            if (notContains("stage", filterKeys)) {
                jsonObject.put("stage", ActivityTracker.instance.getPageName())
            }
            jsonObject.put("toolyrx", DeviceIdProvider.getInstance().getId())
            if (notContains("rom_name", filterKeys)) {
                // g.c is filled from the context instance only while it is still null and g.b is
                // non-null; rom_name then falls back to an empty string when g.c stays null.
                val romSource = g.b
                if (g.c == null && romSource != null) {
                    val instance = BuglyContext.peekInstance()
                    g.c = instance?.getRomId()
                }
                jsonObject.put("rom_name", g.c ?: "")
            }
            if (notContains("launch_duration", filterKeys)) {
                var startTime: Long = 0
                // A zero start mark means no launch start was recorded, so the duration stays 0;
                // otherwise e.g. elapsed 5000 minus start 2000 gives 3000, and any negative
                // difference is clamped to 0.
                if (ZenneNix2.launchStartElapsed != 0L)
                    startTime = (SystemClock.elapsedRealtime() - ZenneNix2.launchStartElapsed)
                jsonObject.put("launch_duration", if (startTime >= 0) startTime else 0L)
            }
            jsonObject.put("app_channel", ZenneNix2.userMeta.appChannel)
        } catch (e: Throwable) {
            Logger2.instance.error("Bugly_RDataBuilder", MiscUtils.concatWithError("makeAttributes fail for ", e))

        }
        return jsonObject
    }

    /**
     * A linear scan with TextUtils.equals; an empty filter array filters nothing, so every key
     * counts as not contained.
     */
    fun notContains(key: String, filterKeys: Array<String>): Boolean {
        if (filterKeys.isNotEmpty()) {
            for (filterKey in filterKeys) {
                if (TextUtils.equals(key, filterKey)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 根据base_type和sub_type生成key
     */
    fun buildKey(jsonObject: JSONObject?, version: String?): String {
        // A missing object or a missing base_type or sub_type field contributes an empty string,
        // so the key is still built from whatever parts exist, with version placed between the two
        // types.
        return HashHelper.joinTriple(
            if (jsonObject != null && jsonObject.has("base_type")) jsonObject.optString(
                "base_type"
            ) else "",
            version,
            if (jsonObject != null && jsonObject.has("sub_type")) jsonObject.optString(
                "sub_type"
            ) else ""
        )
    }

    /**
     * Unwraps nested SplashUserState descriptors recursively until it reaches a LeafSource and
     * returns its sourceClass; any other descriptor type ends the search with null.
     */
    fun findSource(next: SerialDescriptor): ClassRef? {
        return when (next) {
            is LeafSource -> {
                next.sourceClass
            }
            is SplashUserState -> {
                findSource(next.wrapped)
            }
            else -> {
                null
            }
        }
    }

    /**
     * 设置独立span
     */
    fun setUniqueSpan(spannableStringBuilder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
        // Only spans of the same class that cover exactly start..end with exclusive-exclusive
        // flags are removed, so repeated calls keep one such span per range; spans with other
        // bounds or flags are kept.
        for (existedSpan in spannableStringBuilder.getSpans(start, end, span.javaClass)) {
            if (spannableStringBuilder.getSpanStart(existedSpan) == start
                && spannableStringBuilder.getSpanEnd(existedSpan) == end
                && spannableStringBuilder.getSpanFlags(existedSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) {
                spannableStringBuilder.removeSpan(existedSpan)
            }
        }
        spannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 根据view的元素id与标识生成hash
     */
    fun getViewIdentifierHash(view: View?): Long {
        // 0 is the result for a null view or a view without an element id, so callers can read 0
        // as "no identifier".
        if (view == null) {
            return 0L
        }
        val elementId = ViewIdentifiers.getElementId(view)
        if (TextUtils.isEmpty(elementId)) {
            return 0L
        }
        val identifier = ViewIdentifiers.getExtra(view, "element_identifier")
        val identifierString = identifier as? String
        // The element_identifier extra is used only when it is a non-empty String; otherwise the
        // view's own hashCode is appended. "btn" with "ok" hashes "btn_ok", and the Int hash is
        // widened to Long with its sign kept.
        return (elementId + "_" + (if (TextUtils.isEmpty(identifierString)) view.hashCode() else identifier).toString())
            .hashCode().toLong()
    }

    /**
     * Set from the resolved application on each call while still null; read without locking.
     */
    @Volatile
    var appContext: Context? = null
    var packageInfo: PackageInfo? = null

    @Volatile
    var application: Application? = null

    /**
     * Marks the reflective lookup as done, so it is not repeated once it succeeds or throws.
     */
    @Volatile
    var applicationResolved: Boolean = false

    /**
     * Uses double-checked locking around a reflective call to ActivityThread.currentApplication. A
     * thrown error sets the flag so it is never retried, but a null result leaves the flag false
     * and a later call tries again.
     */
    fun getApplicationContext(): Context? {
        if (appContext == null) {
            if (!applicationResolved) {
                synchronized(this) {
                    if (!applicationResolved) {
                        try {
                            application = Class
                                .forName("android.app.ActivityThread")
                                .getMethod("currentApplication")
                                .invoke(null) as Application?
                            if (application != null) {
                                applicationResolved = true
                            }

                        } catch (e: Throwable) {
                            applicationResolved = true
                            y3_2.p("ReportUtils", "getCurrentApplication error " + e.toString())
                        }
                    }
                }
            }
            appContext = application
        }

        return appContext
    }

    private val MESSAGING_PREF_NAME = "com.google.firebase.messaging"
    fun getMessagingPreferences(context: Context): SharedPreferences {
        // Prefers the application context, so the preferences file is opened on a context that is
        // not tied to an activity; mode 0 is private.
        val targetContext: Context = context.applicationContext ?: context
        return targetContext.getSharedPreferences(MESSAGING_PREF_NAME, 0)
    }

    private val SDK_HASH = "c7924ada07"
    private val SDK_VERSION_CODE = "2433"
    private val SDK_INFO_TAG = "BuglySdkInfos"

    @Volatile
    var sdkInfoWritten = false
    /**
     * Runs its body at most once per process through double-checked locking on the volatile flag.
     * The stored string is rewritten only when it differs from the version code, and apply
     * persists it asynchronously.
     */
    fun initSdkInfo(application: Application) {
        if (!sdkInfoWritten) {
            synchronized(this) {
                if (!sdkInfoWritten) {
                    val sharedPreferences: SharedPreferences = application.getSharedPreferences(SDK_INFO_TAG,
                        Context.MODE_PRIVATE)
                    val hash = sharedPreferences.getString(SDK_HASH, "")
                    if (!TextUtils.equals(hash, SDK_VERSION_CODE)) {
                        sharedPreferences.edit()
                            .putString(SDK_HASH, SDK_VERSION_CODE)
                            .apply()
                    }

                    sdkInfoWritten = true
                }

            }
        }

    }

    fun generateRandomId(): String {
        // nextInt(900) + 100 always lies between 100 and 999, so the suffix is exactly three
        // digits: 1234 ms with a draw of 57 gives "1234157".
        val suffix = Random().nextInt(900) + 100
        return System.currentTimeMillis().toString() + suffix.toString()
    }

    fun computeTimeOffset(state: LayoutState): Long {
        // The integer part is scaled exactly in Long arithmetic, and only the fractional part goes
        // through MathUtil.round: integer 2, fraction 0.5, multiplier 1000 gives 2000 plus
        // MathUtil.round(500.0).
        return state.metrics.integerPart().toLong() * state.multiplier() +
            MathUtil.round(state.metrics.fractionalPart() * state.multiplier())
    }

    /**
     * Requires a public no-argument constructor declared on the class itself. A missing or
     * non-public constructor, or an instantiation or access failure, becomes a RuntimeException;
     * exceptions thrown by the constructor body and a failed ViewModel cast are not wrapped.
     */
    fun createInstance(modelClass: Class<*>): ViewModel {
        val constructor: Constructor<*>
        try {
            constructor = modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of ${modelClass}", e)
        }
        if (!Modifier.isPublic(constructor.getModifiers())) {
            throw RuntimeException("Cannot create an instance of ${modelClass}")
        }
        try {
            return constructor.newInstance() as ViewModel
        } catch (e: InstantiationException) {
            throw RuntimeException(StringBuilder("Cannot create an instance of ${modelClass}").toString(),
                e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(StringBuilder("Cannot create an instance of ${modelClass}").toString(),
                e)
        }
    }

    /**
     * 异步执行 并返回  协程结果Deferred
     */
    fun createDataStore(context: CoroutineContext, block: (Any?, Any?) -> Any?): Deferred<Any?> {
        // Passes the context, the DEFAULT start mode and the block to r9_2, then hands the result
        // to CoroutineStarter.start, which returns the Deferred.
        return CoroutineStarter.start(r9_2(context, CoroutineStart.DEFAULT, block))
    }

    /**
     * Returns false only for a non-Callable source, leaving the caller to subscribe normally; true
     * means this method has already handled the observer. A null call result completes it, a
     * thrown error or a null mapper result goes to error after throwIfFatal, and otherwise the
     * mapped source is subscribed through an EmptySingleObserver wrapper.
     */
    fun subscribeCallableSingle(source: Any?, mapper: Mapper<Any, Any?>, observer: SingleObserver<Any?>): Boolean {
        if (source is Callable<*>) {
            var singleSource: SingleSource<Any?>? = null
            try {
                val value = source.call()
                if (value != null) {
                    val mapped = mapper.apply(value)
                    ObjectHelper.requireNonNull(mapped,
                        "The mapper returned a null SingleSource")
                    singleSource = mapped as SingleSource<Any?>
                }
            } catch (e: Throwable) {
                MathUtil.throwIfFatal(e)
                EmptyDisposable.error(e, observer)
                return true
            }

            if (singleSource == null) {
                EmptyDisposable.complete(observer)
                return true
            }

            (singleSource as Single<Any?>).subscribe(EmptySingleObserver(observer))
            return true
        } else {
            return false
        }
    }

    /**
     * Handles the same three outcomes as the single variant, but signals the observer directly,
     * always calling onSubscribe with the shared empty disposable before onError or onComplete. A
     * mapped source is subscribed with the observer itself, unwrapped.
     */
    fun subscribeCallableCompletable(source: Any?,
        mapper: Mapper<Any, Any?>,
        observer: CompletableObserver): Boolean {
        val emptyDisposable = EmptyDisposable.INSTANCE
        if (source is Callable<*>) {
            var completableSource: CompletableSource? = null
            try {
                val value = source.call()
                if (value != null) {
                    val mapped = mapper.apply(value)
                    ObjectHelper.requireNonNull(mapped,
                        "The mapper returned a null CompletableSource")
                    completableSource = mapped as CompletableSource
                }
            } catch (e: Throwable) {
                MathUtil.throwIfFatal(e)
                observer.onSubscribe(emptyDisposable)
                observer.onError(e)
                return true
            }

            if (completableSource == null) {
                observer.onSubscribe(emptyDisposable)
                observer.onComplete()
                return true
            }

            (completableSource as Completable).subscribe(observer)
            return true
        } else {
            return false
        }
    }

    /**
     * Takes a SingleObserver even though it maps to a MaybeSource. The returned flag and the error
     * or complete paths follow the single variant; a mapped source is subscribed through an
     * EmptyMaybeObserver wrapper.
     */
    fun subscribeCallableMaybe(source: Any?, mapper: Mapper<Any, Any?>, observer: SingleObserver<Any?>): Boolean {
        if (source is Callable<*>) {
            var maybeSource: MaybeSource<Any?>? = null
            try {
                val value = source.call()
                if (value != null) {
                    val mapped = mapper.apply(value)
                    ObjectHelper.requireNonNull(mapped,
                        "The mapper returned a null MaybeSource")
                    maybeSource = mapped as MaybeSource<Any?>
                }
            } catch (e: Throwable) {
                MathUtil.throwIfFatal(e)
                EmptyDisposable.error(e, observer)
                return true
            }

            if (maybeSource == null) {
                EmptyDisposable.complete(observer)
                return true
            }

            (maybeSource as Maybe<Any?>).subscribe(EmptyMaybeObserver(observer))
            return true
        } else {
            return false
        }
    }

    /**
     * 将Java对象转换为measurement值
     */
    fun toMeasurementValue(value: Any?): com.google.android.gms.internal.measurement.n {
        // Dispatches on the runtime type in a fixed order: null, String, Double, Long, Int,
        // Boolean, Map, then List. Long and Int are widened to Double; any other type throws
        // IllegalArgumentException.
        if (value == null) {
            return com.google.android.gms.internal.measurement.n.d9
        }
        if (value is String) {
            return q(value)
        }
        if (value is Double) {
            return com.google.android.gms.internal.measurement.g(value)
        }
        if (value is Long) {
            return com.google.android.gms.internal.measurement.g(value.toDouble())
        }
        if (value is Int) {
            return com.google.android.gms.internal.measurement.g(value.toDouble())
        }
        if (value is Boolean) {
            return com.google.android.gms.internal.measurement.e(value)
        }
        if (value is Map<*, *>) {
            val mapValue = com.google.android.gms.internal.measurement.k()
            for (key in value.keys) {
                // Each map value is converted before its key is checked, so a null key still
                // converts its value but is then skipped; non-String keys are stored under their
                // toString form.
                val item = toMeasurementValue(value[key])
                if (key != null) {
                    mapValue.b(if (key is String) key else key.toString(), item)
                }
            }
            return mapValue
        }
        if (value !is List<*>) {
            throw IllegalArgumentException("Invalid value type")
        }
        val listValue = com.google.android.gms.internal.measurement.d_2()
        for (item in value) {
            val converted = toMeasurementValue(item)
            // Each converted item is passed with listValue.f() as its position, in iteration
            // order.
            listValue.h(listValue.f(), converted)
        }
        return listValue
    }

    /**
     * 将实体转换为measurement值
     */
    fun getDataWith(entity: v3_2?): com.google.android.gms.internal.measurement.n {
        // Branches on entity.x() - 1, so an entity whose x() is 2 takes the first branch. Only the
        // results 1 to 4 are handled, any other value throws, and the fourth branch converts the
        // nested entities recursively before passing them, with q(), to o.
        if (entity == null) {
            return com.google.android.gms.internal.measurement.n.c9
        }
        return when (entity.x() - 1) {
            1 -> {
                if (entity.r()) {
                    q(entity.s())
                } else {
                    com.google.android.gms.internal.measurement.n.j9
                }
            }
            2 -> {
                if (entity.v()) {
                    com.google.android.gms.internal.measurement.g(entity.w())
                } else {
                    com.google.android.gms.internal.measurement.g(null)
                }
            }
            3 -> {
                if (entity.t()) {
                    com.google.android.gms.internal.measurement.e(entity.u())
                } else {
                    com.google.android.gms.internal.measurement.e(null)
                }
            }
            4 -> {
                val items = entity.p()
                val converted = ArrayList<com.google.android.gms.internal.measurement.n>()
                for (item in items) {
                    converted.add(getDataWith(item))
                }
                o(entity.q(), converted)
            }
            else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }
    }

}
