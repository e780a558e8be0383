// Roles of MonitorHub that nothing builds or calls, set aside unchanged (out of the build).
package app.monitor4;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.platform.n2_2;
import androidx.core.view.r_2;
import androidx.customview.widget.FocusStrategy$CollectionAdapter;
import androidx.window.embedding.DividerAttributes$Companion$NO_DIVIDER$1;

import accessibility.AccessibilityNodeInfoCompat;

import a.AppUtils;

import arrays.ArraysKt;

import bugly.Monitors;

import clock.TimeSource;

import collection.SparseArrayCompat;

import com.bumptech.glide.h_2;
import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;
import com.dallevex.mtp.hyns.HyNSInnerConfig;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import consumers.ThrowableConsumer;

import digest.AppContextProvider;

import divider.DividerDefaults;

import engine.BatteryConfig;

import errors.UnhandledErrorException;

import executors.WrappedExecutor;

import fade.FadeModeEvaluator;
import fade.FadeModeResult;
import fade.TransitionUtils;

import filewalk.FileWalkDirection;

import kotlin.jvm.internal.Intrinsics;

import diag.report.DispatchLambda;

import logadapter.EventLogger;
import app.log.LogAdapter;

import logging.Logger2;

import app.log.LogHolder;


import looper.LooperHolder;

import app.monitor.CallFactory;
import app.monitor.PrefsProvider;
import app.monitor.TaggedValue;
import misc.TimeoutHeap;

import netutil.BoosterConfig;
import netutil.Platform;

import okconn.Connection;
import okconn.ConnectionPool;

import plugin.MonitorPlugin;

import pluginload.PluginFactory;

import pluginmeta.PluginConfig;

import procutil.IdGenerator;

import provide.InstanceProvider;

import push.PushListener;

import quantile.QuantileReportListener;

import sequences.EmptySequence;
import sequences.FilteringIterator;
import sequences.FilteringSequence;
import sequences.MappedSequence;
import sequences.Sequence;
import sequences.SequenceUtils;
import sequences.SessionState;

import strings.StringUtils;

import support.VersionPolicy;
import support.VersionSource;
import support.WatchdogThread;

import tags.TagUtils;

import tasks.ResultContinuation;
import tasks.Task;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import timeout.AsyncTimeout;

import userinfo.UserInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Implements many unrelated single-method interfaces; several methods act differently depending on
 * mode, so one instance is created per mode value.
 */
