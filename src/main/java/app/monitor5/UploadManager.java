/*
 * Gathers several unrelated roles into one class: the int kind, fixed by the constructor used,
 * decides what the two untyped fields primary and secondary hold. The roles include a SQLite cache
 * of metric rows, upload of exit reports as JSON or multipart file with per-request key headers, a
 * single-pass HTTP POST helper, a client for a bound device-id Binder service, and a grouped
 * linked map of pooled keys. Others adapt scroll animation, Lottie frames, window insets, loaders,
 * Adjust callbacks and crash-report tasks. Each method casts primary and secondary to the types
 * its role expects, so calling it on an instance built for another kind fails with
 * ClassCastException or NullPointerException. The database methods are synchronized on the
 * instance, so one cache instance serializes its own reads and writes.
 */
package app.monitor5;

import app.ui.delegates.SuspendBlock;

import android.animation.Animator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.foundation.AbstractClickableNode;
import androidx.compose.foundation.lazy.layout.r0_2;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.unit.Density;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.a2_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.m0_2;
import androidx.loader.app.LoaderManagerImpl$LoaderInfo;

import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;
import com.adjust.sdk.webbridge.AdjustBridgeInstance;
import com.adjust.sdk.webbridge.AdjustBridgeUtil;
import com.airbnb.lottie.f0_2;
import com.bumptech.glide.h_2;
import com.chad.library.adapter4.BaseNodeAdapter;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.y6_2;

import da.BaseRecord;

