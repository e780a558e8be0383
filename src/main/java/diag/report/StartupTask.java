/*
 * Runs one of four background jobs chosen by its type code, each using the stored context. Type 1
 * re-runs emulator detection when its throttle allows and stores the run time, confidence score
 * and reason in app preferences. Type 0 logs and records a version string in a shared-preferences
 * file when the stored value differs. Type 2 turns tab-separated crash-processing record files
 * into SlaData entries under a file lock and deletes each file once read. Any other code writes or
 * removes a version entry depending on whether CrashReporter has initialized.
 */
package diag.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bumptech.glide.h_2;
import com.tencent.tddiag.protocol.LoggerAdapter;

import vellevel.AppInfo;
import crash.ConfigManager;
import app.monitor5.SlaData;
import app.monitor.EmulatorFeatureParser;
import app.monitor.FileUtil;
import app.monitor.JsonFeatureParser;
import app.monitor.PoolHolder;
import app.monitor.SignalDispatcher;
import defaults.ErrorFormatter;
import crash.CrashReporter;
import jq.Log2;
import logging.LogLevel;
import config.MetricSettings;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class StartupTask implements Runnable {

    public final Context context;

    /**
     * Values 0, 1 and 2 select the jobs below; any other value runs the default branch.
     */
    public final int type;

    public StartupTask(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final void run() {

        switch (type) {
            case 1: {
                try {
                    Log2.info("Start to check emulator.");
                    // The default -1 marks that no run has happened yet, so the first run always
                    // proceeds.
                    long l = AppInfo.getInstance().prefs.getLong("emulator_modify_time", -1L);
                    // 0x5265c00 ms is 86,400,000; with a last run at l = 1,000,000,000 the check
                    // runs again once curTime reaches 1,259,200,000.
                    long curTime = System.currentTimeMillis();

                    // Re-run the emulator check at most every three days
                    if (l == -1L || curTime - 3L * 0x5265c00 >= l) {

                        // Only an EmulatorFeatureParser under this key replaces the model and file
                        // features; any other result leaves ConfigManager's features as they were
                        // before detect.
                        JsonFeatureParser cF = MetricSettings.INSTANCE.get("emulator");
                        if (cF instanceof EmulatorFeatureParser) {
                            EmulatorFeatureParser emF = (EmulatorFeatureParser) cF;
                            ConfigManager.applyFeatures(emF.modelFeatures, emF.fileFeatures);
                        }

                        // The score and reason saved below are read from ConfigManager's static
                        // fields after this call returns.
                        ConfigManager.detect(context);
                        AppInfo appInfo;
                        synchronized (AppInfo.class) {
                            appInfo = AppInfo.instance;
                        }
                        // The run time is saved before the results, so a failure while writing
                        // them still holds off the next run.
                        appInfo.prefs.edit().putLong("emulator_modify_time", curTime).apply();

                        AppInfo.getInstance().prefs.edit().putInt("emulator_confidence", ConfigManager.confidenceScore).apply();

                        app.monitor5.Codec.saveValue("emulator_reason", ConfigManager.emulatorReason.toString());

                        return;
                    }

                } catch (Throwable th) {
                    // Any exception in this job is printed and swallowed, so the runnable does not
                    // fail from it.
                    th.printStackTrace();
                }
            }
            break;
            case 0: {

                String appId = "0ca25ed71f";
                String sdkV = "0.4.11";
                SharedPreferences pref = context.getSharedPreferences("BuglySdkInfos", 0);

                // The log and write happen only when the stored value differs from the version
                // string, so a repeat run with the same value does nothing.
                if (!"0.4.11".equals(pref.getString("0ca25ed71f", null))) {
                    LoggerAdapter logger = DiagCore.loggerAdapter;
                    if (logger != null) {
                        logger.printDiagnoseLog("tddiag.core", "initBugly appid=" + appId + ", version=" + sdkV, null);
                    } else {
                        Log.i("tddiag.core", "initBugly appid=" + appId + ", version=" + sdkV);
                    }
                    pref.edit().putString("0ca25ed71f", "0.4.11").apply();
                }

                return;
            }
            case 2: {
                Context ctx = context;
                // Record files are read from a fixed directory under the app's files dir.
                String str2 = context.getFilesDir().getAbsolutePath() + File.separator + "bugly_crash_processing";
                // When the named lock cannot be taken the job only logs; the finally below
                // releases the lock only after it was taken.
                if (!FileUtil.tryLock(ctx, "processing_record_lock")) {
                    Log2.detail("Failed to lock file for uploading processing record.");
                } else {
                    try {

                    File file = new File(str2);
                    if (!file.exists()) {
                        // A missing directory is created, so a first run finds it empty and just
                        // logs that no file exists.
                        file.mkdir();
                    }

                    if (file.list().length > 0) {
                        SignalDispatcher instance = PoolHolder.pool;
                        Log2.info("Crash processing record dir path: %s", str2);

                        ArrayList<SlaData> fileRecs = new ArrayList<>();
                        // Each regular file is read whole, its lines parsed, and the file deleted
                        // even when reading failed, so a file is processed once.
                        for (File file2 : new File(str2).listFiles()) {
                            if (file2.isFile() && file2.exists()) {
                                Log2.log(LogLevel.INFO, "Crash processing record file exist, path: %s", file2.toString());
                                List<String> recsAsStrings = new ArrayList();
                                // Read errors are printed, and any lines read before the error are
                                // still parsed below.
                                try (InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file2));
                                     BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                                    while (true) {
                                        String snippet = bufferedReader.readLine();
                                        if (snippet == null) {
                                            break;
                                        }
                                        recsAsStrings.add(snippet);
                                    }

                                    bufferedReader.close();
                                    inputStreamReader.close();
                                } catch (FileNotFoundException exception) {
                                    exception.printStackTrace();
                                } catch (IOException exception) {
                                    exception.printStackTrace();
                                }

                                // Each record is a tab-separated line of 13 fields
                                for (String rec_row : recsAsStrings) {
                                    // split drops trailing empty strings, so a line whose last
                                    // fields are empty yields fewer than 13 parts and is rejected
                                    // like any other wrong count.
                                    String[] seq = rec_row.split("\t");
                                    SlaData crashRec = null;

                                    if (seq.length != 13) {
                                        Log2.warn("Not a valid crash processing record!");
                                        instance.reportInvalidCrash(rec_row);
                                    } else {

                                        // The first two fields must each be a single digit, e.g. 1
                                        // and 0; a value like 12 fails and the line is reported as
                                        // invalid.
                                        if (seq[0].length() == 1 && Character.isDigit(seq[0].charAt(0))) {
                                            if (seq[1].length() == 1 && Character.isDigit(seq[1].charAt(0))) {

                                                AppInfo appInfo = AppInfo.getInstance();
                                                long currentTimeMillis = System.currentTimeMillis();

                                                SimpleDateFormat smf;
                                                try {

                                                    // Parts map to query parameters in a fixed,
                                                    // non-sequential order: part 3 goes to param_7,
                                                    // parts 4 and 5 to param_2 and param_1, parts 6 to 9
                                                    // to param_3 to param_6, part 10 to param_10, then
                                                    // use_time and app_foreground.
                                                    StringBuilder aB =
                                                            new StringBuilder("&app_version=")
                                                            .append(appInfo.appVersion)
                                                            .append("&app_name=")
                                                            .append(appInfo.appName)
                                                            .append("&app_bundle_id=")
                                                            .append(appInfo.bundleId)
                                                            .append("&client_type=android&user_id=")
                                                            .append(appInfo.getUserId())
                                                            .append("&sdk_version=")
                                                            .append(appInfo.sdkVersion)
                                                            .append("&event_time=");
                                                    // The event time comes from the dispatcher's shared
                                                    // formatter applied to the processing time, not from
                                                    // any field of the record.
                                                    smf = (SimpleDateFormat) instance.first;
                                                    String dtFmt = smf.format(new Date(currentTimeMillis));

                                                    aB.append(dtFmt).append("&device_id=")
                                                            .append(appInfo.getDeviceId())
                                                            .append("&debug=")
                                                            .append(appInfo.debug ? 1 : 0)
                                                            .append("&event_code=BuglyCrashCatchEvent&cpu_arch=")
                                                            .append(appInfo.getCpuArch())
                                                            .append("&param_0=")
                                                            .append(seq[0])
                                                            .append("&event_result=")
                                                            .append(seq[1])
                                                            .append("&error_code=")
                                                            .append(seq[2])
                                                            .append("&param_7=")
                                                            .append(seq[3])
                                                            .append("&param_2=")
                                                            .append(seq[4])
                                                            .append("&param_1=")
                                                            .append(seq[5])
                                                            .append("&param_3=")
                                                            .append(seq[6])
                                                            .append("&param_4=")
                                                            .append(seq[7])
                                                            .append("&param_5=")
                                                            .append(seq[8])
                                                            .append("&param_6=")
                                                            .append(seq[9])
                                                            .append("&param_10=")
                                                            .append(seq[10])
                                                            .append("&use_time=")
                                                            .append(seq[11])
                                                            .append("&app_foreground=")
                                                            .append(seq[12]);
                                                    String str = aB.toString();

                                                    Log2.detail("Processing record: %s", str);

                                                    crashRec = new SlaData();
                                                    // The third field, also sent as error_code, becomes
                                                    // the record's uuid.
                                                    crashRec.uuid = seq[2];
                                                    crashRec.time = currentTimeMillis;
                                                    crashRec.data = str;
                                                } catch (Throwable throwable) {
                                                    // A failure while building, e.g. from app info or
                                                    // the formatter, drops only this line and reports it
                                                    // as invalid.
                                                    crashRec = null;
                                                    Log2.detail(ErrorFormatter.format("Crash processing record is invalid!", throwable));
                                                    instance.reportInvalidCrash(rec_row);
                                                }
                                            } else {
                                                Log2.warn("Not a valid crash processing record!");
                                                instance.reportInvalidCrash(rec_row);
                                            }
                                            if (crashRec != null) {
                                                fileRecs.add(crashRec);
                                            }

                                        } else {
                                            Log2.warn("Not a valid crash processing record!");
                                            instance.reportInvalidCrash(rec_row);
                                        }
                                    }
                                }
                                file2.delete();
                                Log2.log(LogLevel.INFO, "Delete crash processing record file: %s", file2.toString());
                            }
                        }

                        // Valid records from all files are saved in one call, and only when at
                        // least one line was valid.
                        if (!fileRecs.isEmpty()) {
                            SignalDispatcher.saveSlaRecords(fileRecs);
                            Log2.log(LogLevel.INFO, "Success save crash processing info.", new Object[0]);
                        }
                    } else {
                        Log2.info("No crash processing file exist.");
                    }
                    } finally {
                        // Unlocking in finally releases the lock even when parsing throws.
                        FileUtil.unlock(ctx, "processing_record_lock");
                    }
                }
            }
            break;
            // When CrashReporter is initialized the version entry is written with commit, which
            // blocks until stored; otherwise an existing entry is removed with the asynchronous
            // apply.
            default:

                Context ctx = this.context;
                try {
                    if (CrashReporter.initialized) {
                        SharedPreferences.Editor edito = ctx.getSharedPreferences("BuglySdkInfos", 0).edit();
                        edito.putString("b218ad913b", "4.11.0a");
                        edito.commit();
                        Log2.info("shared bugly inited success");
                    } else {

                        SharedPreferences pref = ctx.getSharedPreferences("BuglySdkInfos", 0);
                        if (pref.contains("b218ad913b")) {
                            SharedPreferences.Editor edit = pref.edit();
                            edit.remove("b218ad913b");
                            edit.apply();
                        }
                    }
                } catch (Exception exception2) {
                    // Preference errors are only logged and do not propagate.
                    Log2.info("shared bugly inited error " + exception2);
                }
        }
    }
}
