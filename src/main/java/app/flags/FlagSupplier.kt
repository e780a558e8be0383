/*
 * Serves typed configuration values, fixed parser and module answers, and a set of shared helpers
 * from one class. Each instance carries an integer id, and get() switches on that id to read a
 * Boolean, Long or Int from a pair of holder objects. The interface overrides return constants or
 * derive their results from their arguments. The companion holds the preset instances plus static
 * helpers: a form-encoded HTTP POST, a batch crash report built on that POST, shared-preference
 * string read and write, quiet closing, looper metric assembly, and showing the node selection
 * dialog with an impression event.
 */
package app.flags

import app.AppUtils
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Format
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.EventReporter
import ads.bridge.MultiBridgeAdapter
import com.bumptech.glide.f
import com.google.android.gms.internal.ads.b9_2
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.b7
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.c9_2
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.e8_2
import com.google.android.gms.internal.measurement.h7
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.x8_2
import com.google.android.gms.internal.measurement.y8
import com.google.android.gms.internal.measurement.z8_2
import com.google.android.gms.internal.play_billing.s1_2
import com.obsator.booster.ServiceGameInfo
import com.obsator.dialog.SelectNodeBottomDialog
import zennenix.MonitorConfig
import dynamite.ModuleSelection
import experiment.ExpTask
import fileinfo.MetricListener
import filter.Post
import booster.GameInfoParser
import loader.ModuleLoader
import loader.ModuleVersions
import logging.Logger2
import collections.MapUtils
import app.ipc2.ReportUtils
import monitor.FeatureFlags
import monitor.Mode
import app.monitor5.ZenneNix2
import app.monitor5.SpProvider
import node.ChannelViewHolder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import post.PostTask
import settings.Settings
import settings.SettingsParser
import text.AnalyticsTracker
import text.TextParser
import ui.ValueSupplier
import java.io.BufferedReader
import java.io.Closeable
import java.io.DataOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentSkipListMap

/**
 * The id is fixed at construction and only get() reads it; the other overrides behave the same for
 * every instance.
 */
class FlagSupplier(@JvmField val id: Int) : ValueSupplier, SettingsParser, AnalyticsTracker, PostTask, ModuleLoader, Post {

    /**
     * Each preset's id has its own branch in get(), except FLAG_19, which has none and falls to
     * the else branch along with any other unmatched id.
     */
    companion object {
        @JvmField
        val FLAG_5 = FlagSupplier(5)
        @JvmField
        val FLAG_6 = FlagSupplier(6)
        @JvmField
        val FLAG_7 = FlagSupplier(7)
        @JvmField
        val FLAG_8 = FlagSupplier(8)
        @JvmField
        val FLAG_9 = FlagSupplier(9)
        @JvmField
        val FLAG_10 = FlagSupplier(10)
        @JvmField
        val FLAG_11 = FlagSupplier(11)
        @JvmField
        val FLAG_12 = FlagSupplier(12)
        @JvmField
        val FLAG_13 = FlagSupplier(13)
        @JvmField
        val FLAG_14 = FlagSupplier(14)
        @JvmField
        val FLAG_15 = FlagSupplier(15)
        @JvmField
        val FLAG_16 = FlagSupplier(16)
        @JvmField
        val FLAG_17 = FlagSupplier(17)
        @JvmField
        val FLAG_18 = FlagSupplier(18)
        @JvmField
        val FLAG_19 = FlagSupplier(19)

        /**
         * Sends content as a form-encoded POST and returns the status code with the response body.
         * A failure is passed to s1_2.c and returns the exception message instead of a body. The
         * code stays -1 if the failure happens before a status arrives.
         */
        @JvmStatic
        fun postKv(
            content: String,
            headers: HashMap<String, String>
        ): Pair<Int, String?> {
            var connection: HttpURLConnection? = null
            var outputStream: DataOutputStream? = null
            var inputStream: InputStream? = null

            var responseCode = -1
            var responseMessage: String? = null

            try {
                val url = URL("https://h.trace.qq.com/kv")
                connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"

                // Set common parameters
                connection.doOutput = true
                connection.doInput = true
                connection.useCaches = false
                // The content type is set before the caller's headers, so a Content-Type entry in
                // the map replaces it, because setRequestProperty overwrites an existing key.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")

                if (!headers.isEmpty()) {
                    for ((key, value) in headers) {
                        connection.setRequestProperty(key, value)
                    }
                }

                // Set connection and read timeout
                connection.connectTimeout = 5 * 1000
                connection.readTimeout = 5 * 1000

                // doOutput and the timeouts must be set before this point; the connection rejects
                // changes once it is connected.
                connection.connect()

                val data = content.toByteArray(charset("UTF-8"))
                val dataOutputStream = DataOutputStream(connection.outputStream)
                // Only tracked while the body is written, so a failed write still gets closed
                outputStream = dataOutputStream
                dataOutputStream.write(data)
                dataOutputStream.flush()
                dataOutputStream.close()
                outputStream = null
                // The status is read only after the whole body has been sent and the stream
                // closed.
                responseCode = connection.responseCode
                inputStream =
                    if (responseCode >= 400) connection.errorStream else connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val sb = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                    sb.append("\r\n")
                }
                reader.close()
                responseMessage = sb.toString()
            } catch (e: Throwable) {
                try {
                    s1_2.c(e)
                    responseMessage = e.message
                } finally {
                    closeQuietly(outputStream)
                    closeQuietly(inputStream)
                    connection?.disconnect()
                }
                return Pair(responseCode, responseMessage)
            }
            closeQuietly(inputStream)
            connection?.disconnect()

            return Pair(responseCode, responseMessage)
        }

