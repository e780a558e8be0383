// Roles of BoosterUtils that nothing builds or calls, set aside unchanged (out of the build).
package app.vip

import app.AppUtils
import android.content.Context
import android.text.TextUtils
import app.booster.Admitted
import app.booster.Allowed
import app.booster.GameDurationHelper
import app.callback.StateCallback
import app.codec.TextCodec
import app.defaults.DefaultValueFactory
import app.dispatch3.WebViewHookHandler
import app.item.ComponentFactory
import logging.LogManager
import logging.Logger2
import app.media.ActionHandler
import app.monitor5.ServiceHub
import app.network.CarrierInfo
import app.ipc2.ReportUtils
import com.google.android.gms.tasks.Task
import com.seldenia.booster.HuHuSolteZo
import fileinfo.MetricListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import zennenix.Diagnostics
import zennenix.MonitorConfig
import zennenix.ProcessInfo
import text.font.ThreadUtil
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

abstract class BoosterUtilsRoles : StateCallback {
    abstract fun process(data: String)
    override fun onStart() {
    }

    override fun onStop() {
    }
    companion object {
        @JvmField
        var defaultText: String = ""

        /**
         * Reads the static sProviderInstance field of WebViewFactory by reflection and wraps it in
         * a dynamic proxy that implements WebViewFactoryProvider, with WebViewHookHandler holding
         * the original provider. It then writes the proxy back into the same field. Any reflection
         * failure, such as a missing class, a missing field or denied access, is logged and
         * swallowed.
         */
        @JvmStatic
        fun hookWebViewProvider() {
            try {
                val factoryClass = Class.forName("android.webkit.WebViewFactory")
                val field = factoryClass.getDeclaredField("sProviderInstance")
                field.isAccessible = true
                val originalProvider = field.get(null)
                LogManager.log("WebViewHook", "-----originalProvider-----$originalProvider")
                val providerInterface = Class.forName("android.webkit.WebViewFactoryProvider")
                // The interface's own class loader is used so that the generated proxy class can
                // resolve WebViewFactoryProvider.
                val proxyInstance = Proxy.newProxyInstance(
                    providerInterface.classLoader,
                    arrayOf(providerInterface),
                    WebViewHookHandler(originalProvider, 0)
                )
                // The write happens only after the proxy is fully built, so the field holds either
                // the original provider or a complete proxy. Code that reads the field afterwards
                // gets the proxy.
                field.set(null, proxyInstance)
                LogManager.log("WebViewHook", "WebViewFactoryProvider hooked successfully")
            } catch (e: Exception) {
                LogManager.error(e, "WebViewHook", "Hook WebViewFactory failed")
            }
        }

        /**
         * Builds one "Traffic" metric event with two parts. Attributes holds process-level data,
         * and Body holds a metrics array with one entry per ProcessInfo. Any Throwable is logged
         * and turned into a null result. An empty list also ends up as null, because reports[0]
         * throws and that exception is caught.
         */
        @JvmStatic
        fun buildTrafficReport(reports: ArrayList<ProcessInfo>): MetricListener? {
            try {
                val attributes = AppUtils.buildAttributes(AppUtils.defaultKeys)
                val context = MonitorConfig.application
                val processName = ThreadUtil.getProcessName()
                attributes.put("process_name", processName)
                attributes.put("operator", CarrierInfo.getOperator())
                attributes.put("report_type", 1)
                attributes.put("exception_type", 0)
                // Process-wide values are read from reports[0] only. The code assumes every entry
                // in the batch shares them.
                attributes.put("toolyrx", reports[0].hotPatchNum)
                attributes.put("user_custom", reports[0].userData)

                val body = JSONObject()
                val metrics = JSONArray()
                for (processInfo in reports) {
                    val metric = JSONObject()
                    metric.put("collect_type", processInfo.type)
                    // Only a collect_type of "custom" is tagged as http traffic. Every other type
                    // is tagged tcp.
                    if (processInfo.type.equals("custom")) {
                        metric.put("traffic_type", "http")
                    } else {
                        metric.put("traffic_type", "tcp")
                    }
                    metric.put("peer_name", processInfo.host)
                    metric.put("front_state", processInfo.frontState)
                    metric.put("net_type", processInfo.netState)
                    metric.put("send", processInfo.netSubState)
                    metric.put("recv", processInfo.netLevel)
                    metrics.put(metric)
                }
                body.put("metrics", metrics)

                val context2 = MonitorConfig.application
                val userMeta = MonitorConfig.userMeta
                // The event is created with category "resource" and name "traffic". Launch ids,
                // app version and process name again come from the first report.
                val eventParams = AppUtils.buildReportParams(context2, "resource", "traffic", userMeta)
                eventParams.put("process_launch_id", reports[0].processLaunchId)
                eventParams.put("launch_id", reports[0].launchId)
                eventParams.put("app_version", reports[0].appVersion)
                eventParams.put("process_name", reports[0].processName)
                eventParams.put("Attributes", attributes)
                eventParams.put("Body", body)
                return MetricListener(userMeta.id, "Traffic", eventParams)
            } catch (e: Throwable) {
                Logger2.instance.error("TrafficReport", e)
                return null
            }
        }

        /**
         * A session passes only if its f flag is set and the finished check also passes. The
         * not-started error is therefore reported before the finished one.
         */
        @JvmStatic
        fun ensureAdSessionStarted(adSession: ar.j) {
            if (!adSession.f) {
                throw IllegalStateException("AdSession is not started")
            }
            ensureAdSessionNotFinished(adSession)
        }

        /**
         * Bridges a Play services Task into a coroutine. An already-complete task is settled at
         * once, checking in this order: exception, then cancellation, then result. A pending task
         * suspends the caller until the completion listener fires.
         */
        @JvmStatic
        suspend fun <T> awaitTask(task: Task<T>): T {
            // The exception is checked before isCanceled, so a failed task always surfaces its own
            // exception rather than a CancellationException.
            if (task.isComplete) {
                val exception: Exception? = task.exception
                if (exception != null) {
                    throw exception
                }
                return if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                } else {
                    task.result
                }
            }
            return suspendCancellableCoroutine { continuation ->
                // Listener runs directly on the thread that completes the task
                task.addOnCompleteListener(Executor { it.run() }) { completed ->
                    val exception = completed.exception
                    if (exception == null) {
                        if (completed.isCanceled) {
                            // Cancelling the continuation makes the awaiting caller see a
                            // CancellationException, which matches the already-complete path.
                            continuation.cancel()
                        } else {
                            continuation.resume(completed.result)
                        }
                    } else {
                        continuation.resumeWithException(exception)
                    }
                }
            }
        }

