/*
 * Gathers log files for feedback from three places: a custom directory set in Diagnostics, a hysdk
 * folder under the app's external log directory, and the cached-id directory. It then offers
 * filters for such lists: removeDuplicates drops repeated paths, filterReadable drops unreadable
 * entries, and limitTotalSize trims a list to a byte budget. Only names, paths, existence and
 * sizes are inspected, never file contents.
 */
package app.info;

import app.hook.HookDispatcher;

import app.init.AppBootstrap;
import app.log.VerificationLogger;
import zennenix.Diagnostics;
import app.shared2.SharedResources;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.ads.h10_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import builders.BuilderAppender;

import callbacks.FlagSupplier;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import app.parcel.HashHelper;

import options.FeedbackOptions;

public abstract class FeedbackFiles {
    public static final Context appContext = SharedResources.rateLimiter.getContext();

    public static ArrayList getCustomLogFiles() {
        FeedbackOptions options = FeedbackHub.INSTANCE.config;
        // Returns null rather than an empty list when FeedbackHub has no options yet, so callers
        // can tell an uninitialised module from an empty directory.
        if (options == null) {
            return null;
        }
        List list = EmptyList.INSTANCE;
        VerificationLogger logger = AppBootstrap.log;
        try {
            String customLogPath = Diagnostics.customLogPath;
            logger.logRaw(4, "FeedbackCustomLogs invoked path=" + customLogPath);
            if (customLogPath != null && customLogPath.length() != 0) {
                File file = new File(customLogPath);
                ArrayList pathList = null;
                File[] files = file.listFiles();
                if (files != null) {
                    ArrayList nonEmptyFiles = new ArrayList();
                    for (File candidate : files) {
                        // Only direct, non-empty regular files count, and subdirectories are not
                        // searched. For example, a.log (120 bytes), empty.log (0 bytes) and a
                        // subfolder yield just a.log.
                        if (candidate.isFile() && candidate.length() > 0) {
                            nonEmptyFiles.add(candidate);
                        }
                    }
                    ArrayList paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonEmptyFiles, 10));
                    Iterator it = nonEmptyFiles.iterator();
                    while (it.hasNext()) {
                        paths.add(((File) it.next()).getAbsolutePath());
                    }
                    pathList = paths;
                }
                List found = pathList == null ? EmptyList.INSTANCE : pathList;
                logger.logRaw(4, "FeedbackCustomLogs count=" + found.size());
                list = found;
            }
        } catch (Throwable th) {
            // Any failure leaves list as the empty list it started with, so the method returns an
            // empty result instead of throwing.
            logger.logError("FeedbackCustomLogs error: " + th.getMessage());
        }
        ArrayList result = new ArrayList();
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            result.add(new File((String) it2.next()));
        }
        return result;
    }

    public static List getLogDirFiles() {
        File externalFilesDir = appContext.getExternalFilesDir("log");
        if (externalFilesDir == null) {
            return null;
        }
        String absolutePath = externalFilesDir.getAbsolutePath();
        File file = new File(absolutePath + "/hysdk");
        // Returns null when external storage, the hysdk folder or its listing is unavailable.
        // Otherwise it returns a fixed-size view of the array, which may include subdirectories.
        if (!file.exists()) {
            return null;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return null;
        }
        return Arrays.asList(files);
    }

    public static ArrayList collectLogFiles() {
        ArrayList result = new ArrayList();
        String cachedId = FeedbackUtils.getCachedId();
        FeedbackHub feedbackHub = FeedbackHub.INSTANCE;
        // getManager throws a RuntimeException if FeedbackHub has no manager, so this method needs
        // the hub to be initialised first.
        feedbackHub.getManager().getClass();
        String prefix = (String) HookDispatcher.createFeedbackConfig().logPrefix;
        feedbackHub.getManager().getClass();
        String suffix = (String) HookDispatcher.createFeedbackConfig().logSuffix;
        String logPath = HashHelper.appendAndBuild(BuilderAppender.startWith(cachedId), File.separator, "logs.xlog");
        // The logs.xlog path is added whether or not the file exists. It may appear a second time
        // if the directory scan below also matches it.
        result.add(new File(logPath));
        if (prefix == null) {
            prefix = "";
        }
        if (suffix == null) {
            suffix = "";
        }
        File[] files = new File(cachedId).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // A null prefix or suffix becomes an empty string, so if both are null every entry
                // matches. With prefix app_ and suffix .xlog, app_1.xlog and crash.dmp are kept
                // but notes.txt is not.
                if ((name.startsWith(prefix) && name.endsWith(suffix)) || name.endsWith(".dmp")) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    // Keeps the first file for each absolute path, comparing paths case-insensitively.
    public static ArrayList removeDuplicates(ArrayList files) {
        ArrayList unique = new ArrayList();
        for (int i = 0; i < files.size(); i++) {
            File file = (File) files.get(i);
            boolean seen = false;
            Iterator iterator = unique.iterator();
            while (iterator.hasNext()) {
                if (((File) iterator.next()).getAbsolutePath().equalsIgnoreCase(file.getAbsolutePath())) {
                    seen = true;
                    break;
                }
            }
            if (!seen) {
                unique.add(file);
            }
        }
        return unique;
    }

    public static ArrayList filterReadable(ArrayList files) {
        ArrayList readable = new ArrayList();
        for (int i = 0; i < files.size(); i++) {
            File file = (File) files.get(i);
            // Order is preserved, and a directory that exists and is readable also passes.
            if (file.exists() && file.canRead()) {
                readable.add(file);
            }
        }
        return readable;
    }

    public static ArrayList limitTotalSize(ArrayList files, long maxBytes, FlagSupplier callback) {
        long totalLength = 0;
        for (int i = 0; i < files.size(); i++) {
            totalLength += ((File) files.get(i)).length();
        }
        if (totalLength > maxBytes) {
            // An h10_2 carrying the callback and the full total is posted only when a callback is
            // given. The trimming below runs either way.
            if (callback == null) {
                Handler handler = MainThreadPoster.mainHandler;
            } else {
                MainThreadPoster.mainHandler.post(new h10_2(callback, totalLength, 3));
            }
        }
        // Keeps files in sorted order until the running size would exceed the limit.
        Collections.sort(files, new androidx.viewpager.widget.d_2(11));
        ArrayList kept = new ArrayList();
        long keptLength = 0;
        for (int i = 0; i < files.size(); i++) {
            File file = (File) files.get(i);
            keptLength += file.length();
            // Stops at the first file that would overflow, even if later files are smaller. With a
            // limit of 100 and sorted sizes 40, 50, 30, the sum reaches 120 at the third file, so
            // only two are kept.
            if (keptLength > maxBytes) {
                break;
            }
            kept.add(file);
        }
        return kept;
    }
}
