/*
 * Reports application exits to a remote endpoint. init must run first: it fills the AppConfig from
 * AppInfoProvider and the preference stores, and it builds the file and JSON upload paths.
 * reportExit then builds an exception payload from an ExitInfoData and zips its file when there is
 * one, while reportExitCount sends a plain count. Every public step catches any Throwable and logs
 * it through CrashLog, so a failure drops that report instead of reaching the caller.
 */
package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import app.AppUtils;
import crashlog.CrashLog;
import app.monitor.FileUtil;
import report.ExitReport;
import settings.AppConfig;
import storage.Storage;
import upload.UploadManager;
import util.StringUtils;

public final class CrashReporter {

    /**
     * Marked volatile so that the double-checked getInstance sees a fully built instance.
     */
    public static volatile CrashReporter instance;
    public static final String uploadRoot = ReportEndpoints.defaultUrl;
    public UploadManager fileStore;
    public String uploadFileDir;
    public String uploadJsonDir;
    public AppConfig beaconConfig;
    public AppInfoProvider dataSource;
    public Context context;

    /**
     * If a step fails part way through, the fields set so far keep their new values and the rest
     * keep their old ones, because the exception is only logged.
     */
    public final void init(Context ctx) {
        try {
            context = ctx;
            beaconConfig = new AppConfig();
            dataSource = AppInfoProvider.getInstance(context);

            AppConfig cfg = beaconConfig;
            cfg.productId = dataSource.getProductId();

            AppConfig cfg2 = beaconConfig;
            AppInfoProvider info = dataSource;
            cfg2.appVersion = info.appVersion;

            cfg2.appKey = "unknow_app_key";

            androidx.compose.ui.platform.n0_2 platform = PlatformHolder.platform;

            cfg2.appId = info.appId;

            cfg2.sdkVersion = info.sdkVersion;

            cfg2.prefs = PrefsProvider.getInstance().getSharedPreferences(context, "VelleVel_SP", true);

            AppConfig cfg7 = beaconConfig;
            cfg7.commonPrefs = PrefsProvider.getInstance().getSharedPreferences(context, "BUGLY_COMMON_VALUES", true);

            AppConfig cfg8 = beaconConfig;
            AppInfoProvider info4 = dataSource;
            cfg8.appName = info4.appName;

            cfg8.setUserId(info4.getUserId());

            AppConfig cfg10 = beaconConfig;
            String uid = dataSource.getUniqueId();
            cfg10.uniqueId = uid;

            AppConfig cfg11 = beaconConfig;
            String metaStr = ZenneNix.INSTANCE.getValue();
            cfg11.metaValue = metaStr;

            Context ctx2 = context;
            AppInfoProvider info6 = dataSource;
            String appKey = info6.appId;
            fileStore = new UploadManager(23, ctx2, appKey);

            String separator = File.separator;

            AppInfoProvider info8 = AppInfoProvider.getInstance(context);
            String appKey2 = info8.appId;

            // With Android's "/" separator and an app id of A1, this gives
            // uploadRoot/v1/A1/upload-file. The JSON path below differs only in its last segment.
            uploadFileDir = uploadRoot + separator + "v1" + separator + appKey2 + separator + "upload-file";

            AppInfoProvider info10 = AppInfoProvider.getInstance(context);
            String appKey3 = info10.appId;

            uploadJsonDir = uploadRoot + separator + "v1" + separator + appKey3 + separator + "upload-json";
        } catch (Throwable t) {
            CrashLog.logError(t);
        }
    }