import app.AppUtils;
import app.config.NodeConfig;
import app.monitor.AccelerateSession;
import app.monitor.LaunchDrawListener;
import app.monitor.LaunchRecord;
import app.monitor.MessageBuilder;
import app.monitor.MonitorContext;
import app.monitor.NetworkTypes;
import app.monitor.ReportEndpoints;
import app.monitor.ServiceBinder;
import app.monitor.SignalDispatcher;
import app.monitor.UploadCallback;
import app.monitor.UploadStats;
import app.monitor2.ReportPrefs;
import app.monitor4.MonitorHub;
import app.shape.IntValue;
import cacheentry.CacheEntry;
import cacheentry.DatabaseHelper;
import co.ValueProvider;
import deviceid.DeviceIdProvider;
import deviceid.DeviceidInterface;
import deviceid.DeviceidInterfaceProxy;
import deviceid.TaskUtils;
import app.tracking.StringConcat;
import fm.ConfigManager;
import gn.RxSource;
import gn.Scheduler;
import gp.CancellableJob;
import gp.CoroutineBuilders;
import gp.ErrorHolder;
import gp.StandaloneJob;
import ia.EventConfig;
import ia.EventQueue;
import ia.EventStore;
import b3.IdGenerator;
import io.reactivex.Observable;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import jn.RxFunction;
import jq.Log2;
import ln.ObjectChecks;
import n1.SnapshotBase;
import n1.SnapshotHelper;
import ne.StringUtils;
import logging.LogLevel;
import logging.Logger2;
import qb.Task;
import qb.TaskContinuation;
import regex.Charsets;
import rk.ExitReport;
import rk.ReportHeader;
import sd.CrashHandlerCore;
import sd.CrashReportTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vo.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager implements OnApplyWindowInsetsListener, OnSessionTrackingSucceededListener, BaseRecord, DeviceIdProvider, RxFunction, TaskContinuation {
    /**
     * Lazily created by getInstance with double-checked locking; volatile makes the fully
     * constructed object visible to threads that skip the synchronized block.
     */
    public static volatile UploadManager instance;

    public static final long RETENTION_PERIOD_MS = 1296000000L;

    public static volatile UploadManager monitorInstance;
    public static UploadManager currentInstance;

    /**
     * Role selector set once by each constructor. The int constructor branches on 1, 4, 18 and 25,
     * and any other value gets two queues; toString branches on 6, 7, 18 and 24.
     */
    public final int kind;
    /**
     * Role-dependent payload, for example the DatabaseHelper for kind 3, the sentinel head
     * MapEntry for kind 18, the MessageBuilder after init, the Executor for kind 22, or the
     * Context that postRequest reads.
     */
    public Object primary;
    /**
     * Second role-dependent slot, for example the Context for kind 3, the key-to-entry HashMap for
     * kind 18 or the AnimationState for kind 1. postRequest overwrites it with the response
     * headers after an HTTP 200.
     */
    public Object secondary;

    /**
     * Stores the two objects in argument order, for roles whose fields the caller supplies
     * directly.
     */
    public UploadManager(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Stores the arguments in reverse order, obj into secondary and obj2 into primary; the boolean
     * only selects this overload.
     */
    public UploadManager(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Sets only kind and leaves both fields null, for roles whose fields are filled later, as init
     * does for the device-id client.
     */
    public UploadManager(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Prefills the fields for the kinds that need fresh containers. Kind 0, which getInstance
     * uses, falls to the default branch and gets two ConcurrentLinkedQueue instances.
     */
    public UploadManager(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                SignalDispatcher converter = o.FloatConverters.FLOAT_CONVERTER;
                Float initialValue = Float.valueOf(0.0f);
                // Starting state for applyScrollDelta: value 0f, its vector form from the
                // converter, both timestamps Long.MIN_VALUE and the final flag false. primary
                // stays null until the first job is launched.
                this.secondary = new AnimationState<>(converter, initialValue, (o.AnimVector) ((Function1) converter.convertToVector).invoke(initialValue), Long.MIN_VALUE, Long.MIN_VALUE, false);
                return;
            case 4:
                // Both maps are TreeMaps keyed by Integer, so applyTrackers runs their entries in
                // ascending key order.
                this.primary = new TreeMap();
                this.secondary = new TreeMap();
                return;
            case 18:
                // Sentinel head of the circular doubly linked list that addToList, removeLast,
                // evictOldest and toString walk; the HashMap maps each key to its list entry.
                this.primary = new p8.MapEntry(null);
                this.secondary = new HashMap();
                return;
            case 25:
                // Single FrameInfo that configure overwrites on every call.
                this.primary = new v7.FrameInfo();
                this.secondary = null;
                return;
            default:
                this.primary = new ConcurrentLinkedQueue();
                this.secondary = new ConcurrentLinkedQueue();
                return;
        }
    }

    /**
     * The Animation and Animator variants share kind 2 and keep exactly one of the two fields
     * non-null.
     */
    public UploadManager(Animation animation) {
        this.kind = 2;
        this.primary = animation;
        this.secondary = null;
    }

    public UploadManager(Animator animator) {
        this.kind = 2;
        this.primary = null;
        this.secondary = animator;
    }

    /**
     * Chooses the cache database from the current process name. It tries sources in turn until one
     * gives a non-empty string: the static field d_2.c, Application.getProcessName,
     * ActivityThread.currentProcessName, /proc/<pid>/cmdline, and the running-process list from
     * ActivityManager. Each source's result is written back to d_2.c before the next source is
     * tried, even when it is null, so a later success replaces an earlier miss.
     */
    public UploadManager(Context context) {
        String str;
        this.kind = 3;
        this.secondary = context;
        String str2 = com.bumptech.glide.d_2.c;
        // Once any earlier construction has stored a non-empty name, later constructions skip
        // every lookup.
        if (str2 != null && str2.length() > 0) {
            str = com.bumptech.glide.d_2.c;
        } else {
            String str3 = null;
            // Application.getProcessName exists from API 28, so older devices go straight to the
            // next source; the reflective call passes null as receiver because the method is
            // static.
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    str3 = (String) Application.class.getDeclaredMethod("getProcessName", new Class[0]).invoke(null, new Object[0]);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            com.bumptech.glide.d_2.c = str3;
            if (str3 != null && str3.length() > 0) {
                str = com.bumptech.glide.d_2.c;
            } else {
                String str4 = null;
                try {
                    // The class is loaded without initialization from the Application class
                    // loader. setAccessible lets the reflective call through regardless of access,
                    // and a non-String result leaves str4 null.
                    Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
                    declaredMethod.setAccessible(true);
                    Object invoke = declaredMethod.invoke(null, new Object[0]);
                    if (invoke instanceof String) {
                        str4 = (String) invoke;
                    }
                } catch (Throwable unused) {
                }
                com.bumptech.glide.d_2.c = str4;
                if (str4 != null && str4.length() > 0) {
                    str = com.bumptech.glide.d_2.c;
                } else {
                    String str5 = null;
                    BufferedReader bufferedReader = null;
                    try {
                        bufferedReader = new BufferedReader(new FileReader(new File("/proc/" + android.os.Process.myPid() + "/cmdline")));
                        // If the file is empty, readLine returns null and trim throws; the catch
                        // turns that into a null result.
                        str5 = bufferedReader.readLine().trim();
                    } catch (Throwable unused2) {
                    }
                    // Closed outside the try, so the reader is released whether or not reading
                    // succeeded; close failures are ignored.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Throwable unused3) {
                        }
                    }
                    com.bumptech.glide.d_2.c = str5;
                    if (str5 != null && str5.length() > 0) {
                        str = com.bumptech.glide.d_2.c;
                    } else {
                        // Last resort: scans running processes for this pid and stops at the first
                        // match. If no entry matches or the matching name is empty, the name stays
                        // "null_name", which has no colon and so selects the shared database.
                        str = "null_name";
                        try {
                            int myPid = android.os.Process.myPid();
                            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                            if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
                                Iterator<ActivityManager.RunningAppProcessInfo> it = activityManager.getRunningAppProcesses().iterator();
                                while (it.hasNext()) {
                                    ActivityManager.RunningAppProcessInfo next = it.next();
                                    if (next.pid == myPid) {
                                        if (!TextUtils.isEmpty(next.processName)) {
                                            str = next.processName;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable unused4) {
                        }
                    }
                }
            }
        }
        // Secondary processes get their own database, named after the process suffix.
        if (!TextUtils.isEmpty(str) && str.contains(":")) {
            // For "com.example.app:push" the suffix is "push" and the database is
            // "push_default_huhu_monitors". A name ending in a bare colon gives an empty suffix
            // and falls back to the shared name.
            String substring = str.substring(str.indexOf(":") + 1);
            if (!TextUtils.isEmpty(substring)) {
                this.primary = new DatabaseHelper(context, StringUtils.concat(substring, "_default_huhu_monitors"));
            } else {
                this.primary = new DatabaseHelper(context, "default_huhu_monitors");
            }
        } else {
            this.primary = new DatabaseHelper(context, "default_huhu_monitors");
        }
    }

    /**
     * Crash role: secondary is the task whose core sendCrashReports uses, and primary is the
     * executor the send runs on.
     */
    public UploadManager(CrashReportTask crashReportTask, Executor executor, String str) {
        this.kind = 22;
        this.secondary = crashReportTask;
        this.primary = executor;
    }

    /**
     * Parameter-list role: appendParam fills primary, and toString prints the list under the
     * simple class name of secondary.
     */
    public UploadManager(Object obj) {
        this.kind = 24;
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    /**
     * Press role: secondary starts null and later holds the current press, which detach clears
     * before calling the node.
     */
    public UploadManager(AbstractClickableNode abstractClickableNode) {
        this.kind = 19;
        this.primary = abstractClickableNode;
    }

    /**
     * primary is the list that containsItem searches by reference.
     */
    public UploadManager(BaseNodeAdapter baseNodeAdapter) {
        this.kind = 14;
        this.secondary = baseNodeAdapter;
        this.primary = new ArrayList();
    }

    /**
     * Frame role: configure fills primary, and toResult returns this value.
     */
    public UploadManager(f0_2 lottieValue) {
        this.kind = 25;
        this.primary = new v7.FrameInfo();
        this.secondary = lottieValue;
    }

    public UploadManager(MonitorContext monitorContext) {
        this.kind = 8;
        this.primary = new HashMap(10);
        this.secondary = monitorContext;
    }

    /**
     * The LoaderStore is fetched from the view-model store through m0_2 with LoaderStore.FACTORY,
     * looked up by its Kotlin class; primary keeps the owner for toString.
     */
    public UploadManager(LifecycleOwner lifecycleOwner, androidx.lifecycle.n0_2 viewModelStore) {
        this.kind = 6;
        this.primary = lifecycleOwner;
        this.secondary = (d5.LoaderStore) new m0_2(viewModelStore, d5.LoaderStore.FACTORY).a(Reflection.getOrCreateKotlinClass(d5.LoaderStore.class));
    }

    /**
     * Dispatch role: a HandlerThread named "DispatchThread-" plus str, at Java priority 10
     * (Thread.MAX_PRIORITY). It is started before getLooper, which returns null for a thread that
     * is not alive, and primary is a Handler on that looper.
     */
    public UploadManager(String str) {
        this.kind = 17;
        HandlerThread handlerThread = new HandlerThread("DispatchThread-".concat(str));
        handlerThread.setPriority(10);
        this.secondary = handlerThread;
        handlerThread.start();
        this.primary = new Handler(handlerThread.getLooper(), null);
    }

    /**
     * Reads the whole response body through a 1 KB buffer until read returns -1 (or 0) and returns
     * it as one array; an empty body gives an empty array. Any failure while opening or reading is
     * logged at WARN and yields null. The stack trace is printed only when Log2.logThrowable
     * returns false, and the stream is closed if it was opened.
     */
    public static byte[] readResponse(HttpURLConnection httpURLConnection) {
        BufferedInputStream bufferedInputStream = null;
        byte[] result;
        try {
            bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            result = outputStream.toByteArray();
        } catch (Throwable th) {
            try {
                if (!Log2.logThrowable(LogLevel.WARN, th)) {
                    th.printStackTrace();
                }
            } finally {
                if (bufferedInputStream != null) {
                    try {
                        bufferedInputStream.close();
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
            }
            return null;
        }
        // Success path: the stream is closed here, and a failing close still returns the bytes
        // already read.
        try {
            bufferedInputStream.close();
            return result;
        } catch (Throwable th) {
            th.printStackTrace();
            return result;
        }
    }

    /**
     * Keeps only the first value of each header name and skips names with an empty value list.
     * Returns null rather than an empty map when the connection reports no headers.
     */
    public static HashMap collectHeaders(HttpURLConnection httpURLConnection) {
        HashMap hashMap = new HashMap();
        Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
        if (headerFields != null && headerFields.size() != 0) {
            for (String str : headerFields.keySet()) {
                List<String> list = headerFields.get(str);
                if (list.size() >= 1) {
                    hashMap.put(str, list.get(0));
                }
            }
            return hashMap;
        }
        return null;
    }

    /**
     * Detaches the launch listener from the activity's decor view tree, removing it as both focus
     * and draw listener. The record's field is cleared before removal, so a second call finds null
     * and does nothing even if the first removal threw; failures are logged under the launch tag.
     */
    public static void removeLaunchListener(Activity activity, LaunchRecord launchRecord) {
        LaunchDrawListener listener = launchRecord.drawListener;
        if (listener != null) {
            try {
                launchRecord.drawListener = null;
                View decorView = activity.getWindow().getDecorView();
                decorView.getViewTreeObserver().removeOnWindowFocusChangeListener(listener);
                decorView.getViewTreeObserver().removeOnDrawListener(listener);
            } catch (Throwable th) {
                Logger2.INSTANCE.exception("VelleVel_launch_ActivityLaunchWatcher", "removeListener", th);
            }
        }
    }

    /**
     * The second null check inside the lock stops two racing threads from both constructing an
     * instance; the shared instance uses kind 0.
     */
    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager(0);
                }
            }
        }
        boolean trafficDetailEnabled = ConfigManager.INSTANCE.getConfig("traffic_detail").settings.enabled;
        return instance;
    }

    /**
     * Uploads an exit report as multipart to url. Outcomes reach the callback, wrapped in an
     * AccelerateSession, through h_2.g: "blocked" with code 0, or "fail" with 602 for no network,
     * 601 when neither a file nor a payload exists, 603 when key encryption or the upload throws
     * an Exception, 600 on OutOfMemoryError and 700 for other Throwables. This method itself
     * reports no success outcome.
     */
    public static void uploadFileReport(ExitReport reportData, String str, qk.ReportCallback callback) throws MalformedURLException {
        Intrinsics.checkNotNullParameter(reportData, "reportData");
        Intrinsics.checkNotNullParameter(str, "url");
        AccelerateSession session = new AccelerateSession(reportData, callback);
        sk.FileUploader fileUploader = new sk.FileUploader(new URL(str), reportData, session);
        if (fileUploader.isBlocked()) {
            h_2.g(fileUploader.callback, "blocked", fileUploader.reportData, 0, null, 0);
            return;
        }
        if (!app.constraint.NetworkState.isAvailable()) {
            h_2.g(fileUploader.callback, "fail", fileUploader.reportData, 602, "network not available", 0);
            return;
        }
        ExitReport report = fileUploader.reportData;
        String filePath = report.getFilePath();
        ReportHeader header = report.header;
        // The File is created only when the path is non-empty. An empty path or a missing file is
        // accepted when payload is non-null, so payload-only reports pass; only when both are
        // absent does the upload stop with 601.
        if (filePath.length() == 0 || !((fileUploader.file = new File(filePath)).exists())) {
            if (report.payload == null) {
                h_2.g(fileUploader.callback, "fail", report, 601, "no upload content", 0);
                return;
            }
        }
        // Linkage data is collected into the report's params before any header is built.
        SignalDispatcher.getInstance().collectLinkage(report.params);
        HashMap hashMap = new HashMap();
        // Removing the four hyphens from the 36-character UUID text leaves a 32-character hex key,
        // new for every upload.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        String key = "";
        if (!TextUtils.isEmpty(uuid)) {
            Pattern compile = Pattern.compile("-");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            key = compile.matcher(uuid).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(key, "replaceAll(...)");
        }
        // Both headers are fixed for file uploads. They go into the map that openConnection
        // applies, together with the key headers chosen below.
        hashMap.put("Content-Type", "multipart/form-data; boundary=27182818284590452353602874713526");
        hashMap.put("Content-Encoding", "encrypt");
        // With encryption on, the key is encrypted, Base64-encoded without line breaks (flag 2 is
        // NO_WRAP) and labelled v2. If encryption throws, the upload fails with 603 and no key
        // is sent. With encryption off, the plain key is sent as v1.
        if (sk.EncryptionSwitch.isEnabled()) {
            String encryptedKey;
            try {
                byte[] bytes = key.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                encryptedKey = Base64.encodeToString(Log2.encrypt(bytes), 2);
                Intrinsics.checkNotNullExpressionValue(encryptedKey, "encodeToString(encryptedData, Base64.NO_WRAP)");
            } catch (Exception e) {
                e.printStackTrace();
                h_2.g(fileUploader.callback, "fail", report, 603, e.getMessage(), 0);
                return;
            }
            hashMap.put("X-ENCRYPTION-KEY", encryptedKey);
            hashMap.put("X-ENCRYPTION-KEY-ID", "c6c3fd0c");
            hashMap.put("X-ENCRYPTION-VERSION", "v2");
        } else {
            hashMap.put("X-ENCRYPTION-KEY", key);
            hashMap.put("X-ENCRYPTION-VERSION", "v1");
        }
        h_2.f("file", ((URL) fileUploader.url).toString(), report);
        // getClass on a null header throws NullPointerException, which stops the upload before a
        // connection is opened.
        header.getClass();
        // The key that went into the headers, plain or encrypted, is handed to uploadFile in its
        // plain form.
        HttpURLConnection connection = fileUploader.openConnection(hashMap);
        try {
            fileUploader.uploadFile(key, connection);
        } catch (OutOfMemoryError e) {
            h_2.g(fileUploader.callback, "fail", fileUploader.reportData, 600, e.getMessage(), 0);
        } catch (FileNotFoundException e) {
            File file = fileUploader.file;
            Logger2.INSTANCE.error("VelleVel_report_File", e + ": " + (file != null ? file.getPath() : null) + " not found");
            h_2.g(fileUploader.callback, "fail", fileUploader.reportData, 601, e.getMessage(), 0);
        } catch (Exception e) {
            Logger2.INSTANCE.error("VelleVel_report_File", e.toString());
            h_2.g(fileUploader.callback, "fail", fileUploader.reportData, 603, e.getMessage(), 0);
        } catch (Throwable th) {
            Logger2.INSTANCE.error("VelleVel_report_File", th.toString());
            h_2.g(fileUploader.callback, "fail", fileUploader.reportData, 700, th.getMessage(), 0);
        } finally {
            // Disconnect runs on every path after openConnection, including after a reported
            // failure; the null check covers openConnection returning null.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * JSON counterpart of uploadFileReport, with the same blocked and network checks and the same
     * key headers but no file check. "blocked" carries an empty message instead of null, and the
     * body is declared as gzip plus encrypt. Failures map to 600 with a fixed message, 603 for
     * Exception and 700 for other Throwables, each logged with the event name.
     */
    public static void uploadJsonReport(ExitReport reportData, String str, UploadCallback callback) throws MalformedURLException {
        Intrinsics.checkNotNullParameter(reportData, "reportData");
        Intrinsics.checkNotNullParameter(str, "url");
        AccelerateSession session = new AccelerateSession(reportData, callback);
        sk.JsonUploader jsonUploader = new sk.JsonUploader(new URL(str), reportData, session);
        if (jsonUploader.isBlocked()) {
            h_2.g(jsonUploader.callback, "blocked", jsonUploader.reportData, 0, "", 0);
            return;
        }
        if (!app.constraint.NetworkState.isAvailable()) {
            h_2.g(jsonUploader.callback, "fail", jsonUploader.reportData, 602, "network not available", 0);
            return;
        }
        SignalDispatcher dispatcher = SignalDispatcher.getInstance();
        ExitReport report = jsonUploader.reportData;
        JSONObject params = report.params;
        String eventName = report.eventName;
        ReportHeader header = report.header;
        dispatcher.collectLinkage(params);
        HashMap hashMap = new HashMap();
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        String key = "";
        if (!TextUtils.isEmpty(uuid)) {
            Pattern compile = Pattern.compile("-");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            key = compile.matcher(uuid).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(key, "replaceAll(...)");
        }
        hashMap.put("Content-Encoding", "gzip, encrypt");
        // Only uploadType 1 sends an explicit JSON Content-Type; other types send none.
        int i = report.uploadType;
        if (i == 1) {
            hashMap.put("Content-Type", "application/json");
        }
        // Same key handling as the file upload. With the switch on, the key is encrypted, labelled
        // v2 and sent with a key id, and a throw gives 603; with it off, the key is sent plain as
        // v1.
        if (sk.EncryptionSwitch.isEnabled()) {
            String encryptedKey;
            try {
                byte[] bytes = key.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                encryptedKey = Base64.encodeToString(Log2.encrypt(bytes), 2);
                Intrinsics.checkNotNullExpressionValue(encryptedKey, "encodeToString(encryptedData, Base64.NO_WRAP)");
            } catch (Exception e) {
                e.printStackTrace();
                h_2.g(jsonUploader.callback, "fail", report, 603, e.getMessage(), 0);
                return;
            }
            hashMap.put("X-ENCRYPTION-KEY", encryptedKey);
            hashMap.put("X-ENCRYPTION-KEY-ID", "c6c3fd0c");
            hashMap.put("X-ENCRYPTION-VERSION", "v2");
        } else {
            hashMap.put("X-ENCRYPTION-KEY", key);
            hashMap.put("X-ENCRYPTION-VERSION", "v1");
        }
        h_2.f("json", ((URL) jsonUploader.url).toString(), report);
        // Throws NullPointerException for a report without a header, before any connection is
        // opened.
        header.getClass();
        HttpURLConnection connection = jsonUploader.openConnection(hashMap);
        try {
            // There is no separate FileNotFoundException branch here, so an IOException lands in
            // the Exception catch with code 603.
            jsonUploader.uploadJson(key, connection);
        } catch (OutOfMemoryError e) {
            h_2.g(jsonUploader.callback, "fail", jsonUploader.reportData, 600, "OutOfMemoryError", 0);
        } catch (Exception e) {
            Logger2.INSTANCE.error("VelleVel_report_Json", eventName, e.toString());
            h_2.g(jsonUploader.callback, "fail", jsonUploader.reportData, 603, e.getMessage(), 0);
        } catch (Throwable th) {
            Logger2.INSTANCE.error("VelleVel_report_Json", eventName, th.toString());
            h_2.g(jsonUploader.callback, "fail", jsonUploader.reportData, 700, th.getMessage(), 0);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Builds the query suffix from the current time and params.client_identify, defaulting to
     * "clientidnull". At time 12345 with no id, the result is
     * "?timestamp=12345&nonce=clientidnull".
     */
    public static String buildQuery(ExitReport reportData) {
        Intrinsics.checkNotNullParameter(reportData, "reportData");
        long currentTimeMillis = System.currentTimeMillis();
        String optString = reportData.params.optString("client_identify", "clientidnull");
        StringBuilder sb = new StringBuilder();
        sb.append("?timestamp=");
        sb.append(currentTimeMillis);
        sb.append("&nonce=");
        sb.append(optString);
        return sb.toString();
    }

    /**
     * Chooses the upload by file path: an empty path sends JSON, any other path a multipart file.
     * For uploadType 1 the base URL is built from ReportEndpoints.defaultUrl, "/v1/", the string
     * in secondary and "/upload-json"; for other types the base is empty and the URL is only the
     * query from buildQuery.
     */
    public void uploadReport(ExitReport reportData, UploadCallback callback) throws MalformedURLException {
        if (reportData.getFilePath().length() == 0) {
            uploadJsonReport(reportData, StringUtils.builderOf(reportData.uploadType == 1
                    ? androidx.activity.b.s(new StringBuilder().append(ReportEndpoints.defaultUrl).append("/v1/"), (String) this.secondary, "/upload-json")
                    : "").append(buildQuery(reportData)).toString(), callback);
            return;
        }
        uploadFileReport(reportData, StringUtils.builderOf(buildUploadUrl(reportData.uploadType)).append(buildQuery(reportData)).toString(), callback);
    }

    /**
     * Ends a held press. The field is cleared before the node is called, so a repeated or
     * reentrant detach finds null and does nothing; with no press held, the node is not touched.
     */
    public void detach() {
        g2.PressInteraction press = (g2.PressInteraction) this.secondary;
        if (press != null) {
            this.secondary = null;
            ((AbstractClickableNode) this.primary).s(true);
        }
    }

    /**
     * Inserts all entries in one transaction, reusing one compiled statement and clearing its
     * bindings between rows. key goes to uuid, data to content, timestamp to createTime and
     * version to sendCount, with lastSendTime and isSuccess starting at 0. Any exception, such as
     * bindString on a null key, skips setTransactionSuccessful, so endTransaction rolls back every
     * row of the batch; the error is only printed.
     */
    public synchronized void insertEntries(ArrayList list) {
        System.currentTimeMillis();
        SQLiteStatement statement = null;
        SQLiteDatabase database = null;
        try {
            database = ((DatabaseHelper) this.primary).getWritableDatabase();
            statement = database.compileStatement("INSERT INTO metric_data( uuid,content , createTime, lastSendTime , sendCount , isSuccess) VALUES(?,?,?,?,?,?)");
            database.beginTransaction();
            for (CacheEntry entry : (ArrayList<CacheEntry>) list) {
                statement.bindString(1, entry.key);
                statement.bindBlob(2, entry.data);
                statement.bindLong(3, entry.timestamp);
                statement.bindLong(4, 0L);
                statement.bindLong(5, entry.version);
                statement.bindLong(6, 0L);
                statement.executeInsert();
                statement.clearBindings();
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
                // inTransaction covers the case where getWritableDatabase or compileStatement
                // threw before beginTransaction ran.
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Records one more send attempt for the given uuids: isSuccess is set to 0, lastSendTime to
     * now and sendCount is raised by 1. All statements share one transaction that rolls back
     * entirely on any exception. The time is written into the SQL text, while the uuids are bound
     * parameters, at most 400 per statement.
     */
    public synchronized void recordSendAttempt(Object[] objArr) {
        System.currentTimeMillis();
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = ((DatabaseHelper) this.primary).getWritableDatabase();
            writableDatabase.beginTransaction();
            int length = objArr.length;
            // Updates in batches of 400 taken from the end, then the remaining head.
            while (length > 400) {
                // For 950 uuids, the loop updates indices 949 down to 550, then 549 down to 150;
                // the head block then handles indices 0 to 149 in order.
                Object[] batch = new Object[400];
                StringBuilder sb = new StringBuilder("UPDATE  metric_data  SET isSuccess=");
                sb.append("0");
                sb.append(",lastSendTime= ");
                // The timestamp is taken per statement, so rows in different batches may get
                // slightly different lastSendTime values.
                sb.append(String.valueOf(System.currentTimeMillis()));
                sb.append(",sendCount=sendCount+1");
                sb.append(" WHERE  uuid in(");
                for (int i = 0; i < 400; i++) {
                    sb.append("?");
                    length--;
                    sb.append(",");
                    batch[i] = objArr[length];
                }
                // Every placeholder is followed by a comma, so the last comma is removed before
                // the list is closed.
                sb.deleteCharAt(sb.lastIndexOf(","));
                writableDatabase.execSQL(sb.append(")").toString(), batch);
            }
            // The head block puts commas only between placeholders, so there is no trailing comma
            // to remove. An empty array skips both blocks and commits an empty transaction.
            if (length > 0) {
                Object[] batch = new Object[length];
                StringBuilder sb = new StringBuilder("UPDATE  metric_data  SET isSuccess=");
                sb.append("0");
                sb.append(",lastSendTime= ");
                sb.append(String.valueOf(System.currentTimeMillis()));
                sb.append(",sendCount=sendCount+1");
                sb.append(" WHERE  uuid in(");
                for (int i = 0; i < length; i++) {
                    sb.append("?");
                    if (i < length - 1) {
                        sb.append(",");
                    }
                    batch[i] = objArr[i];
                }
                writableDatabase.execSQL(sb.append(")").toString(), batch);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writableDatabase != null && writableDatabase.inTransaction()) {
                    writableDatabase.endTransaction();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Acts only on a delta above the threshold r0_2.a converted to pixels; smaller or equal deltas
     * are ignored. The current value is read with the snapshot's read observer suspended, so the
     * read registers no dependency, and the observer is restored in finally even if launching
     * fails. Any job held in primary is cancelled before the new one starts.
     */
    public void applyScrollDelta(float delta, Density density, ErrorHolder scope) {
        if (delta <= density.toPx_0680j_4(r0_2.a)) {
            return;
        }
        SnapshotBase snapshot = SnapshotHelper.currentSnapshot();
        Function1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        SnapshotBase previous = SnapshotHelper.makeCurrentNonObservable(snapshot);
        try {
            float floatValue = ((Number) ((SnapshotMutableStateImpl) ((AnimationState) this.secondary).c).getValue()).floatValue();
            CancellableJob job = (StandaloneJob) this.primary;
            if (job != null) {
                job.cancel(null);
            }
            AnimationState animationState = (AnimationState) this.secondary;
            // With flag g set, the state is copied with its value moved by -delta: value -12 and
            // delta 5 give -17. Otherwise a new state starts at -delta, for example -5.
            if (animationState.g) {
                this.secondary = o.FloatConverters.copy(animationState, floatValue - delta, 0.0f, 30);
            } else {
                this.secondary = new AnimationState<>(o.FloatConverters.FLOAT_CONVERTER, Float.valueOf(-delta), null, 60);
            }
            // The new job is kept in primary, so the next delta above the threshold cancels it
            // first.
            this.primary = CoroutineBuilders.launch(scope, null, null, new SuspendBlock(this, null, 1), 3);
        } finally {
            SnapshotHelper.restoreNonObservable(snapshot, previous, readObserver);
        }
    }

    /**
     * Runs the handlers in primary, then those in secondary, each on the event wrapped in y6_2
     * together with builder. Before each handler in primary, event.b is cloned. If the result is
     * not an i_2 (status -1), or h5_2.l returns 2, event.b is reset to that clone and the
     * handler's changes are dropped; any other status keeps them. The handlers in secondary never
     * roll anything back.
     */
    public void applyTrackers(MessageBuilder builder, com.google.android.gms.internal.measurement.c_2 event) {
        TreeMap afterMap = (TreeMap) this.secondary;
        y6_2 wrapper = new y6_2(event);
        TreeMap beforeMap = (TreeMap) this.primary;
        for (Integer num : (Set<Integer>) beforeMap.keySet()) {
            d_2 saved = (d_2) event.b.clone();
            p_2 result = ((q_2) beforeMap.get(num)).a(builder, Collections.singletonList(wrapper));
            int status;
            if (result instanceof i_2) {
                status = h5_2.l(((i_2) result).b);
            } else {
                status = -1;
            }
            if (status != 2 && status != -1) {
                continue;
            }
            event.b = saved;
        }
        for (Integer num2 : (Set<Integer>) afterMap.keySet()) {
            p_2 result = ((q_2) afterMap.get(num2)).a(builder, Collections.singletonList(wrapper));
            if (result instanceof i_2) {
                h5_2.l(((i_2) result).b);
            }
        }
    }

    /**
     * Returns the device id from the bound service, or "" when isSupported is false, the service
     * is gone, or getDeviceId throws or returns null. isSupported already returns false for a null
     * builder, so builder is non-null after that check; a null context then raises
     * IllegalArgumentException.
     */
    @Override
    public String getOaid() {
        boolean supported = isSupported();
        String str = "";
        if (!supported) {
            return "";
        }
        MessageBuilder builder = (MessageBuilder) this.primary;
        if (((Context) builder.context) != null) {
            String str2 = null;
            try {
                DeviceidInterface service = (DeviceidInterface) builder.service;
                if (service != null) {
                    str2 = ((DeviceidInterfaceProxy) service).getDeviceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (str2 != null) {
                str = str2;
            }
            return str;
        }
        throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
    }

    /**
     * Rx selector: applies the function in primary to the observable, rejects a null result with
     * the given message, and makes the wrapped result deliver on the scheduler held in secondary.
     */
    @Override
    public Object apply(Object obj) {
        Observable observable = (Observable) obj;
        Object source = ((RxFunction) this.primary).apply(observable);
        ObjectChecks.requireNonNull("The selector returned a null ObservableSource", source);
        return Observable.wrap((RxSource) source).observeOn((Scheduler) this.secondary);
    }

    // Posts the body and returns the response body on HTTP 200, otherwise null.
    public byte[] postRequest(String str, byte[] bArr, UploadStats stats, HashMap hashMap) {
        // A null URL fails at once, before any stats are touched.
        if (str == null) {
            Log2.logError("Failed for no URL.");
            return null;
        }
        long sendLength;
        // A null body counts as 0 sent bytes, although a single 0 byte is written later.
        if (bArr == null) {
            sendLength = 0L;
        } else {
            sendLength = bArr.length;
        }
        Log2.logDebug("request: %s, send: %d (pid=%d | tid=%d)", str, sendLength, android.os.Process.myPid(),
                android.os.Process.myTid());
        String destUrl = str;
        int tryCount = 0;
        int redirectCount = 0;
        boolean redirected = false;
        // With both limits at 1, the body makes a single pass, and tryCount becomes 1 on entry.
        while (tryCount < 1 && redirectCount < 1) {
            if (redirected) {
                redirected = false;
            } else if (++tryCount > 1) {
                Log2.log(LogLevel.DEBUG, StringConcat.of(tryCount, "try time: "), new Object[0]);
                SystemClock.sleep(new Random(System.currentTimeMillis()).nextInt(10000) + 10000L);
            }
            // With no network type the pass ends after a warning, without counting sent bytes or
            // opening a connection.
            String networkType = NetworkTypes.getNetworkType((Context) this.primary);
            if (networkType == null) {
                Log2.log(LogLevel.WARN, "Failed to request for network not avail", new Object[0]);
            } else {
                // Sent bytes are counted before the connection is attempted, so they include
                // requests that later fail.
                stats.sentBytes += sendLength;
                HttpURLConnection httpURLConnection;
                if (destUrl == null) {
                    Log2.logError("destUrl is null.");
                    httpURLConnection = null;
                } else {
                    try {
                        URL url = new URL(destUrl);
                        // When the network type contains "wap", the connection goes through the
                        // HTTP proxy named by the http.proxyHost and http.proxyPort system
                        // properties. A missing port makes parseInt throw, and the catch below
                        // turns that into a null connection.
                        if (networkType.toLowerCase(Locale.US).contains("wap")) {
                            String proxyHost = System.getProperty("http.proxyHost");
                            String proxyPort = System.getProperty("http.proxyPort");
                            InetSocketAddress address = new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort));
                            httpURLConnection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, address));
                        } else {
                            httpURLConnection = (HttpURLConnection) url.openConnection();
                        }
                        // Connect timeout is 30 s and read timeout 10 s. Automatic redirects are
                        // off, so 3xx responses reach the response-code checks below.
                        httpURLConnection.setConnectTimeout(30000);
                        httpURLConnection.setReadTimeout(10000);
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.setDoInput(true);
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setUseCaches(false);
                        httpURLConnection.setInstanceFollowRedirects(false);
                    } catch (Throwable th) {
                        if (!Log2.logThrowable(LogLevel.WARN, th)) {
                            th.printStackTrace();
                        }
                        httpURLConnection = null;
                    }
                    if (httpURLConnection == null) {
                        Log2.logError("Failed to get HttpURLConnection object.");
                        httpURLConnection = null;
                    } else {
                        try {
                            // The fixed version header is set first, then the caller's headers,
                            // then the network type under both A37 and A38. setRequestProperty
                            // overwrites, so a caller header named wup_version replaces the fixed
                            // value.
                            httpURLConnection.setRequestProperty("wup_version", "3.0");
                            if (hashMap.size() > 0) {
                                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                                    httpURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                                }
                            }
                            httpURLConnection.setRequestProperty("A37", networkType);
                            httpURLConnection.setRequestProperty("A38", networkType);
                            OutputStream outputStream = httpURLConnection.getOutputStream();
                            // A null body still writes one zero byte, so the POST always carries a
                            // body.
                            if (bArr == null) {
                                outputStream.write(0);
                            } else {
                                outputStream.write(bArr);
                            }
                        } catch (Throwable th) {
                            if (!Log2.logThrowable(LogLevel.WARN, th)) {
                                th.printStackTrace();
                            }
                            Log2.log(LogLevel.ERROR, "Failed to upload, please check your network.", new Object[0]);
                            httpURLConnection = null;
                        }
                    }
                }
                if (httpURLConnection != null) {
                    try {
                        try {
                            // getResponseCode sends the request and reads the status; an
                            // IOException here is logged, and the connection is still disconnected
                            // below.
                            int responseCode = httpURLConnection.getResponseCode();
                            Log2.log(LogLevel.DEBUG, "response code " + responseCode, new Object[0]);
                            // On 200 the headers are stored in secondary and the body is read.
                            // Received bytes grow by the body's length, or by 0 if reading failed.
                            // The connection is closed before the body, which may be null, is
                            // returned.
                            if (responseCode == 200) {
                                this.secondary = collectHeaders(httpURLConnection);
                                byte[] response = readResponse(httpURLConnection);
                                stats.receivedBytes += response == null ? 0L : response.length;
                                try {
                                    httpURLConnection.disconnect();
                                } catch (Throwable th) {
                                    if (!Log2.logThrowable(LogLevel.WARN, th)) {
                                        th.printStackTrace();
                                    }
                                }
                                return response;
                            }
                            // Redirect codes: without a Location header the method returns null at
                            // once. With one, the target replaces destUrl and the counters change,
                            // and the content length is still counted below.
                            if (responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 307) {
                                String headerField = httpURLConnection.getHeaderField("Location");
                                if (headerField == null) {
                                    redirected = true;
                                    Log2.log(LogLevel.ERROR, "Failed to redirect: %d" + responseCode, new Object[0]);
                                    try {
                                        httpURLConnection.disconnect();
                                    } catch (Throwable th) {
                                        if (!Log2.logThrowable(LogLevel.WARN, th)) {
                                            th.printStackTrace();
                                        }
                                    }
                                    return null;
                                }
                                redirectCount++;
                                Object[] objArr = new Object[2];
                                objArr[0] = Integer.valueOf(responseCode);
                                objArr[1] = headerField;
                                Log2.log(LogLevel.DEBUG, "redirect code: %d ,to:%s", objArr);
                                tryCount = 0;
                                destUrl = headerField;
                                redirected = true;
                            }
                            // For non-200 responses the declared length is counted as received,
                            // with -1 (unknown) clamped to 0.
                            long contentLength = httpURLConnection.getContentLength();
                            if (contentLength < 0L) {
                                contentLength = 0L;
                            }
                            stats.receivedBytes += contentLength;
                        } catch (IOException e) {
                            if (!Log2.logThrowable(LogLevel.WARN, e)) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Throwable th) {
                        try {
                            httpURLConnection.disconnect();
                        } catch (Throwable th2) {
                            if (!Log2.logThrowable(LogLevel.WARN, th2)) {
                                th2.printStackTrace();
                            }
                        }
                        throw th;
                    }
                    try {
                        httpURLConnection.disconnect();
                    } catch (Throwable th) {
                        if (!Log2.logThrowable(LogLevel.WARN, th)) {
                            th.printStackTrace();
                        }
                    }
                } else {
                    Log2.log(LogLevel.DEBUG, "Failed to execute post.", new Object[0]);
                    stats.receivedBytes = stats.receivedBytes;
                }
            }
        }
        return null;
    }

    /**
     * Asks the service for an id tied to this app's package name. Returns "" when unsupported,
     * when the package name is null or empty, when the service is missing or when the call throws;
     * only a null context raises IllegalArgumentException.
     */
    @Override
    public String getAppId() {
        boolean supported = isSupported();
        String str = "";
        if (!supported) {
            return "";
        }
        MessageBuilder builder = (MessageBuilder) this.primary;
        Context context = (Context) builder.context;
        if (context != null) {
            String str2 = null;
            String packageName = context.getPackageName();
            if (packageName != null && !packageName.equals(str)) {
                try {
                    DeviceidInterface service = (DeviceidInterface) builder.service;
                    str2 = service != null ? ((DeviceidInterfaceProxy) service).getDeviceIdForPackage(packageName) : null;
                } catch (Exception e) {
                }
            }
            if (str2 != null) {
                str = str2;
            }
            return str;
        }
        throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
    }

    /**
     * Queries the service over raw Binder: transaction 3 with the service's interface token, then
     * readException, which rethrows a remote error, then one int whose nonzero value means
     * supported. A null builder or service, a RemoteException or any other exception gives false.
     * Both parcels are recycled in finally on every path.
     */
    @Override
    public boolean isSupported() {
        MessageBuilder builder = (MessageBuilder) this.primary;
        boolean supported = false;
        if (builder != null) {
            try {
                DeviceidInterface service = (DeviceidInterface) builder.service;
                if (service == null) {
                    return false;
                }
                DeviceidInterfaceProxy proxy = (DeviceidInterfaceProxy) service;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean result;
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    proxy.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    result = obtain2.readInt() != 0;
                } catch (RemoteException e) {
                    result = false;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                supported = result;
            } catch (Exception e) {
            }
        }
        return supported;
    }

    /**
     * Hands the listener the support flag and both ids. If any of those calls throws, the listener
     * instead gets false with the literal string "null" for both ids; with a null listener,
     * nothing is reported. When init calls this after a failed bind, primary does not yet hold the
     * new builder.
     */
    public void reportFallback() {
        try {
            com.dallevex.mtp.hyns.e_2 listener = (com.dallevex.mtp.hyns.e_2) this.secondary;
            if (listener != null) {
                listener.onResult(isSupported(), getAppId(), getOaid());
                return;
            }
        } catch (Exception e) {
            com.dallevex.mtp.hyns.e_2 listener = (com.dallevex.mtp.hyns.e_2) this.secondary;
            if (listener != null) {
                listener.onResult(false, "null", "null");
            }
        }
    }

    /**
     * Stores "name=value" using String.valueOf, so ("id", 5) adds "id=5" and a null value adds
     * "id=null"; toString for kind 24 joins the stored strings with ", ".
     */
    public void appendParam(String str, Object obj) {
        String param = StringUtils.join(str, "=", String.valueOf(obj));
        ((ArrayList) this.primary).add(param);
    }

    /**
     * Builds a new EventQueue on every call from these parts: a fresh IntValue and MonitorHub,
     * both constructed with 13, the default config, and an EventStore fetched from the primary
     * provider at call time. The secondary provider is passed through unresolved.
     */
    @Override
    public Object get() {
        IntValue intValue = new IntValue(13);
        MonitorHub monitorHub = new MonitorHub(13);
        Object store = ((ValueProvider) this.primary).get();
        ValueProvider provider = (ValueProvider) this.secondary;
        return new EventQueue(intValue, monitorHub, EventConfig.DEFAULT, (EventStore) store, provider);
    }

    /**
     * Continuation run with the app settings. Null settings log a warning and give a task already
     * completed with null. Otherwise the pending-report submission and the send on the executor in
     * primary both start while the array is built, and TaskUtils.whenAll combines them.
     */
    @Override
    public Task sendCrashReports(Object obj) {
        NodeConfig settings = (NodeConfig) obj;
        CrashHandlerCore core = ((CrashReportTask) this.secondary).core;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskUtils.forResult(null);
        }
        return TaskUtils.whenAll((List) Arrays.asList(new Task[]{CrashHandlerCore.submitPending(core), core.reportSender.send(null, (Executor) this.primary)}));
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean supportsPermissionRequest() {
        return false;
    }

    /**
     * Unbinds the service connection and ignores the IllegalArgumentException that
     * Context.unbindService throws for a connection that is not registered. Clearing
     * builder.service makes isSupported return false and the id getters return "" until init binds
     * again.
     */
    @Override
    public void disconnect() {
        MessageBuilder builder = (MessageBuilder) this.primary;
        if (builder != null) {
            try {
                ((Context) builder.context).unbindService((ServiceBinder) builder.connection);
            } catch (IllegalArgumentException e) {
            }
            builder.service = null;
        }
    }

    public synchronized void trimDatabase() {
        System.currentTimeMillis();
        try {
            String path = ((DatabaseHelper) this.primary).getWritableDatabase().getPath();
            // An empty path, or a file that does not exist on disk, ends the method without
            // deleting anything.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            // The first check uses the file's length on disk, which includes free pages, so a file
            // that is large only from earlier deletions still runs one delete pass. Later checks
            // use the size in use. Any exception ends trimming, and the batches already committed
            // stay deleted.
            long length = file.length();
            SQLiteDatabase writableDatabase = ((DatabaseHelper) this.primary).getWritableDatabase();
            // 15728640 bytes is 15 MiB. Each pass deletes and commits the 400 rows with the lowest
            // id and then rereads the size in use (pages less free pages, as the file does not
            // shrink on delete), stopping once the table is empty.
            while (length > 15728640) {
                writableDatabase.beginTransaction();
                try {
                    writableDatabase.execSQL("DELETE FROM metric_data WHERE rowid IN (SELECT rowid FROM metric_data ORDER BY id LIMIT 400)");
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
                if (DatabaseUtils.queryNumEntries(writableDatabase, "metric_data") == 0) {
                    break;
                }
                length = (DatabaseUtils.longForQuery(writableDatabase, "PRAGMA page_count", null)
                        - DatabaseUtils.longForQuery(writableDatabase, "PRAGMA freelist_count", null)) * writableDatabase.getPageSize();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether this exact object is in primary, comparing by reference rather than equals;
     * an empty list gives false.
     */
    public boolean containsItem(Object item) {
        ArrayList items = (ArrayList) this.primary;
        if (items == null || !items.isEmpty()) {
            for (Object next : items) {
                int i = BaseNodeAdapter.i;
                Intrinsics.checkNotNullParameter(next, "item1");
                if (next == item) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Deletes rows by uuid in one transaction; any exception rolls back all batches and is only
     * printed. For 401 uuids, the loop deletes indices 400 down to 1 in one statement, then the
     * head block deletes index 0.
     */
    public synchronized void deleteUuids(Object[] objArr) {
        System.currentTimeMillis();
        int length = objArr.length;
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = ((DatabaseHelper) this.primary).getWritableDatabase();
            writableDatabase.beginTransaction();
            // Deletes in batches of 400 taken from the end, then the remaining head.
            while (length > 400) {
                Object[] batch = new Object[400];
                StringBuilder sb = new StringBuilder("DELETE FROM metric_data WHERE uuid IN(");
                for (int i = 0; i < 400; i++) {
                    sb.append("?");
                    length--;
                    batch[i] = objArr[length];
                    sb.append(",");
                }
                sb.deleteCharAt(sb.lastIndexOf(","));
                writableDatabase.execSQL(sb.append(")").toString(), batch);
            }
            if (length > 0) {
                Object[] batch = new Object[length];
                StringBuilder sb2 = new StringBuilder("DELETE FROM metric_data WHERE uuid IN(");
                for (int i = 0; i < length; i++) {
                    sb2.append("?");
                    if (i < length - 1) {
                        sb2.append(",");
                    }
                    batch[i] = objArr[i];
                }
                writableDatabase.execSQL(sb2.append(")").toString(), batch);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writableDatabase != null && writableDatabase.inTransaction()) {
                    writableDatabase.endTransaction();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Gives the handler a fresh copy of the initial padding on each insets pass, so whatever the
     * handler changes leaves the stored initial values intact for the next pass.
     */
    @Override
    public a2_2 onApplyWindowInsets(View view, a2_2 insets) {
        com.google.android.material.internal.g0_2 handler = (com.google.android.material.internal.g0_2) this.primary;
        com.google.android.material.internal.h0_2 initialPadding = (com.google.android.material.internal.h0_2) this.secondary;
        com.google.android.material.internal.h0_2 padding = new com.google.android.material.internal.h0_2();
        padding.a = initialPadding.a;
        padding.b = initialPadding.b;
        padding.c = initialPadding.c;
        padding.d = initialPadding.d;
        return handler.l(view, insets, padding);
    }

    /**
     * Forwards the session result to the web bridge's WebView, passing the string in primary as
     * the callback name.
     */
    @Override
    public void onSessionTrackingSucceeded(AdjustSessionSuccess success) {
        AdjustBridgeUtil.execSessionSuccessCallbackCommand(((AdjustBridgeInstance) this.secondary).webView, (String) this.primary, success);
    }

    /**
     * Writes a "Loaders:" header under prefix str, followed by details of the entry at index 0,
     * indenting detail lines by the prefix plus four spaces. With no loaders, nothing is printed.
     */
    public void dumpLoaders(String str, PrintWriter printWriter) {
        l.IntSparseArray loaders = ((d5.LoaderStore) this.secondary).loaders;
        if (loaders.size() <= 0) {
            return;
        }
        printWriter.print(str);
        printWriter.println("Loaders:");
        String str2 = str + "    ";
        if (loaders.size() <= 0) {
            return;
        }
        // Only index 0 is read; the mId, mArgs and mLoader values printed after it are constants.
        LoaderManagerImpl$LoaderInfo info = (LoaderManagerImpl$LoaderInfo) loaders.valueAt(0);
        printWriter.print(str);
        printWriter.print("  #");
        printWriter.print(loaders.keyAt(0));
        printWriter.print(": ");
        printWriter.println(info.toString());
        printWriter.print(str2);
        printWriter.print("mId=");
        printWriter.print(0);
        printWriter.print(" mArgs=");
        printWriter.println((Object) null);
        printWriter.print(str2);
        printWriter.print("mLoader=");
        printWriter.println((Object) null);
        throw null;
    }

    /**
     * Removes and returns the last value stored under key, or null if there is none, and moves the
     * key's entry to the front, right after the head, which evictOldest reaches last. A missing
     * key gets a new entry registered in the map. For a known key, offer is called on the passed
     * key, because the stored entry keeps the key it was first created with.
     */
    public Object removeLast(p8.PooledKey key) {
        HashMap entries = (HashMap) this.secondary;
        p8.MapEntry entry = (p8.MapEntry) entries.get(key);
        if (entry == null) {
            entry = new p8.MapEntry(key);
            entries.put(key, entry);
        } else {
            key.offer();
        }
        // Unlink the entry and move it right after the head.
        p8.MapEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        p8.MapEntry head = (p8.MapEntry) this.primary;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size = 0;
        if (values != null) {
            size = values.size();
        }
        if (size > 0) {
            // Taking the last element makes each key's values a stack: the value that addToList
            // added most recently comes out first.
            return entry.values.remove(size - 1);
        }
        return null;
    }

    /**
     * Only uploadType 1 has a file endpoint, built from defaultUrl, "/v1/", the string in
     * secondary and "/upload-file". Any other type yields "", so the URL is just the query.
     */
    public String buildUploadUrl(int i) {
        if (i == 1) {
            return androidx.activity.b.s(new StringBuilder().append(ReportEndpoints.defaultUrl).append("/v1/"), (String) this.secondary, "/upload-file");
        }
        return "";
    }

    /**
     * Kind 6 gives "LoaderManager{<hex identity> in <owner tag>}}" and kind 7 gives "<primary> :
     * <secondary>". Kind 18 lists each entry as "{key:count}" from front to back, and kind 24
     * lists the stored parameters; other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 6: {
                StringBuilder sb = new StringBuilder(128);
                sb.append("LoaderManager{");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" in ");
                app.booster4.DebugHelper.appendShortClassTag((LifecycleOwner) this.primary, sb);
                return sb.append("}}").toString();
            }
            case 7:
                return (Long) this.primary + " : " + (Long) this.secondary;
            case 18: {
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                p8.MapEntry head = (p8.MapEntry) this.primary;
                p8.MapEntry current = head.next;
                boolean hasEntries = false;
                while (!current.equals(head)) {
                    sb.append('{');
                    sb.append(current.key);
                    sb.append(':');
                    ArrayList values = current.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                    current = current.next;
                    hasEntries = true;
                }
                // The trailing ", " after the last entry is cut, so key A with 2 values and key B
                // with none print as "GroupedLinkedMap( {A:2}, {B:0} )"; an empty map prints
                // "GroupedLinkedMap(  )".
                if (hasEntries) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                return sb.append(" )").toString();
            }
            case 24: {
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList params = (ArrayList) this.primary;
                int size = params.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) params.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Returns up to limit cached rows, ordered by id, oldest first. Only uuid, content, createTime
     * and sendCount are copied into each entry, with sendCount going to version. On an exception,
     * the rows read so far are returned, and the cursor is closed either way.
     */
    public synchronized ArrayList queryMetrics(int limit, long maxCreateTime) {
        ArrayList arrayList = new ArrayList();
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = ((DatabaseHelper) this.primary).getWritableDatabase();
            // The lower bound comes from the shared preferences for the Context in secondary,
            // defaulting to 0, so rows created at or before the last recorded successful send are
            // never returned.
            long lastSuccessTime = ReportPrefs.ioLimiter.forContext((Context) this.secondary).preferences.getLong("SP_KEY_LAST_SEND_SUCCESS_TIME", 0L);
            // With a last success time of 100 and maxCreateTime 200, rows created at 101 through
            // 200 qualify; all three values are bound as strings.
            cursor = writableDatabase.rawQuery("SELECT id,uuid,content , createTime, lastSendTime , sendCount , isSuccess FROM metric_data  WHERE  createTime <=? AND createTime >? ORDER BY id  limit ?", new String[]{String.valueOf(maxCreateTime), String.valueOf(lastSuccessTime), String.valueOf(limit)});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CacheEntry entry = new CacheEntry();
                    cursor.getLong(0);
                    entry.key = cursor.getString(1);
                    entry.data = cursor.getBlob(2);
                    entry.timestamp = cursor.getLong(3);
                    cursor.getLong(4);
                    entry.version = cursor.getInt(5);
                    cursor.getInt(6);
                    arrayList.add(entry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /**
     * Ignores the FrameInfo and returns the value stored in secondary.
     */
    public Object toResult(v7.FrameInfo frameInfo) {
        return (f0_2) this.secondary;
    }

    /**
     * Writes all seven values into the single FrameInfo in primary, overwriting the previous
     * call's values, then returns toResult.
     */
    public Object configure(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        v7.FrameInfo frameInfo = (v7.FrameInfo) this.primary;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        return toResult(frameInfo);
    }

    /**
     * Appends value under key. A new key gets an entry linked just before the head, at the end
     * that evictOldest reaches first, and is registered in the map. For a known key, offer is
     * called on the passed key, since the stored entry keeps its own. The value list is created on
     * first use.
     */
    public void addToList(p8.PooledKey key, Object value) {
        HashMap entries = (HashMap) this.secondary;
        p8.MapEntry entry = (p8.MapEntry) entries.get(key);
        if (entry == null) {
            entry = new p8.MapEntry(key);
            // This self-link is replaced by the next lines before the entry is used.
            entry.prev = entry;
            p8.MapEntry head = (p8.MapEntry) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            entries.put(key, entry);
        } else {
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * Takes values from the back of the list, where addToList places new keys. Each entry gives up
     * its last value; an entry with none is unlinked, dropped from the map and has offer called on
     * its key, and the walk moves to the previous entry. Reaching the head, as with an empty list,
     * returns null. For a back entry [] preceded by [x, y], the first is removed and y is
     * returned.
     */
    public Object evictOldest() {
        p8.MapEntry head = (p8.MapEntry) this.primary;
        p8.MapEntry entry = head.prev;
        while (true) {
            boolean equals = entry.equals(head);
            Object entryKey = entry.key;
            Object removed = null;
            if (equals) {
                return null;
            }
            ArrayList values = entry.values;
            int size = 0;
            if (values != null) {
                size = values.size();
            }
            if (size > 0) {
                removed = entry.values.remove(size - 1);
            }
            // A stored null that gets removed is treated like an empty entry: the entry is
            // unlinked and the walk continues, even if other values remain in its list.
            if (removed != null) {
                return removed;
            }
            p8.MapEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            ((HashMap) this.secondary).remove(entryKey);
            ((p8.PooledKey) entryKey).offer();
            entry = entry.prev;
        }
    }

    /**
     * Starts the device-id client. The listener is stored first so reportFallback can reach it, a
     * null context throws NullPointerException before any binding, and the MessageBuilder gets
     * this instance as listener and a ServiceBinder as connection. The bind names an explicit
     * component with flag 1, Context.BIND_AUTO_CREATE. If bindService returns false, the fallback
     * result is sent at once.
     */
    @Override
    public void init(Context context, com.dallevex.mtp.hyns.e_2 listener) {
        this.secondary = listener;
        MessageBuilder builder = new MessageBuilder(26, false);
        builder.context = null;
        builder.listener = null;
        if (context == null) {
            throw new NullPointerException("Context can not be null.");
        }
        builder.context = context;
        builder.listener = this;
        ServiceBinder connection = new ServiceBinder(builder, 4);
        builder.connection = connection;
        Intent intent = new Intent();
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        if (!context.bindService(intent, connection, 1)) {
            reportFallback();
        }
        // primary is set only after binding, so isSupported and the id getters see the new builder
        // from here on.
        this.primary = builder;
    }

    /**
     * Fills in missing process attributes inside params.Attributes: process_name always, and
     * is64bit only when a context is available, taken from primary or else the application
     * context. Existing values are kept, and reports without an Attributes entry are left
     * unchanged. getJSONObject throws JSONException when Attributes is not an object.
     */
    public void addProcessAttributes(ExitReport reportData) throws JSONException {
        if (reportData.params.has("Attributes")) {
            Context context = (Context) this.primary;
            if (context == null) {
                context = AppUtils.getApplicationContext();
            }
            JSONObject jSONObject = reportData.params.getJSONObject("Attributes");
            if (!jSONObject.has("process_name")) {
                jSONObject.put("process_name", IdGenerator.getProcessName());
            }
            if (!jSONObject.has("is64bit") && context != null) {
                jSONObject.put("is64bit", IdGenerator.is64Bit(context));
            }
        }
    }
}
