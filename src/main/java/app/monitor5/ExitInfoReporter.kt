/*
 * Builds and sends application-exit reports. init(context) fills a shared UserMeta from
 * BuglyContext and derives two upload URLs. reportExitCount then sends a JSON-only count event,
 * and reportExitInfo sends a detailed exit event, attaching a zipped exit file when one is given.
 * Both report methods wrap the event in a MetricListener tagged "ExitInfo", append
 * ReportUploader's query string to the chosen base URL, and hand it to uploadJson or uploadFile.
 * init must run first, because the report methods read the lateinit fields and base URLs it sets;
 * a Throwable in any of the three is caught and passed to s1_2.c, and one instance is shared
 * through getInstance.
 */
package app.monitor5

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.internal.ads.bb_2
import com.google.android.gms.internal.play_billing.s1_2
import fileinfo.MetricListener
import app.monitor.ZenneNix
import app.files.FileUtils
import app.monitor.ReportEndpoints
import app.AppUtils
import settings.AppConfig as UserMeta
import java.io.File
import org.json.JSONObject

class ExitInfoReporter {
    /**
     * Only init sets these lateinit fields. Reading one before init throws, which the report
     * methods' catch blocks absorb, so a report made that early is dropped.
     */
    lateinit var context: Context
    lateinit var reportInfo: UserMeta
    lateinit var appInfo: BuglyContext
    @JvmField
    var uploader: ReportUploader? = null
    @JvmField
    var fileUploadDir: String? = null
    @JvmField
    var jsonUploadDir: String? = null

    /**
     * Until init succeeds, both base URLs stay empty, so an upload URL would consist of the query
     * string alone.
     */
    init {
        this.uploader = null
        this.fileUploadDir = ""
        this.jsonUploadDir = ""
    }

    /**
     * Sends a small exit event whose attributes carry only type "normal" and the given count. It
     * always goes to the JSON endpoint, since no file is attached.
     */
    fun reportExitCount(exitCount: Int) {
        try {
            val attributes = AppUtils.buildAttributes(AppUtils.defaultKeys)
            attributes.put("type", "normal")
            attributes.put("count", exitCount)
            // A null from buildReportParams ends the call silently with nothing uploaded.
            val buildEventParams: JSONObject = AppUtils.buildReportParams(this.context, "exception", "application_exit", this.reportInfo) ?: return
            buildEventParams.put("Attributes", attributes)
            val metricListener = MetricListener(this.reportInfo.maxRecordCount, "ExitInfo", buildEventParams)
            val sb = StringBuilder()
            sb.append(this.jsonUploadDir)
            sb.append(ReportUploader.buildQueryString(metricListener))
            ReportUploader.uploadJson(metricListener, sb.toString(), null)
        } catch (th: Throwable) {
            s1_2.c(th)
        }
    }

    fun init(context: Context) {
        try {
            this.context = context
            this.reportInfo = UserMeta()
            this.appInfo = BuglyContext.getInstance(this.context)
            // If anything from here on throws, the remaining assignments are skipped and the
            // upload directories keep their empty values.
            this.reportInfo.maxRecordCount = this.appInfo.getMaxRecordCount()
            this.reportInfo.rdmUuid = this.appInfo.rdmUuid
            this.reportInfo.appKey = "unknow_app_key"
            val codec: bb_2 = Codec.instance
            this.reportInfo.appId = this.appInfo.appId
            this.reportInfo.appVersion = this.appInfo.versionName
            this.reportInfo.sharedPreferences = SpProvider.getInstance().getSharedPreferences(this.context, "VelleVel_SP", true)
            this.reportInfo.commonPreferences = SpProvider.getInstance().getSharedPreferences(this.context, "BUGLY_COMMON_VALUES", true)
            this.reportInfo.sdkVersion = this.appInfo.sdkVersion
            this.reportInfo.updateDeviceModel(this.appInfo.getDeviceModel())
            val cacheId = this.appInfo.getCachedId()
            this.reportInfo.uniqueId = cacheId
            this.reportInfo.metaValue = ZenneNix.getMetaValue()
            this.uploader = ReportUploader(this.context, this.appInfo.appId, false, 21)
            // Builds ROOT_DIR/v1/<appId>/upload-file. File.separator is "/" on Android, so for
            // appId "123" the path ends in "/v1/123/upload-file"; the JSON URL below differs only
            // in its last segment.
            val sb = StringBuilder()
            sb.append(ROOT_DIR)
            sb.append(File.separator)
            sb.append("v1")
            sb.append(File.separator)
            sb.append(BuglyContext.getInstance(this.context).appId)
            sb.append(File.separator)
            sb.append("upload-file")
            this.fileUploadDir = sb.toString()
            val sb2 = StringBuilder()
            sb2.append(ROOT_DIR)
            sb2.append(File.separator)
            sb2.append("v1")
            sb2.append(File.separator)
            sb2.append(BuglyContext.getInstance(this.context).appId)
            sb2.append(File.separator)
            sb2.append("upload-json")
            this.jsonUploadDir = sb2.toString()
        } catch (th: Throwable) {
            s1_2.c(th)
        }
    }