        /**
         * Throws when the session's g_2 flag is set. Otherwise it returns without effect.
         */
        @JvmStatic
        fun ensureAdSessionNotFinished(adSession: ar.j) {
            if (adSession.g_2) {
                throw IllegalStateException("AdSession is finished")
            }
        }

        /**
         * Returns Admitted as the fallback when the package is blank, when the caller stops being
         * active, or when the state is neither LoginSession nor SignedIn. An active entitlement
         * returns Allowed(ComponentFactory(18)) directly. Every other case waits for the booster
         * SDK and returns whatever the duration callback resumes with, which is why the return
         * type is Any?.
         */
        @JvmStatic
        suspend fun checkSdkBoostAdmission(
            authState: VipMemberState?,
            packageName: String,
            isStillActive: () -> Boolean
        ): Any? {
            if (packageName.isBlank() || !isStillActive()) {
                return Admitted
            }
            val signedIn = authState as? SignedIn
            // A signed-in state that is still refreshing counts as Unavailable, so an entitlement
            // that may be stale cannot grant access directly. Non-signed-in states give a null
            // entitlement, which the log reports as "guest".
            val entitlement = signedIn?.let { if (it.isRefreshing) MembershipResult.Unavailable else it.entitlement }
            if (entitlement is ActiveResult) {
                // Each diagnostic call is wrapped in its own try/catch, so a logging failure never
                // changes the admission result.
                try {
                    Diagnostics.log(4, "pz_VIPDiagnostic", "checkSDKBoostAdmission packageName=$packageName basis=confirmed_member")
                } catch (ignored: Exception) {
                }
                return Allowed(ComponentFactory(18))
            }
            try {
                Diagnostics.log(4, "pz_VIPDiagnostic", "checkSDKBoostAdmission packageName=$packageName basis=sdk_ad_balance entitlement=${if (entitlement != null) entitlement.javaClass.simpleName else "guest"}")
            } catch (ignored: Exception) {
            }
            val guestId: Long
            // LoginSession is passed to the SDK as uid 0, and SignedIn passes its own uid.
            // Anything else, null included, is admitted without contacting the SDK.
            if (authState == LoginSession) {
                guestId = 0
            } else {
                if (authState !is SignedIn) {
                    return Admitted
                }
                guestId = authState.uid
            }
            try {
                Diagnostics.log(4, "pz_VIPDiagnostic", "checkSDKBoostAdmission stage=wait_sdk_init packageName=$packageName")
            } catch (ignored: Exception) {
            }
            // Poll until the booster SDK is initialised or the caller is no longer interested
            while (true) {
                val service = GameDurationHelper.logger
                // Polls every 200 ms with no upper bound. The loop ends only when the SDK reports
                // init, when isStillActive turns false, or when the coroutine is cancelled inside
                // delay. For example, if the SDK becomes ready after one second, about five delay
                // rounds pass first.
                if (HuHuSolteZo.isInit()) {
                    // Activity is checked again after init, because the SDK may only become ready
                    // long after the call started.
                    if (!isStillActive()) {
                        return Admitted
                    }
                    // The uid is handed to the SDK before the duration query, so the query runs
                    // for that account.
                    HuHuSolteZo.updateHyUid(guestId)
                    try {
                        Diagnostics.log(4, "pz_VIPDiagnostic", "checkSDKBoostAdmission stage=wait_duration_callback packageName=$packageName")
                    } catch (ignored: Exception) {
                    }
                    // Suspends until ServiceHub resumes the continuation. The same AtomicBoolean
                    // goes to both the cancellation handler and the query callback, so the two
                    // share one flag.
                    return suspendCancellableCoroutine<Any?> { continuation ->
                        val cleanedUp = AtomicBoolean(false)
                        continuation.invokeOnCancellation(ActionHandler(10, cleanedUp, packageName))
                        GameDurationHelper.queryGameDuration(ServiceHub(cleanedUp, entitlement, continuation, packageName, 14))
                    }
                }
                if (!isStillActive()) {
                    return Admitted
                }
                delay(200L)
            }
        }

