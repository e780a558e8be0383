/*
 * Static helpers for the feedback code: hex encoding, quiet closing, Gson parsing, device, user
 * and version lookups, dumping system properties and zipping files. The version name and code are
 * cached in static fields, and a failed lookup is not cached, so the next call tries again.
 * getDeviceId and getUserId first call getFeedbackManager(), so they throw while the feedback
 * manager is unset.
 */
package feedback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;

import app.bootstrap2.AppBootstrap;
import app.hook.HookDispatcher;
import app.log.Logger2;
import app.monitor.TaggedValue;

import appconfig.ConfigHolder;

import com.google.gson.Gson;

import f6.WindowExtensionsLoader;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.jvm.internal.Intrinsics;
import logging.LogHolder;

import text.StringUtils;

public abstract class FeedbackUtils {
    public static final Gson GSON = new Gson();
    /**
     * An empty value means the name has not been loaded yet.
     */
    public static String cachedVersionName = "";
    /**
     * -1 means the code has not been loaded yet.
     */
    public static int cachedVersionCode = -1;

    /**
     * Emits two lowercase hex digits per byte. Adding 256 forces three digits so substring(1)
     * keeps the leading zero: 0x0A gives 10+256=266, "10a", then "0a". A null array gives "".
     */
    public static String bytesToHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data == null) return sb.toString();
        for (int j = 0; j < data.length; j++) {
            sb.append(Integer.toString((data[j] & 0xFF) + 256, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * Each IOException is swallowed so one failing close does not skip the remaining closeables;
     * null entries are ignored.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Any parse failure is logged with the raw input under the FeedbackManager tag and turned into
     * a null return.
     */
    public static Object fromJson(String jsonStr, Class clazz) {
        try {
            return GSON.fromJson(jsonStr, (Type) clazz);
        } catch (Exception e) {
            app.log.LogAdapter adapter = app.log.LogHolder.app;
            String msg = "parseFail:" + jsonStr;
            adapter.logPlainTag("FeedbackManager", msg);
            return null;
        }
    }

    public static String getDeviceId() {
        // The result is discarded; the call only throws if the feedback manager is not set.
        ExecutorHolder.INSTANCE.getFeedbackManager().getClass();
        try {
            Context ctx = AppBootstrap.getAppContext();
            String androidId = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
            // A null android_id makes this throw, which the catch turns into the fixed fallback
            // id.
            Intrinsics.checkNotNullExpressionValue(androidId, "getString(...)");
            return androidId;
        } catch (Exception e) {
            return "987654321";
        }
    }

    public static String getUserId() {
        ExecutorHolder.INSTANCE.getFeedbackManager().getClass();
        // The user id is the feedback config's log directory; LogFiles treats it as a directory
        // path.
        return (String) HookDispatcher.createFeedbackConfig().logDirectory;
    }

    /**
     * On a lookup failure this returns "1" and leaves the cache at -1, so a later call retries.
     */
    public static String getVersionCode() {
        if (cachedVersionCode != -1) {
            return androidx.activity.b.q(new StringBuilder(), cachedVersionCode, "");
        } else {
            ConfigHolder config = LogHolder.config;
            String pkgName = config.getApplication().getPackageName();
            int versionCode = 1;
            try {
                PackageInfo packageInfo = config.getApplication().getPackageManager().getPackageInfo(pkgName, 0);
                cachedVersionCode = packageInfo.versionCode;
                versionCode = packageInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "" + versionCode;
        }
    }

    /**
     * If the lookup fails or yields a null name, the cache stays empty and the next call retries.
     */
    public static String getVersionName() {
        if (!TextUtils.isEmpty(cachedVersionName)) {
            return cachedVersionName;
        } else {
            try {
                ConfigHolder config = LogHolder.config;
                String pkgName = config.getApplication().getPackageName();
                cachedVersionName = config.getApplication().getPackageManager().getPackageInfo(pkgName, 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return cachedVersionName;
        }
    }

    /**
     * Null, empty or unparsable input all yield 0.
     */
    public static long parseLong(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0L;
        }
        try {
            return Long.valueOf(str);
        } catch (Exception e) {
            return 0L;
        }
    }

    // Writes the output of getprop to build/build.prop in the external files dir.
    public static String dumpBuildProps(Context ctx) {
        // getExternalFilesDir returns null when shared storage is unavailable; that case and a
        // failed mkdirs both end in "".
        File logDir = ctx.getExternalFilesDir("build");
        if (logDir != null && (logDir.exists() || logDir.mkdirs())) {
            File propFile = new File(logDir + "/build.prop");
            // An old dump is removed first; if it cannot be deleted, the method returns "" rather
            // than write over it.
            if (propFile.exists() && !propFile.delete()) {
                return "";
            }
            InputStream inputStream = null;
            FileOutputStream fos = null;
            try {
                // Merging stderr into stdout lets one read loop drain the process without blocking
                // on a second stream.
                inputStream = new ProcessBuilder("/system/bin/getprop").redirectErrorStream(true).start().getInputStream();
                fos = new FileOutputStream(propFile);
                byte[] buf = new byte[32768];
                while (true) {
                    int len = inputStream.read(buf);
                    // read returns -1 at end of stream, which ends the copy.
                    if (len <= 0) break;
                    fos.write(buf, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Returned whenever the directory was usable, even if the copy above threw, so the
            // file may be partial or missing.
            return propFile.getAbsolutePath();
        }
        return "";
    }

    /**
     * Returns null for an empty list, a null path, a file that cannot be deleted or created, or
     * any error outside the per-file copy.
     */
    public static File zipFiles(ArrayList arrayList, String outputPath) {
        app.log.LogAdapter adapter = app.log.LogHolder.app;
        if (arrayList.size() <= 0 || outputPath == null) {
            return null;
        }
        try {
            String found = "zipPath = ".concat(outputPath);
            TaggedValue taggedValue = adapter.target;
            // The path is logged only when a logger target is set.
            if (taggedValue != null) {
                ((Logger2) taggedValue.value).log(3, StringUtils.concat("[", WindowExtensionsLoader.tagOf("feedback"), "] ", found));
            }
            File zipFile = new File(outputPath);
            if (zipFile.exists() && !zipFile.delete()) {
                String msg = "can not delete a exists file : ".concat(outputPath);
                adapter.logPlain(msg);
                return null;
            }
            boolean created = zipFile.createNewFile();
            if (!created) {
                String msg2 = "can not create a new zip file : ".concat(outputPath);
                adapter.logPlain(msg2);
                return null;
            }
            FileOutputStream fos = new FileOutputStream(outputPath);
            ZipOutputStream zos = new ZipOutputStream(fos);
            Iterator itr = arrayList.iterator();
            while (true) {
                // End of the list: finishing the zip and returning it. An exception while closing
                // falls to the outer catch and yields null. The extra closeQuietly after close()
                // has no further effect.
                if (!itr.hasNext()) {
                    try {
                        zos.closeEntry();
                        zos.close();
                    } finally {
                        closeQuietly(zos, fos);
                    }
                    return zipFile;
                }
                Object next = itr.next();
                File file = (File) next;
                // Null and missing files are skipped without a log line.
                if (file != null && file.exists()) {
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(file);
                        // Entries are named by file name only, so a second file with the same name
                        // makes putNextEntry throw a duplicate-entry ZipException; the catch below
                        // logs it and skips that file.
                        zos.putNextEntry(new ZipEntry(file.getName()));
                        byte[] buf = new byte[32768];
                        while (true) {
                            int len = fis.read(buf);
                            if (len <= 0) break;
                            zos.write(buf, 0, len);
                        }
                    } catch (Exception e) {
                        app.log.LogAdapter errAdapter = app.log.LogHolder.app;
                        String tag = "feedback";
                        String msg = "compress logs file error msg=" + e.toString();
                        errAdapter.logPlainTag(tag, msg);
                    } finally {
                        closeQuietly(fis);
                    }
                }
            }
        } catch (Exception e) {
            app.log.LogAdapter errAdapter = app.log.LogHolder.app;
            String tag = "feedback";
            String msg = "compress logs file error = " + e.getMessage();
            errAdapter.logPlainTag(tag, msg);
            return null;
        }
    }
}