    /**
     * Sends one exit event. exitRecord names the directory for the zipped copy of the exit file.
     * The event goes to the file endpoint only when that zip was produced, otherwise to the JSON
     * endpoint.
     */
    fun reportExitInfo(exitInfo: AppExitInfo, exitRecord: String?) {
        try {
            // Zipping is skipped when either string is empty. A missing file or a failed zip also
            // yields null, and the report then falls back to JSON.
            var saveFile: File? = if (TextUtils.isEmpty(exitInfo.exitFilePath) || TextUtils.isEmpty(exitRecord)) null else zipExitFile(exitInfo.exitFilePath, exitRecord!!)
            val attributes = AppUtils.buildAttributes(AppUtils.defaultKeys)
            val dataObj = JSONObject()
            dataObj.put("process_id", exitInfo.processId)
            dataObj.put("process_name", exitInfo.processName)
            dataObj.put("exit_time", exitInfo.exitTime)
            dataObj.put("reason", exitInfo.reason)
            dataObj.put("description", exitInfo.description)
            dataObj.put("crash_identify", exitInfo.crashIdentify)
            dataObj.put("importance", exitInfo.importance)
            attributes.put("type", "exception")
            attributes.put("data", dataObj)
            attributes.put("stage", exitInfo.stage)
            if (exitInfo.bizExtendInfo != null) {
                // If JSONObject cannot be built from bizExtendInfo, the exception reaches the
                // catch and the whole report is dropped.
                attributes.put("biz_extend_info", JSONObject(exitInfo.bizExtendInfo))
            }
            val buildEventParams: JSONObject = AppUtils.buildReportParams(this.context, "exception", "application_exit", this.reportInfo) ?: return
            buildEventParams.put("Attributes", attributes)
            val metricListener = MetricListener(this.reportInfo.maxRecordCount, "ExitInfo", buildEventParams)
            if (saveFile != null) {
                // The early return keeps a report with an attachment from also being sent as plain
                // JSON.
                metricListener.addAttachment(saveFile.canonicalPath, true)
                val sb = StringBuilder()
                sb.append(this.fileUploadDir)
                sb.append(ReportUploader.buildQueryString(metricListener))
                ReportUploader.uploadFile(metricListener, sb.toString(), null)
                return
            }
            val sb2 = StringBuilder()
            sb2.append(this.jsonUploadDir)
            sb2.append(ReportUploader.buildQueryString(metricListener))
            ReportUploader.uploadJson(metricListener, sb2.toString(), null)
        } catch (th: Throwable) {
            s1_2.c(th)
        }
    }

    companion object {
        @JvmField
        val ROOT_DIR: String = ReportEndpoints.defaultUrl
        @JvmField
        @Volatile
        var instance: ExitInfoReporter? = null

        @JvmStatic
        fun zipExitFile(exitFilePath: String, exitRecord: String): File? {
            val file = File(exitFilePath)
            if (!file.exists()) {
                s1_2.b("Exit file do not exist.")
                return null
            }
            val exitFileName = file.name
            val paths = ArrayList<String>()
            paths.add(exitFilePath)
            val sb = StringBuilder()
            sb.append(exitRecord)
            sb.append(File.separator)
            sb.append(exitFileName)
            sb.append(".zip")
            val targetZipPath = sb.toString()
            val zipPath = if (FileUtils.streamHelper.zipFiles(targetZipPath, paths)) File(targetZipPath) else null
            // the source file is removed only once it has been zipped
            if (zipPath != null) FileUtils.streamHelper.deleteRecursive(file)
            return zipPath
        }

        @JvmStatic
        fun getInstance(): ExitInfoReporter? {
            if (instance == null) {
                synchronized(ExitInfoReporter::class.java) {
                    if (instance == null) {
                        instance = ExitInfoReporter()
                    }
                }
            }
            return instance
        }
    }
}