    public final void reportExit(ExitInfoData exitInfo, String tmpPath) {
        try {
            File zipFile = null;
            // The file is zipped only when both the exit file path and tmpPath are non-empty.
            // Otherwise the report goes out as JSON only.
            if (!TextUtils.isEmpty(exitInfo.filePath) && !TextUtils.isEmpty(tmpPath)) {
                String path = exitInfo.filePath;
                zipFile = zipExitFile(path, tmpPath);
            }
            JSONObject data = new JSONObject();
            // attrs becomes the top-level Attributes object, and the exit details go into a nested
            // data object under it.
            JSONObject attrs = AppUtils.buildAttributes(AppUtils.defaultKeys);
            data.put("process_id", exitInfo.pid);
            data.put("process_name", exitInfo.processName);
            data.put("exit_time", exitInfo.exitTime);
            data.put("reason", exitInfo.reason);
            data.put("description", exitInfo.description);
            data.put("crash_identify", exitInfo.crashIdentify);
            data.put("importance", exitInfo.importance);

            attrs.put("type", "exception");
            attrs.put("data", data);
            attrs.put("stage", exitInfo.stage);

            if (exitInfo.bizExtendInfo != null) {
                attrs.put("biz_extend_info", new JSONObject(exitInfo.bizExtendInfo));
            }

            JSONObject dataParams = AppUtils.buildReportParams(context, "exception", "application_exit", beaconConfig);
            // When the common report parameters cannot be built, nothing is sent, and any zip
            // already made stays on disk.
            if (dataParams == null) {
                return;
            }
            dataParams.put("Attributes", attrs);

            AppConfig cfg = beaconConfig;
            ExitReport report = new ExitReport(cfg.productId, "ExitInfo", dataParams);
            // A zipped file goes to the upload-file path with the file attached. Otherwise the
            // upload-json path is used. Both paths end with the suffix that UploadManager derives
            // from the report.
            if (zipFile != null) {
                String canonical = zipFile.getCanonicalPath();
                report.addFile(canonical, true);
                String uploadPath = uploadFileDir + UploadManager.urlSuffix(report);

                UploadManager.uploadFile(report, uploadPath, null);
            } else {
                String uploadPath2 = uploadJsonDir + UploadManager.urlSuffix(report);

                UploadManager.uploadJson(report, uploadPath2, null);
            }
        } catch (Throwable t) {
            CrashLog.logError(t);
        }
    }

    public final void reportExitCount(int count) {
        try {
            // Uses the same envelope as reportExit, but with type normal and a count instead of
            // exit details or a file.
            JSONObject attrs = AppUtils.buildAttributes(AppUtils.defaultKeys);
            attrs.put("type", "normal");
            attrs.put("count", count);
            JSONObject dataParams = AppUtils.buildReportParams(context, "exception", "application_exit", beaconConfig);
            if (dataParams == null) {
                return;
            }
            dataParams.put("Attributes", attrs);
            AppConfig cfg = beaconConfig;
            ExitReport report = new ExitReport(cfg.productId, "ExitInfo", dataParams);
            String path = uploadJsonDir + UploadManager.urlSuffix(report);
            UploadManager.uploadJson(report, path, null);
        } catch (Throwable t) {
            CrashLog.logError(t);
        }
    }

    /**
     * Returns null when the source file is missing or when zipping fails. In both cases reportExit
     * falls back to a JSON-only report.
     */
    public static File zipExitFile(String filePath, String tmpPath) {
        File src = new File(filePath);
        boolean exists = src.exists();
        if (!exists) {
            CrashLog.log("Exit file do not exist.");
            return null;
        }
        String fileName = src.getName();
        ArrayList files = new ArrayList();
        files.add(filePath);
        String zipPath = com.tencent.beacon.pack.d_2.p(StringUtils.builderOf(tmpPath), File.separator, fileName, ".zip");
        FileUtil fileUtil = Storage.fileUtil;
        File zipFile = null;
        // zipFiles receives a list that holds only filePath.
        boolean zipped = FileUtil.zipFiles(zipPath, files);
        if (zipped) {
            zipFile = new File(zipPath);
            // The source is deleted only once it has been zipped.
            FileUtil.deleteRecursively(src);
        }
        return zipFile;
    }

    /**
     * Creating the instance does not call init, so callers must call init before reporting. Until
     * then both upload paths are empty strings.
     */
    public static CrashReporter getInstance() {
        // The check is repeated inside the lock, so only one instance is created.
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    CrashReporter inst = new CrashReporter();
                    inst.fileStore = null;
                    inst.uploadFileDir = "";
                    inst.uploadJsonDir = "";
                    instance = inst;
                }
            }
        }
        return instance;
    }
}