        @JvmStatic
        fun reportCrashAttaBatch(batchData: ArrayList<String>): Pair<Int, String?> {
            return try {
                val userMeta = ZenneNix2.userMeta
                if (!Mode.isEnabled("crash_atta_ratio")) {
                    Pair(200, "crash atta report disabled")
                } else {
                    val params = HashMap<String, String>()
                    params["Atta-Type"] = "batch-report"

                    val jsonBody = JSONObject()
                    jsonBody.put("attaid", "<atta-id>")
                        .put("token", "<atta-token>")
                        .put("type", "batch")
                        .put("version", "v1.0.0")

                    // Each batch string becomes one element of the datas array, in list order and
                    // unparsed.
                    val batchArr = JSONArray()
                    for (item in batchData) {
                        batchArr.put(item)
                    }
                    jsonBody.put("datas", batchArr)

                    postKv(jsonBody.toString(), params)
                }
            } catch (e: Throwable) {
                s1_2.c(e)
                Pair(-1, e.message)
            }
        }

        @JvmStatic
        fun readValue(key: String?): String? {
            // Yields null when the preferences object is unavailable or the key is absent. The
            // value read is logged at debug level in either case.
            val value =
                SpProvider.getInstance().getPrefs(s1_2.j())?.getString(key, null)
            Logger2.logger.d(
                "VelleVel_Privacy",
                "readValue, key: $key, value: $value"
            )
            return value
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null argument is a no-op. Close failures are passed to s1_2.c and never rethrown,
            // so cleanup after another error cannot replace that error.
            if (closeable == null) return
            try {
                closeable.close()
            } catch (e: Exception) {
                s1_2.c(e)
            }
        }