public final class MonitorHubRoles implements
        TimeSource, InstanceProvider, FadeModeEvaluator,
        PluginFactory, VersionPolicy, QuantileReportListener,
        ThrowableConsumer, FocusStrategy$CollectionAdapter,
        EventLogger, NSUserInfoApi, PushListener,
        ResultContinuation, CallFactory {

    public static MonitorHub instance;

    public final int mode;

    public MonitorHubRoles(int mode) {
        this.mode = mode;
    }

    /**
     * Sums the byte lengths of all regular files beneath dir, recursing into subdirectories.
     * Returns 0 when dir is not a directory or cannot be listed.
     */
    public static long directorySize(File dir) {
        long size = 0;
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        size += file.length();
                    } else {
                        MonitorHub hub = Monitors.hub;
                        size += directorySize(file);
                    }
                }
            }
        }
        return size;
    }

    /**
     * Because of operator precedence, createNewFile() is attempted whenever the parent check fails
     * or the file is missing, so an existing file with a usable parent is reused. The stream
     * truncates (append=false) and buffers 8192 bytes. Returns null on null path, failed creation
     * or IOException, which is logged.
     */
    private synchronized BufferedOutputStream openFileOutput(String path) {
        if (path == null) {
            return null;
        }
        try {
            File file = new File(path);
            File parentDir = file.getParentFile();
            if (parentDir != null && (parentDir.exists() || parentDir.mkdirs()) && file.exists()
                    || file.createNewFile()) {
                return new BufferedOutputStream(new FileOutputStream(path, false), 8192);
            }
            return null;
        } catch (IOException ex) {
            Logger2.L.error("VelleVel_common_FileUtil", LooperHolder.concat("write file ", path, " error. "), ex);
            return null;
        }
    }

    /**
     * Same behaviour as openFileOutput, but an IOException is only printed rather than sent to the
     * monitor logger.
     */
    private synchronized BufferedOutputStream openFileOutputQuiet(String path) {
        if (path == null) {
            return null;
        }
        try {
            File file = new File(path);
            File parentDir = file.getParentFile();
            if (parentDir != null && (parentDir.exists() || parentDir.mkdirs()) && file.exists()
                    || file.createNewFile()) {
                return new BufferedOutputStream(new FileOutputStream(path, false), 8192);
            }
            return null;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Resolves the per-process storage root once and caches it in Monitors.rootDir; later calls
     * return the cached value while it is non-empty. Order of fallbacks: a preset sdPath, then the
     * external files dir, then the private app dir.
     */
    public static String getBuglyDir() {
        if (Monitors.rootDir.length() == 0) {
            String buglyDir;
            if (!TextUtils.isEmpty(Monitors.sdPath)) {
                buglyDir = Monitors.sdPath;
            } else {
                File baseDir = null;
                try {
                    if (Monitors.context != null) {
                        baseDir = Monitors.context.getExternalFilesDir("/Tencent/VelleVel");
                    }

                    // A null result leaves sdPath null, which sends the next block to the private
                    // directory fallback.
                    Monitors.sdPath = (baseDir != null) ? baseDir.getAbsolutePath() : null;
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                try {
                    if (Monitors.sdPath == null) {
                        baseDir = null;
                        if (Monitors.context != null) {
                            baseDir = Monitors.context.getDir("Tencent_VelleVel", Context.MODE_PRIVATE);
                        }

                        Monitors.sdPath = (baseDir != null) ? baseDir.getAbsolutePath() : null;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                // If both lookups failed, sdPath is still null here and the path starts with the
                // text "null".
                StringBuilder moduleDir = new StringBuilder().append(Monitors.sdPath).append(File.separator);
                // The main process uses "main". Other processes use a hash of their name, or, when
                // the hash is null, the text after the first ':' (for example "app:push" gives
                // "push").
                String processName = "main";
                try {
                    if (Monitors.context != null && !IdGenerator.isMainProcess(Monitors.context)) {
                        String fullProcessName = IdGenerator.getProcessName();
                        byte[] nameBytes = fullProcessName.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(nameBytes, "this as java.lang.String).getBytes(charset)");
                        String hashed = AppContextProvider.hash(nameBytes);
                        if (hashed != null) {
                            processName = hashed;
                        } else if (StringsKt.contains(fullProcessName, ":", false)) {
                            String suffix = fullProcessName.substring(StringsKt.indexOf(fullProcessName, ":", 0, false) + 1);
                            Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
                            processName = suffix;
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                Monitors.sdPath = moduleDir.append(processName).toString();
                Logger2.L.logInfo(new String[]{"Bugly_FileUtil",
                        androidx.activity.b.w("Process: ", IdGenerator.getProcessName(), " ,SDPath: ")
                                .append(Monitors.sdPath).toString()});
                // Never caches null, so a failed resolution stores "" and is retried on the next
                // call.
                buglyDir = (Monitors.sdPath != null) ? Monitors.sdPath : "";
            }

            Monitors.rootDir = (buglyDir != null) ? buglyDir : "";
        }

        return Monitors.rootDir;
    }

    /**
     * Mirrors getBuglyDir but caches in e_2.d and takes its context from the Application held in
     * e_2.f_3. Failures are logged with stack traces instead of printed.
     */
    public static String getRootDir() {
        if (com.bumptech.glide.e_2.d.length() == 0) {
            String rootDir;
            if (!TextUtils.isEmpty(com.bumptech.glide.e_2.e)) {
                rootDir = com.bumptech.glide.e_2.e;
            } else {
                File sdCardFile = null;
                try {
                    Application app = com.bumptech.glide.e_2.f_3;
                    Context appContext;
                    if (app != null && (appContext = app.getApplicationContext()) != null) {
                        sdCardFile = appContext.getExternalFilesDir("/Tencent/VelleVel");
                    }

                    com.bumptech.glide.e_2.e = (sdCardFile != null) ? sdCardFile.getAbsolutePath() : null;
                } catch (Throwable t) {
                    Logger.L.errorWithStack("VelleVel_common_FileUtil", t);
                }

                try {
                    if (com.bumptech.glide.e_2.e == null) {
                        sdCardFile = null;
                        Application app = com.bumptech.glide.e_2.f_3;
                        Context appContext;
                        if (app != null && (appContext = app.getApplicationContext()) != null) {
                            sdCardFile = appContext.getDir("Tencent_VelleVel", Context.MODE_PRIVATE);
                        }

                        com.bumptech.glide.e_2.e = (sdCardFile != null) ? sdCardFile.getAbsolutePath() : null;
                    }
                } catch (Throwable t) {
                    Logger.L.errorWithStack("VelleVel_common_FileUtil", t);
                }

                StringBuilder sdCardPath = new StringBuilder().append(com.bumptech.glide.e_2.e).append(File.separator);
                String newRootDir = "main";
                try {
                    Application app = com.bumptech.glide.e_2.f_3;
                    if (app != null && !IdGenerator.isMainProcess(app)) {
                        String processName = IdGenerator.getProcessName();
                        byte[] nameBytes = processName.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(nameBytes, "this as java.lang.String).getBytes(charset)");
                        String hashed = AppContextProvider.hash(nameBytes);
                        if (hashed != null) {
                            newRootDir = hashed;
                        } else if (StringsKt.contains(processName, ":", false)) {
                            String suffix = processName.substring(StringsKt.indexOf(processName, ":", 0, false) + 1);
                            Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
                            newRootDir = suffix;
                        }
                    }
                } catch (Throwable t) {
                    Logger.L.errorWithStack("VelleVel_common_FileUtil", t);
                }

                com.bumptech.glide.e_2.e = sdCardPath.append(newRootDir).toString();
                Logger.L.logInfo(new String[]{"VelleVel_common_FileUtil",
                        androidx.activity.b.w("Process: ", IdGenerator.getProcessName(), " ,SDPath: ")
                                .append(com.bumptech.glide.e_2.e).toString()});
                // Stores "" rather than null so the next call can retry resolution.
                rootDir = (com.bumptech.glide.e_2.e != null) ? com.bumptech.glide.e_2.e : "";
            }

            com.bumptech.glide.e_2.d = (rootDir != null) ? rootDir : "";
        }

        return com.bumptech.glide.e_2.d;
    }

    /**
     * Returns a connection to the pool only when e() is false and a() is true. If c() is false the
     * socket is closed instead. A socket that cannot be untagged is closed and not pooled.
     */
    public static void recycleConnection(ConnectionPool pool, Connection connection) {
        pool.getClass();
        if (!connection.e() && connection.a()) {
            if (!connection.c()) {
                BoosterConfig.closeQuietly(connection.c);
            } else {
                try {
                    Platform.a.g(connection.c);
                } catch (SocketException ex) {
                    Platform platform = Platform.a;
                    String tagged = "Unable to untagSocket(): " + ex;
                    platform.getClass();
                    System.out.println(tagged);
                    BoosterConfig.closeQuietly(connection.c);
                    return;
                }

                // Under the pool lock the connection goes to the front of the idle deque and its
                // use count is bumped. The idle timestamp is recorded in nanoTime for later
                // eviction. Being pooled while f is set is rejected.
                synchronized (pool) {
                    pool.c.addFirst(connection);
                    ++connection.j;
                    if (connection.f != null) {
                        throw new IllegalStateException("spdyConnection != null");
                    }

                    connection.h = System.nanoTime();
                }

                // Runs the pool's cleanup task after every successful return.
                pool.d.execute(pool.e);
            }
        }
    }

    public static Object getOwner(Connection connection) {
        synchronized (connection.a) {
            return connection.k;
        }
    }

    /**
     * An owner can be set at most once; a second call throws. Nothing is set when e() is true.
     * Access to k is guarded by connection.a, the same lock getOwner uses.
     */
    public static void setOwner(Connection connection, BatteryConfig tag) {
        if (!connection.e()) {
            synchronized (connection.a) {
                if (connection.k != null) {
                    throw new IllegalStateException("Connection already has an owner!");
                } else {
                    connection.k = tag;
                }
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Expects to run while holding the lock behind condition k, since it awaits on it. It returns
     * the expired head node, or the sentinel i after an idle wait with nothing queued. It returns
     * null when the caller should loop again. Slot 1 is the heap head.
     */
    public static AsyncTimeout awaitSegment() throws InterruptedException {
        TimeoutHeap heap = AsyncTimeout.h;
        AsyncTimeout node = ((AsyncTimeout[]) heap.array)[1];
        if (node == null) {
            // Nothing is queued: wait for the idle timeout and hand back the head node if still idle.
            long startNanos = System.nanoTime();
            AsyncTimeout.k.await(AsyncTimeout.l, TimeUnit.MILLISECONDS);

            // The sentinel is returned only if the queue is still empty and the full idle period
            // really elapsed; a spurious or early wakeup yields null.
            if (((AsyncTimeout[]) heap.array)[1] == null && System.nanoTime() - startNanos >= AsyncTimeout.m) {
                return AsyncTimeout.i;
            }
            return null;
        }

        long waitNanos = node.g - System.nanoTime();

        // The first node hasn't timed out yet; wait for it and let the caller try again.
        if (waitNanos > 0L) {
            AsyncTimeout.k.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }

        // The first node has timed out. Remove it from the queue.
        heap.remove(node);
        // State 2 marks the node as timed out after removal from the heap.
        node.e = 2;

        return node;
    }

    /**
     * Lazily creates the sentinel node and starts a single daemon watchdog thread on first use.
     * The absolute expiry is then stored in g and the node is pushed into the heap.
     */
    public static final void scheduleTimeout(AsyncTimeout node, long timeoutNanos, boolean hasDeadline) {
        TimeoutHeap queue = AsyncTimeout.h;
        if (AsyncTimeout.i == null) {
            AsyncTimeout.i = new AsyncTimeout();
            Thread timeoutWatchdog = new WatchdogThread("Okio Watchdog");
            timeoutWatchdog.setDaemon(true);
            timeoutWatchdog.start();
        }
        long now = System.nanoTime();
        if (timeoutNanos != 0L && hasDeadline) {
            // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
            // Math.min() is undefined for absolute values, but meaningful for relative ones.
            node.g = Math.min(timeoutNanos, node.c() - now) + now;
        } else if (timeoutNanos != 0L) {
            node.g = now + timeoutNanos;
        } else {
            // A node with neither a timeout nor a deadline must not be scheduled.
            if (!hasDeadline) {
                throw new AssertionError();
            }
            node.g = node.c();
        }

        TimeoutHeap heap = AsyncTimeout.h;
        // The heap is 1-based, so size doubles as the index of the new slot. The array is doubled
        // when that index reaches its length, for example when the length is 8 and the size
        // reaches 8, before siftUp writes there.
        int size = heap.size + 1;
        heap.size = size;
        AsyncTimeout[] nodes = (AsyncTimeout[]) heap.array;

        if (size == nodes.length) {
            AsyncTimeout[] grown = new AsyncTimeout[size * 2];
            ArraysKt.R(0, 0, 14, nodes, grown);
            heap.array = grown;
        }
        heap.siftUp(size, node);

        // Wake the watchdog when the new node ends up first in the queue.
        if (node.f == 1) {
            AsyncTimeout.k.signal();
        }
    }

    /**
     * Mode 23 logs open failures through the monitor logger; every other mode only prints them.
     */
    public BufferedOutputStream openOutput(String outputPath) {
        BufferedOutputStream stream;
        switch (mode) {
            case 23:
                stream = this.openFileOutput(outputPath);
                break;
            default:
                stream = this.openFileOutputQuiet(outputPath);
                break;
        }

        return stream;
    }

    /**
     * Best-effort recursive delete: children first, then the directory itself. Every failure is
     * swallowed, so files may remain without any signal to the caller.
     */
    public static void deleteRecursively(File rootDir) {
        if (rootDir != null && rootDir.exists()) {
            if (rootDir.isFile()) {
                try {
                    rootDir.delete();
                } catch (Throwable t) {
                }

                return;
            }

            File[] listFiles = null;
            try {
                listFiles = rootDir.listFiles();
            } catch (Throwable t) {
            }

            if (listFiles != null) {
                for (File childFile : listFiles) {
                    deleteRecursively(childFile);
                }
            }
            try {
                rootDir.delete();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Same best-effort recursive delete as deleteRecursively.
     */
    public static void deleteFilesRecursively(File rootDir) {
        if (rootDir != null && rootDir.exists()) {
            if (rootDir.isFile()) {
                try {
                    rootDir.delete();
                } catch (Throwable t) {
                }

                return;
            }

            File[] listFiles = null;
            try {
                listFiles = rootDir.listFiles();
            } catch (Throwable t) {
            }

            if (listFiles != null) {
                for (File childFile : listFiles) {
                    MonitorHub hub = Monitors.hub;
                    deleteFilesRecursively(childFile);
                }
            }
            try {
                rootDir.delete();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Unlike the variants above, exceptions from delete propagate. Deletes contents depth-first
     * before removing dir; a non-directory argument is left untouched.
     */
    public static void deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    } else {
                        MonitorHub hub = Monitors.hub;
                        deleteDirectory(file);
                    }
                }
            }

            dir.delete();
        }
    }

    /**
     * Walks the tree top-down and deletes matching files last modified more than 259200000 ms ago
     * (3 × 24 × 3600 × 1000). All errors are logged, not thrown. An empty or missing path does
     * nothing.
     */
    public static void deleteOldFiles(String dirPath) {
        Intrinsics.checkNotNullParameter(dirPath, "dir");
        try {
            if (!TextUtils.isEmpty(dirPath) && new File(dirPath).exists()) {
                long now = System.currentTimeMillis();
                SessionState walk = new SessionState(2, new File(dirPath), FileWalkDirection.TOP_DOWN);
                FilteringSequence files = new FilteringSequence(walk, true, DispatchLambda.fileCheck);
                FilteringIterator logFileIterator = new FilteringIterator(files);

                while (logFileIterator.hasNext()) {
                    File file = (File) logFileIterator.next();
                    // Files older than three days are removed.
                    if (now - file.lastModified() > 259200000L) {
                        file.delete();
                    }
                }
            }
        } catch (Throwable t) {
            Logger2.L.errorWithStack("VelleVel_common_FileUtil", t);
        }
    }

    /**
     * Returns the filtered, mapped entries of dir as a list, or null when dir cannot be listed. An
     * empty directory gives an empty list.
     */
    public static List listDirFiles(String dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        File[] files = new File(dir).listFiles();
        if (files != null) {
            Sequence sequence = files.length == 0 ? EmptySequence.a : new n2_2(files, 2);
            FilteringSequence listed = new FilteringSequence(sequence, true, DispatchLambda.listedFileCheck);
            FilteringSequence entries = new FilteringSequence(listed, true, DispatchLambda.entryCheck);
            return SequenceUtils.toList(new MappedSequence(entries, DispatchLambda.pathMapper, 1));
        }
        return null;
    }

    @Override
    public Object get(Object collection, int index) {
        return (AccessibilityNodeInfoCompat) ((SparseArrayCompat) collection).g(index);
    }

    /**
     * Fetches the remote version with the flag set to true only when no local version exists
     * (local == 0). c is then 0 when both are 0, 1 when the remote is newer, and -1 otherwise. For
     * example, local 3 and remote 5 give c = 1, and local 5 and remote 5 give -1.
     */
    @Override
    public com.google.android.material.timepicker.i_2 selectModule(Context context, String moduleId, VersionSource versions) {
        com.google.android.material.timepicker.i_2 result = new com.google.android.material.timepicker.i_2();
        int version = versions.getLocalVersion(context, moduleId);
        result.a = version;
        if (result.a != 0) {
            version = versions.getRemoteVersion(context, moduleId, false);
            result.b = version;
        } else {
            version = versions.getRemoteVersion(context, moduleId, true);
            result.b = version;
        }

        if (result.a == 0) {
            if (version == 0) {
                result.c = 0;
            } else {
                result.c = 0 >= version ? -1 : 1;
            }
        } else {
            result.c = result.a >= version ? -1 : 1;
        }

        return result;
    }

    @Override
    public Task then(Object value) {
        Void result = (Void) value;
        return qh.e_2.v(Boolean.TRUE);
    }

    @Override
    public String toString() {
        switch (mode) {
            case 1:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    /**
     * Joins the lines with "\n" after each one, so non-empty output always ends in a newline. Read
     * errors are logged and the text read so far is returned. The reader is not closed here.
     */
    public static String readText(int bufferSize, InputStream input) {
        InputStreamReader streamReader = new InputStreamReader(input);
        StringBuffer buffer = new StringBuffer(1024);
        BufferedReader reader = new BufferedReader(streamReader, bufferSize);

        try {
            for (String line : (ArrayList<String>) h_2.B(reader)) {
                buffer.append(line);
                buffer.append("\n");
            }
        } catch (Throwable t) {
            Logger2.L.errorWithStack("VelleVel_common_FileUtil", t);
        }

        String text = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
        return text;
    }

    /**
     * Closes the reader on both success and failure. On failure the original throwable is rethrown
     * after f.i closes the reader.
     */
    public static String readStreamText(BufferedInputStream input) throws IOException {
        InputStreamReader reader = new InputStreamReader(input);
        String text;
        try {
            MonitorHub hub = Monitors.hub;
            text = readReader(reader, 8192);
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                com.bumptech.glide.f.i(reader, t);
            }
        }
        reader.close();
        return text;
    }

    public static String readValue(String key) {
        SharedPreferences sp = PrefsProvider.getInstance().getPrefs(AppUtils.getApplicationContext());
        String value = null;
        if (sp != null) {
            value = sp.getString(key, null);
        }

        Logger.L.logDebug("VelleVel_Privacy", StringUtils.concat("readValue, key: ", key, ", value: ", value));
        return value;
    }

    /**
     * Blank keys or values are skipped entirely and nothing is written. apply() persists
     * asynchronously.
     */
    public static void writeValue(String key, String value) {
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
            SharedPreferences sp = PrefsProvider.getInstance().getPrefs(AppUtils.getApplicationContext());
            if (sp != null) {
                sp.edit().putString(key, value).apply();
            }

            Logger.L.logDebug("VelleVel_Privacy", StringUtils.concat("writeValue, key: ", key, ", value: ", value));
        }
    }

    /**
     * A read failure is printed and rethrown after the reader is closed; on success the reader is
     * closed afterwards.
     */
    public static String readReader(InputStreamReader input, int bufferSize) throws IOException {
        StringBuffer buffer = new StringBuffer(1024);
        BufferedReader reader = new BufferedReader(input, bufferSize);

        try {
            for (String line : (ArrayList<String>) h_2.B(reader)) {
                buffer.append(line);
                buffer.append("\n");
            }
        } catch (Throwable t) {
            try {
                t.printStackTrace();
                throw t;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    com.bumptech.glide.f.i(reader, e);
                }
            }
        }
        reader.close();

        String text = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
        return text;
    }

    /**
     * Creates the output file and its parent directories if needed, then writes one entry per
     * existing input path, named by file name only. Two inputs with the same name will make
     * putNextEntry fail and the method return false. A null list closes the stream and returns
     * false, leaving an empty file behind.
     */
    public static boolean zipFiles(String outputPath, List inputFilePathList) {
        try {
            Intrinsics.checkNotNullParameter(outputPath, "outputPath");

            ZipOutputStream zipStream;
            try {
                File outputFile = new File(outputPath);
                MonitorHub hub = Monitors.hub;
                String filePath = outputFile.getAbsolutePath();
                if (filePath != null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        try {
                            File parentFile = file.getParentFile();
                            if (parentFile != null) {
                                if (parentFile.exists() || parentFile.mkdirs()) {
                                    file.createNewFile();
                                }
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
                zipStream = new ZipOutputStream(outputStream);
                if (inputFilePathList == null) {
                    zipStream.close();
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            try {
                ArrayList newList = new ArrayList();

                // Paths that do not exist are dropped before zipping, so they are skipped
                // silently.
                for (Object e : inputFilePathList) {
                    String filePath = (String) e;
                    if (new File(filePath).exists()) {
                        newList.add(e);
                    }
                }

                Iterator pathIterator = newList.iterator();

                while (pathIterator.hasNext()) {
                    String filePath = (String) pathIterator.next();
                    File file = new File(filePath);
                    ZipOutputStream entryStream = null;

                    if (zipStream instanceof ZipOutputStream) {
                        entryStream = zipStream;
                    }

                    if (entryStream != null) {
                        entryStream.putNextEntry(new ZipEntry(file.getName()));
                    }

                    FileInputStream inputStream = new FileInputStream(file);

                    try {
                        // Copies the file body into the current entry through a 20480-byte buffer;
                        // the input is closed via f.i if the copy throws.
                        com.bumptech.glide.e_2.n(inputStream, zipStream, 20480);
                    } catch (Throwable ex) {
                        try {
                            throw ex;
                        } finally {
                            com.bumptech.glide.f.i(inputStream, ex);
                        }
                    }

                    inputStream.close();
                    zipStream.flush();
                    entryStream = null;
                    if (zipStream instanceof ZipOutputStream) {
                        entryStream = zipStream;
                    }

                    if (entryStream != null) {
                        entryStream.closeEntry();
                    }
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } catch (Throwable rethrown) {
                    try {
                        com.bumptech.glide.f.i(zipStream, e);
                        throw rethrown;
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        return false;
                    }
                }
            }

            try {
                zipStream.close();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    @Override
    public int size(Object collection) {
        return ((SparseArrayCompat) collection).f();
    }

    @Override
    public void accept(Object throwable) {
        Throwable throwable1 = (Throwable) throwable;
        // A null throwable is reported as an UnhandledErrorException wrapping a
        // NullPointerException, so the handler always receives a cause.
        qh.e_2.H(new UnhandledErrorException(throwable1 != null ? throwable1.getMessage() : null, throwable1 == null ? new NullPointerException() : throwable1));
    }

    @Override
    public FadeModeResult evaluate(float ignoredHuePoint1, float hueDifference, float huePoint2) {
        int blueToRedValue = TransitionUtils.e(hueDifference, huePoint2, ignoredHuePoint1, 0, 255);
        return new FadeModeResult(255, blueToRedValue, true);
    }

    @Override
    public Object get() {
        return new WrappedExecutor(Executors.newSingleThreadExecutor());
    }

    @Override
    public void updateAppSrc(String appSrc) {
        LorvaVelWrapper.getInstance().updateAppSrc(appSrc);
    }

    @Override
    public void updateToken(String token) {
        LorvaVelWrapper.getInstance().updateToken(token);
    }

    @Override
    public void updateTokenType(int tokenType) {
        LorvaVelWrapper.getInstance().updateTokenType(tokenType);
    }

    @Override
    public void updateUid(long uid) {
        LorvaVelWrapper.getInstance().updateUid(uid);
    }

    @Override
    public void updateIsLogin(boolean isLogin) {
        LorvaVelWrapper.getInstance().updateIsLogin(isLogin);
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        userInfo.getClass();
        throw null;
    }

    /**
     * Any map value other than "0", including a missing key, enables the ns and lorvavel monitors.
     * trace.enableTrace == "1" forces both on and opens uid trace ids. The three detect values
     * keep their previous values when absent. A non-numeric value stops parsing at that key and is
     * logged, so later keys in that block are not applied. The map is always forwarded to
     * LorvaVelClient, even when empty.
     */
    @Override
    public void updateDynamicConfig(Map map) {
        HyNSInnerConfig hyNSConfigHelper = HyNSInnerConfig.getInstance();
        synchronized (hyNSConfigHelper) {
            if (map == null || map.isEmpty()) {
                LogHolder.app.logPlainTag("HyNSInnerConfig", "setDynamicConfig empty");
            } else {
                String nsString = (String) map.get("ns.ns_monitor_control_hyns");
                hyNSConfigHelper.nsMonitorEnabled = !"0".equals(nsString);
                String signalString = (String) map.get("ns.ns_monitor_control_lorvavel");
                hyNSConfigHelper.lorvaVelMonitorEnabled = !"0".equals(signalString);
                String openString = (String) map.get("ns.ns_monitor_control");
                boolean parseOpen = TextUtils.isEmpty(openString);
                if (!(parseOpen || "0".equals(openString))) {
                    boolean isFalse = "false".equals(openString);
                }

                String traceString = (String) map.get("trace.enableTrace");
                if ("1".equals(traceString)) {
                    hyNSConfigHelper.nsMonitorEnabled = true;
                    hyNSConfigHelper.lorvaVelMonitorEnabled = true;
                    hyNSConfigHelper.uidTraceIdOpen = true;
                } else {
                    hyNSConfigHelper.uidTraceIdOpen = false;
                }

                // Only the exact string "1" disables normal detection; absence enables it.
                hyNSConfigHelper.closeNormalDetect = (map.get("ns.normal_detect_disable") != null
                        && ((String) map.get("ns.normal_detect_disable")).equals("1"));
                if (map.get("ns.ns_monitor_uuid_api_new") != null) {
                    hyNSConfigHelper.uuidApiNew = !((String) map.get("ns.ns_monitor_uuid_api_new")).equals("0");
                }

                try {
                    if (map.get("ns.normal_detect_threshold") != null) {
                        hyNSConfigHelper.normalDetectThreshold = Integer.parseInt((String) map.get("ns.normal_detect_threshold"));
                    }

                    if (map.get("ns.normal_detect_frequency") != null) {
                        hyNSConfigHelper.normalDetectFrequency = Integer.parseInt((String) map.get("ns.normal_detect_frequency"));
                    }

                    if (map.get("ns.normal_detect_interval") != null) {
                        hyNSConfigHelper.normalDetectInterval = Integer.parseInt((String) map.get("ns.normal_detect_interval"));
                    }

                } catch (Exception exception) {
                    TaggedValue logger = LogHolder.app.target;
                    if (logger != null) {
                        ((Logger2) logger.value).log(4,
                                StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf("NetServiceHyNSInnerConfig"),
                                        "] It is not number. ", exception.toString()));
                    }
                }

                LogAdapter adapter = LogHolder.app;
                adapter.logInfoFormatted("NetServiceHyNSInnerConfig",
                        "set dy config enable_ns_mon=%s, ns_mon=%s, lorvavel_mon=%s, uidTraceIdOpen=%s, error_detect=%s, closeNormalDetect:%s n:%s/signal:%s/trace:%s, mUUIDApiNew:%s",
                        Boolean.TRUE, hyNSConfigHelper.nsMonitorEnabled,
                        hyNSConfigHelper.lorvaVelMonitorEnabled, hyNSConfigHelper.uidTraceIdOpen,
                        Boolean.FALSE, hyNSConfigHelper.closeNormalDetect,
                        nsString, signalString, traceString, hyNSConfigHelper.uuidApiNew);
            }
        }

        LorvaVelClient.getInstance().updateDynamicConfig(map);
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void onPush(byte[] data, r_2 message) {
        try {
            com.tencent.mars.xlog.Log.i("LorvaVelUserHeartBeat", "lorvavel cloud game heartbeat");
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    @Override
    public void logEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public void onReportBlocked(int reason) {
        Logger2.L.logDebug("VelleVel_MemoryQuantile", "reportQuantileEvent fail for blocked!");
    }

    @Override
    public void onReportSuccess(int resultCode, int extraCode) {
        Logger2.L.logDebug("VelleVel_MemoryQuantile", "reportQuantileEvent success!");
    }

    @Override
    public void onReportFailure(int errorCode, int detailCode, int extraCode, String errorMsg) {
        Logger2.L.logError("VelleVel_MemoryQuantile",
                androidx.activity.b.k(errorCode, "reportQuantileEvent fail! errorCode = ", ", errorMsg = ", errorMsg));
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static LinearGradient createLinearGradient(List colors) {
        // Offsets are packed with x in the high and y in the low 32 bits.
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32
                | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        return new LinearGradient(colors, null, start, end, 0);
    }

    public static final void checkDividerColor(int color) {
        DividerAttributes$Companion$NO_DIVIDER$1 noDivider = DividerDefaults.NO_DIVIDER;
        // Alpha must be exactly 0xFF; for example 0x80FF0000 is rejected.
        if (color >>> 24 != 255) {
            throw new IllegalArgumentException(("Divider color must be opaque. Got: " + Integer.toHexString(color)).toString());
        }
    }

    public static final void checkDividerWidth(int widthDp) {
        DividerAttributes$Companion$NO_DIVIDER$1 noDivider = DividerDefaults.NO_DIVIDER;
        // -1 stands for the system default width.
        if (widthDp != -1 && widthDp < 0) {
            throw new IllegalArgumentException(androidx.activity.b.i(widthDp,
                    "widthDp must be greater than or equal to 0 or WIDTH_SYSTEM_DEFAULT. Got: ").toString());
        }
    }

    @Override
    public void onReportCached() {
        Logger2.L.logDebug("VelleVel_MemoryQuantile", "reportQuantileEvent fail for cached!");
    }

    @Override
    public MonitorPlugin createPlugin(PluginConfig config) {
        // Tries a static getInstance() first. It falls back to the public no-arg constructor when
        // that method is missing, fails, or returns something other than a MonitorPlugin. An empty
        // entrance or an unloadable class yields null.
        String name = config.name;
        String path = config.entrance;
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        Class clazz;
        try {
            clazz = Class.forName(path);
        } catch (ClassNotFoundException e1) {
            Logger2.L.logInfo("VelleVel_manager", "can not find plugin {name: " + name + ", entrance: " + path + "}");
            return null;
        } catch (Throwable e) {
            Logger2.L.error("VelleVel_manager", "fail to register plugin {name: " + name + ", entrance: " + path + "}", e);
            return null;
        }

        MonitorPlugin plugin;
        try {
            Object singleton = clazz.getDeclaredMethod("getInstance").invoke(null);
            plugin = singleton instanceof MonitorPlugin ? (MonitorPlugin) singleton : null;
        } catch (Throwable e) {
            plugin = null;
        }
        if (plugin != null) {
            return plugin;
        }

        try {
            MonitorPlugin created = null;
            Constructor constructor = clazz.getConstructor();
            if (constructor != null) {
                // A class that is not a MonitorPlugin throws ClassCastException here, which is
                // logged and yields null.
                created = (MonitorPlugin) constructor.newInstance();
            }
            return created;
        } catch (Throwable e) {
            Logger2.L.error("VelleVel_manager", "fail to register plugin {name: " + name + ", entrance: " + path + "}", e);
            return null;
        }
    }

}
