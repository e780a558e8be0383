/*
 * Collects log files for a feedback upload: getLogFiles gathers candidates from the user's log
 * directory, removeDuplicates and filterReadable narrow a list, and trimToLimit caps the total
 * size. listHysdkFiles separately lists the hysdk folder under the app's external log directory.
 * All of them read from the context captured when the class loads.
 */
package feedback;

import android.content.Context;
import android.os.Handler;

import app.hook.HookDispatcher;

import logging.LogHolder;

import text.StringUtils;

import upload.UploadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class LogFiles {
    /**
     * Read once at class load, so LogHolder.config must be ready before LogFiles is first used.
     */
    public static final Context appContext = LogHolder.config.getContext();

    /**
     * Returns null when external storage is unavailable, the folder is missing or listing fails;
     * otherwise a fixed-size list backed by the array.
     */
    public static List listHysdkFiles() {
        File outDir = appContext.getExternalFilesDir("log");
        if (outDir == null) {
            return null;
        }
        File hysdkDir = new File(outDir.getAbsolutePath() + "/hysdk");
        if (!hysdkDir.exists()) {
            return null;
        }
        File[] files = hysdkDir.listFiles();
        if (files == null) {
            return null;
        }
        List fileList = Arrays.asList(files);
        return fileList;
    }

    public static ArrayList getLogFiles() {
        ArrayList fileList = new ArrayList();
        // Throws while the feedback manager is unset.
        String userId = FeedbackUtils.getUserId();
        ExecutorHolder.INSTANCE.getFeedbackManager().getClass();
        String logPrefix = (String) HookDispatcher.createFeedbackConfig().logPrefix;
        ExecutorHolder.INSTANCE.getFeedbackManager().getClass();
        String logSuffix = (String) HookDispatcher.createFeedbackConfig().logSuffix;

        String xlogPath = androidx.activity.b.s(StringUtils.builderOf(userId), File.separator, "logs.xlog");
        // The xlog file is added before the scan whether or not it exists; filterReadable drops it
        // when absent.
        fileList.add(new File(xlogPath));

        // With an empty prefix and suffix, every name passes the check below, so all files in the
        // directory are taken.
        if (logPrefix == null) logPrefix = "";
        if (logSuffix == null) logSuffix = "";

        File logDir = new File(userId);
        // listFiles returns null when the path is not a directory or cannot be read; the list then
        // holds only the xlog entry.
        File[] logFiles = logDir.listFiles();
        if (logFiles != null) {
            for (File logFile : logFiles) {
                String fileName = logFile.getName();
                // .dmp files are kept even when they do not match the prefix and suffix.
                if ((fileName.startsWith(logPrefix) && fileName.endsWith(logSuffix)) || fileName.endsWith(".dmp")) {
                    fileList.add(logFile);
                }
            }
        }
        return fileList;
    }

    /**
     * Keeps the first occurrence of each path, comparing absolute paths case-insensitively; the
     * nested scan costs O(n²).
     */
    public static ArrayList removeDuplicates(ArrayList fileList) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < fileList.size(); i++) {
            File f = (File) fileList.get(i);
            Iterator itr = result.iterator();
            while (true) {
                if (itr.hasNext()) {
                    Object obj = itr.next();
                    File existing = (File) obj;
                    // No match yet, so the scan moves on; reaching the end of result adds f, and a
                    // match leaves it out.
                    if (!existing.getAbsolutePath().equalsIgnoreCase(f.getAbsolutePath())) {
                        continue;
                    }
                } else {
                    result.add(f);
                }
                break;
            }
        }
        return result;
    }

    /**
     * Keeps files that exist and are readable, in their original order.
     */
    public static ArrayList filterReadable(ArrayList fileList) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < fileList.size(); i++) {
            File f = (File) fileList.get(i);
            if (f.exists() && f.canRead()) {
                result.add(f);
            }
        }
        return result;
    }

    // Reports an oversized total to the callback, then keeps the sorted files that fit within maxSize.
    public static ArrayList trimToLimit(ArrayList fileList, long maxSize, UploadCallback callback) {
        long totalSize = 0;
        for (int i = 0; i < fileList.size(); i++) {
            File f = (File) fileList.get(i);
            // File.length() gives 0 for missing files, so they add nothing to the total.
            totalSize += f.length();
        }
        if (totalSize > maxSize) {
            if (callback == null) {
                Handler handler = MainThreadPoster.mainHandler;
            } else {
                // Kind 0 makes DeferredCall log the total on the main thread through the
                // callback's activity logger.
                MainThreadPoster.mainHandler.post(new DeferredCall(callback, totalSize, 0));
            }
        }
        // Sorts the caller's list in place, so the argument itself is reordered.
        Collections.sort(fileList, new androidx.constraintlayout.core.c_2(8));
        long currentSize = 0;
        ArrayList result = new ArrayList();
        for (int i = 0; i < fileList.size(); i++) {
            File f = (File) fileList.get(i);
            currentSize += f.length();
            // Stops at the first file that overflows, so smaller files after it are never tried:
            // with a limit of 100 and sizes 60, 50, 10 only the 60 is kept.
            if (currentSize <= maxSize) {
                result.add(f);
            } else {
                break;
            }
        }
        return result;
    }
}