        @JvmStatic
        fun writeValue(key: String?, value: String?) {
            // A null or empty key or value writes nothing, so this cannot store an empty string
            // over an existing entry. apply() commits asynchronously.
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(key)) return
            SpProvider.getInstance().getPrefs(s1_2.j())?.edit()?.putString(key, value)
                ?.apply()
            Logger2.logger.d(
                "VelleVel_Privacy",
                "writeValue, key: $key, value: $value"
            )
        }

        @JvmStatic
        fun handler(): Handler {
            // The cast requires ExpTask.handler.value to be a non-null Handler; anything else
            // throws here.
            return ExpTask.handler.value as Handler
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildLooperMetric(
            launchID: String,
            processLaunchID: String,
            metricData: JSONObject?
        ): MetricListener {
            // Builds the report parameters for event type looper_metric, then adds both launch
            // ids, the attribute map and the metric body. Under org.json, putting a null
            // metricData removes the Body key rather than storing null.
            val attributes = AppUtils.buildAttributes(AppUtils.defaultKeys)
            val application = MonitorConfig.application
            val userMeta = MonitorConfig.userMeta
            val eventData = AppUtils.buildReportParams(application, "looper", "looper_metric", userMeta)
            eventData.put("launch_id", launchID)
            eventData.put("process_launch_id", processLaunchID)
            eventData.put("Attributes", attributes)
            eventData.put("Body", metricData)
            // The listener is keyed by the user's app id and the same event name used in the
            // parameters.
            return MetricListener(
                userMeta.appId,
                "looper_metric",
                eventData
            )
        }

        @JvmStatic
        fun showSelectNodeDialog(
            gameInfo: ServiceGameInfo,
            fullscreenManager: FragmentManager?,
            reason: ChannelViewHolder?
        ) {
            // Logged at level 4 before anything else, so the attempt is recorded even if showing
            // the dialog fails.
            SelectNodeBottomDialog.logger.log(
                4,
                "showDialog, package ${GameInfoParser.describeGame(gameInfo)}"
            )
            val dialog = SelectNodeBottomDialog()
            // The source is stored on the dialog before showing it, and the impression below reads
            // it back from the dialog.
            dialog.source = reason
            val args = Bundle()
            args.putParcelable("server_game_info", gameInfo)
            // The dialog is always opened with no previous start source and without forcing a new
            // node connection.
            args.putParcelable("last_start_source", null)
            args.putBoolean("force_connect_new_node", false)
            dialog.setArguments(args)
            // Failures in show are passed to s1_2.c, and no impression is reported for them.
            try {
                // A null manager throws here and is caught with any other exception, so the method
                // returns without reporting an impression.
                dialog.show(fullscreenManager!!, "SelectNodeBottomDialog")
            } catch (e: Exception) {
                s1_2.c(e)
                return
            }
            val params = f.A(
                "cut-server",
                DialogTags.pop,
                EventAction.imp,
                when (dialog.source) {
                    null -> BannerSource.none
                    ChannelViewHolder.BOOSTER -> BannerSource.booster
                    ChannelViewHolder.RECOMMEND -> BannerSource.recommend
                    ChannelViewHolder.DETAIL -> BannerSource.detail
                },
                ""
            )
            // If gameInfo is null, the toString call on the null package name sends the literal
            // text "null" as package_name.
            EventReporter.report(
                "dt_imp/cut_server/pop",
                MapUtils.plus(
                    params,
                    MapUtils.mapOf(
                        kotlin.Pair("package_name", dialog.gameInfo?.packageName.toString()),
                        kotlin.Pair("pop_type", "oversea_gp_booster_cut_server"),
                        kotlin.Pair("scene", "9002")
                    )
                )
            )
        }
    }


    /**
     * Returns the constant 1 for every format, including null.
     */
    override fun getCueBehavior(fname: Format?): Int {
        return 1
    }

    /**
     * Always throws, matching supportsFormat, which accepts no format.
     */
    override fun create(form: Format?): TextParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    /**
     * Prefers the remote version; the local version is only queried when the remote one is 0. For
     * example, remote 3 gives selection 1. Remote 0 with local 2 gives selection -1. Both 0 leaves
     * the selection as ModuleSelection was constructed.
     */
    override fun select(
        serverSync: Context?,
        syncProtocol: String?,
        config: ModuleVersions
    ): ModuleSelection {
        val result = ModuleSelection()
        result.remoteVersion = config.remoteVersion(
            serverSync,
            syncProtocol,
            true
        )
        if (result.remoteVersion != 0) {
            result.selection = 1
        } else {
            // Only checked when no remote version is available
            result.localVersion = config.localVersion(
                serverSync,
                syncProtocol
            )
            if (result.localVersion != 0) {
                result.selection = -1
            }
        }
        return result
    }

    override fun supportsFormat(fname: Format?): Boolean {
        return false
    }

    @Throws(JSONException::class)
    override fun parse(
        jsonSubDirectories: MultiBridgeAdapter?,
        projectConfig: JSONObject
    ): Settings {
        // Every key read with opt falls back to its default: version 0, cache 3600 seconds, upload
        // rate 10.0 per minute, backoff base 1.2, step 60 seconds.
        val settingsVersion = projectConfig.optInt("settings_version", 0)
        val cacheDuration = projectConfig.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute =
            projectConfig.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = projectConfig.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
            projectConfig.optInt("on_demand_backoff_step_duration_seconds", 60)
        // A missing session object gives the same result as an empty one: the event limit defaults
        // to 8, with 15 as the fixed second argument.
        val sessionObject =
            if (projectConfig.has("session")) {
                val session = projectConfig.getJSONObject("session")
                val maxCustomExceptionEvents = session.optInt("max_custom_exception_events", 8)
                b9_2(maxCustomExceptionEvents, 15)
            } else {
                val session = JSONObject()
                val maxCustomExceptionEvents = session.optInt("max_custom_exception_events", 8)
                b9_2(maxCustomExceptionEvents, 15)
            }
        // features is required; if it is absent, getJSONObject throws JSONException out of parse.
        val featuresObject = projectConfig.getJSONObject("features")
        val flags = FeatureFlags(
            featuresObject.optBoolean("collect_reports", true),
            featuresObject.optBoolean("collect_anrs", false),
            featuresObject.optBoolean("collect_build_ids", false)
        )
        // An explicit expires_at is used as given. Otherwise the cache duration in seconds becomes
        // milliseconds past now, so the 3600 default expires 3,600,000 ms from the call.
        val expiresAt =
            if (projectConfig.has("expires_at")) {
                projectConfig.optLong("expires_at")
            } else {
                cacheDuration * 1000L + System.currentTimeMillis()
            }
        return Settings(
            expiresAt,
            sessionObject,
            flags,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    /**
     * Each call returns a new, empty concurrent sorted map; no instance is shared between callers.
     */
    override fun construct(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    /**
     * Accepts every message, including null.
     */
    override fun test(msg: Any?): Boolean {
        return true
    }

    /**
     * Each branch first touches one holder, discarding the result, then returns the value read
     * from a second holder cast to its type. Branches 16, 15 and 7 narrow the Long with toInt,
     * which keeps only the low 32 bits, so 4294967297 becomes 1.
     */
    override fun get(): Any {
        val value: Any = when (id) {
            18 -> {
                o8_2.c.get()
                q8_2.e.b() as Boolean
            }

            17 -> {
                // The cast result is not used, but a value of a different type still throws
                // ClassCastException before the flag is read.
                a9_2.c.b.b as com.google.android.gms.internal.measurement.b9_2
                c9_2.a.b() as Boolean
            }

            16 -> {
                b7.c.get()
                (d7_2.i0.b() as Long).toInt()
            }

            15 -> {
                b7.c.get()
                (d7_2.X.b() as Long).toInt()
            }

            14 -> {
                b7.c.get()
                d7_2.j.b() as Long
            }

            13 -> {
                b7.c.get()
                d7_2.d0.b() as Long
            }

            12 -> {
                l8_2.c.get()
                n8_2.e.b() as Long
            }

            11 -> {
                b7.c.get()
                d7_2.m.b() as Long
            }

            10 -> {
                b7.c.get()
                d7_2.y.b() as Long
            }

            9 -> {
                b7.c.get()
                d7_2.I.b() as Long
            }

            8 -> {
                b7.c.get()
                d7_2.J.b() as Long
            }

            7 -> {
                b7.c.get()
                (d7_2.r.b() as Long).toInt()
            }

            6 -> {
                x8_2.c.b.b as y8
                z8_2.a.b() as Boolean
            }

            5 -> {
                h7.c.b.b as i7_2
                j7_2.a.b() as Boolean
            }

            else -> {
                c8_2.c.b.b as d8_2
                e8_2.a.b() as Boolean
            }
        }
        return value
    }
}