        /**
         * Returns "" if data or key is null or empty. Otherwise the data is decoded with TextCodec
         * and decrypted with DES/ECB/PKCS5Padding, using the key's UTF-8 bytes. Any failure, such
         * as a key shorter than 8 bytes, bad padding or a decode error, also yields "", so callers
         * cannot tell a failure from empty plaintext.
         */
        @JvmStatic
        fun decryptDes(data: String?, key: String?): String {
            return if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
                ""
            } else {
                try {
                    val decoded = TextCodec.decode(data!!)
                    val keySpec = SecretKeySpec(key!!.toByteArray(charset("utf-8")), "DES")
                    val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    cipher.init(2, keySpec)
                    val processed = cipher.doFinal(decoded)
                    if (processed == null) {
                        ""
                    } else {
                        String(processed, Charset.forName("utf-8"))
                    }
                } catch (ignored: Exception) {
                    ""
                }
            }
        }

        /**
         * Merges two strings character by character, starting with a. The string a must be the
         * same length as b or exactly one longer. For example, "ace" and "bd" give "abcde", while
         * "a" and "bcd" throw IllegalArgumentException.
         */
        @JvmStatic
        fun interleave(a: String, b: String): String {
            if (a.length - b.length !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }
            // The capacity is exactly the final length, so the builder never grows.
            val sb = StringBuilder(a.length + b.length)
            for (i in a.indices) {
                sb.append(a[i])
                // This guard only skips a character on the last index, when a is one longer than
                // b.
                if (b.length > i) {
                    sb.append(b[i])
                }
            }
            return sb.toString()
        }

        /**
         * Runs only if the androidx.work database exists in the default database directory. In
         * that case it moves the database and its side files into noBackupFilesDir under the same
         * names.
         */
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val oldDbFile = context.getDatabasePath("androidx.work.workdb")
            if (oldDbFile.exists()) {
                val logger = sb.v.c()
                val tag = tb.o.a
                val oldDb = context.getDatabasePath("androidx.work.workdb")
                val newDb = File(context.noBackupFilesDir, "androidx.work.workdb")
                val suffixes = tb.o.b
                // Each side file of the database moves along with the database itself
                val fileMap = suffixes.associate { suffix ->
                    File(oldDb.path + suffix) to File(newDb.path + suffix)
                } + (oldDb to newDb)
                for ((oldFile, newFile) in fileMap) {
                    if (oldFile.exists()) {
                        // An existing destination file is logged as being overwritten before the
                        // rename is attempted.
                        if (newFile.exists()) {
                            sb.v.c().f(tb.o.a, "Over-writing contents of $newFile")
                        }
                        if (oldFile.renameTo(newFile)) {
                            oldFile.toString()
                            newFile.toString()
                        } else {
                            oldFile.toString()
                            newFile.toString()
                        }
                        val logger3 = sb.v.c()
                        val tag3 = tb.o.a
                    }
                }
            }
        }

        /**
         * Pumps the observable's events through a blocking queue on the calling thread. The
         * observer receives the disposable before the subscription starts. The loop ends when the
         * disposable is disposed, when jb0.j.b returns true for a value, or when the thread is
         * interrupted.
         */
        @JvmStatic
        fun blockingSubscribe(observable: ta0.l<Any?>, observer: ta0.r<Any?>) {
            val queue = LinkedBlockingQueue<Any>()
            val lambdaObserver = ab0.f(queue)
            observer.onSubscribe(lambdaObserver)
            observable.subscribe(lambdaObserver)
            while (true) {
                val state = lambdaObserver.get()
                val disposed = xa0.b_2.DISPOSED
                if (state == disposed) break
                // Polling first avoids a blocking take when a value is already waiting.
                var value = queue.poll()
                if (value == null) {
                    try {
                        value = queue.take()
                    } catch (e: InterruptedException) {
                        // On interruption the subscription is disposed before the error is passed
                        // on, so no more values are queued after onError.
                        lambdaObserver.dispose()
                        observer.onError(e)
                        return
                    }
                }
                if (lambdaObserver.get() == disposed ||
                    (observable === ab0.f.c || jb0.j.b(value, observer))
                ) return
            }
        }

        @JvmStatic
        fun subscribeWithCallbacks(
            observable: ta0.l<Any?>,
            onNext: wa0.f<Any?>,
            onError: wa0.f<Throwable>,
            onComplete: wa0.a_2
        ) {
            // Each callback is null-checked up front, so a missing one fails with its own message
            // before any subscription is made. The call then blocks the calling thread through
            // blockingSubscribe.
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(onNext, "onNext is null")
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(onError, "onError is null")
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(onComplete, "onComplete is null")
            blockingSubscribe(observable, ab0.l(onNext, onError, onComplete, ya0.d_2.d))
        }

        /**
         * Uses Kotlin's withDefault. Only getValue on a missing key calls transform, while get
         * still returns null for absent keys.
         */
        @JvmStatic
        fun wrapMapWithTransform(map: LinkedHashMap<Any, Any?>, transform: DefaultValueFactory): Map<Any, Any?> {
            return (map as Map<Any, Any?>).withDefault(transform)
        }
    }
}
