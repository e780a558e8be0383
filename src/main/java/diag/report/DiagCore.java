/*
 * Holds process-wide static state for diagnostics and provides the entry points that set the log
 * color level, bind a user guid and queue log uploads. init must run first: it stores the context,
 * logger, device-info adapter and config manager, records whether this process is the host, and
 * registers the action receiver on the first init in the process. setGuid and uploadLog then work
 * only in the host process; both derive a device uuid kept in preferences, and uploadLog attaches
 * the resulting ClientInfo to each task. applyColorLevel sets the level locally and, from the
 * host, broadcasts it to the package's other processes.
 */
package diag.report;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.tencent.tddiag.protocol.ClientInfo;
import com.tencent.tddiag.protocol.LoggerAdapter;
import com.tencent.tddiag.proguard.TDDiagActionReceiver;
import com.tencent.tddiag.upload.UploadTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import deviceid.TddiagConfigManager;
import com.tencent.tddiag.protocol.DeviceInfoAdapter;
import app.hook.HookDispatcher;
import provider.ValueProvider;
import kotlin.jvm.internal.Intrinsics;
import setup.BaseRecord;
import state.TDDiagInstallState;
import xo.RoundingUtil;
import fn.JsonUtils;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class DiagCore {

    /**
     * Single instance used to call init, the only instance method; all other state and entry
     * points are static.
     */
    public static final DiagCore INSTANCE = new DiagCore();

    /**
     * Created on first getValue; init casts the value to Handler to post its delayed follow-up
     * task.
     */
    public static final Lazy mainHandler = LazyKt.lazy(ValueProvider.m);

    /**
     * Assigned by init; getContext throws IllegalStateException while it is still null.
     */
    public static Context appContext;

    /**
     * Null until setGuid runs or a type-3 upload builds one with an empty guid; uploadLog copies
     * the current value into each task.
     */
    public static ClientInfo clientInfo;

    /**
     * Created only by an init call made in the host process; both upload paths throw an
     * uninitialized-property exception while it is null.
     */
    public static UploadManager uploadManager;

    /**
     * The logging steps check it for null and fall back to android.util.Log, while applyColorLevel
     * and init throw when it is missing.
     */
    public static LoggerAdapter loggerAdapter;

    public static DeviceInfoAdapter deviceInfoAdapter;

    /**
     * Replaced by a new single-thread scheduled executor on every init call and passed to the
     * config manager.
     */
    public static ScheduledExecutorService scheduler;

    /**
     * Built by init from the appId, appKey and scheduler; setGuid reads per-guid next-check times
     * from its preferences.
     */
    public static TddiagConfigManager configManager;

    /**
     * Every path that needs a Context goes through here, so calling any of them before init fails
     * with this message.
     */
    public static Context getContext() {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("must call TDDiag.initialize() first");
        }
        return context;
    }

    /**
     * Logs the change and applies level i to the logger adapter; when to is true and this is the
     * host process, the level is also broadcast, and with to false or from a non-host process only
     * the local adapter changes.
     */
    public static void applyColorLevel(int i, boolean to) {
        String msg = "setColorLevel " + i;
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoggerAdapter logger = DiagCore.loggerAdapter;
        if (logger != null) {
            logger.printDiagnoseLog("tddiag.core", msg, null);
        } else {
            Log.i("tddiag.core", msg);
        }
        // Unlike the log step above, which falls back to android.util.Log, a null adapter here
        // throws, since the level has nowhere to go.
        LoggerAdapter adapter = DiagCore.loggerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loggerAdapter");
            throw null;
        }
        adapter.setColorLevel(i);
        if (to) {
            // Checked only when forwarding, so a process whose install state was never set throws
            // here after the local level has already changed.
            Boolean hostProcess = TDDiagInstallState.hostProcess;
            if (hostProcess == null) {
                throw new IllegalStateException("call TDDiag.install() first");
            }
            if (hostProcess) {
                // Forward the new level to the other processes of this package
                Context context = getContext();
                // setPackage confines delivery to this package, and the permission argument limits
                // it to receivers holding the package's diagnose-broadcast permission; non-host
                // processes register for this action in init.
                Intent intent = new Intent("com.tencent.tddiag.ACTION_SET_COLOR_LEVEL").putExtra("level", i);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_SET_COLOR_\u2026utExtra(KEY_LEVEL, level)");
                String packageName = context.getPackageName();
                intent.setPackage(packageName);
                context.sendBroadcast(intent, packageName + ".permission.TDOS_DIAGNOSE_BROADCAST");
                return;
            }
        }
    }

    /**
     * Host-only; attaches the current ClientInfo to the task, then with z true prepares and saves
     * it through RoundingUtil with flag true on the calling thread, or with z false queues an
     * UploadRunnable in mode 2 on the upload manager's executor.
     */
    public static void uploadLog(UploadTask uT, boolean z) {
        String msg = "uploadLogInternal sync=" + z;
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoggerAdapter logger = DiagCore.loggerAdapter;
        if (logger != null) {
            logger.printDiagnoseLog("tddiag.core", msg, null);
        } else {
            Log.i("tddiag.core", msg);
        }
        Boolean hostProcess = TDDiagInstallState.hostProcess;
        if (hostProcess == null) {
            throw new IllegalStateException("call TDDiag.install() first");
        }
        if (!hostProcess) {
            throw new IllegalStateException("call on host process only");
        }

        int mask = uT.uploadType;
        // Any upload type other than 3 needs a ClientInfo with a non-empty guid; without one the
        // call logs an error and returns, and the task is neither saved nor queued.
        if (mask != 0x3) {
            ClientInfo pI = clientInfo;
            String guid;
            if (pI == null || (guid = pI.guid) == null || guid.length() == 0) {
                IllegalStateException e = new IllegalStateException("guid not set");
                LoggerAdapter logger2 = DiagCore.loggerAdapter;
                if (logger2 != null) {
                    logger2.printDiagnoseLog("tddiag.core", "can not upload, call TDDiag.setUserId() first", e);
                } else {
                    Log.e("tddiag.core", "can not upload, call TDDiag.setUserId() first", e);
                }
                return;
            }
        } else {
            // For type 3 a missing ClientInfo is created with an empty guid, while an existing one
            // is kept whatever its guid.
            if (clientInfo == null) {
                Context context = getContext();
                // The device uuid is created once and kept in preferences
                if (g_2.a == null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("tddiag_uuid", 0);
                    String uuid = null;
                    try {
                        uuid = sharedPreferences.getString("uuid", null);
                    } catch (ClassCastException e) {
                        // a value of another type is replaced by a new uuid
                    }
                    if (uuid == null) {
                        uuid = UUID.randomUUID().toString();
                        sharedPreferences.edit().putString("uuid", uuid).apply();
                        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toStri\u2026apply()\n                }");
                    }
                    // The static field checked above now holds the uuid, so later calls in this
                    // process skip the preferences read.
                    g_2.a = uuid;
                }
                String deviceUuid = g_2.a;
                if (deviceUuid == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("value");
                    throw null;
                }
                DeviceInfoAdapter adapter = deviceInfoAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceInfoAdapter");
                    throw null;
                }
                clientInfo = new ClientInfo(context, "", deviceUuid, adapter, null);
            }
        }
        ClientInfo curInfo = clientInfo;
        if (curInfo != null) {
            uT.clientInfo = curInfo;
            if (z) {
                UploadManager uploadManager = DiagCore.uploadManager;
                if (uploadManager != null) {
                    RoundingUtil.prepare(uT);
                    RoundingUtil.saveTask(uT, uploadManager.context, true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadManager");
                    throw null;
                }
            } else {
                UploadManager uploadManager = DiagCore.uploadManager;
                if (uploadManager != null) {
                    // The work runs on the upload manager's executor, so this call returns before
                    // the upload starts.
                    uploadManager.uploadExecutor.execute(new UploadRunnable(uploadManager, uT, 2));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadManager");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("clientInfo");
            throw null;
        }
    }

    /**
     * Host-only; rebuilds ClientInfo for guid str, publishes str through DiagReporter.guid and,
     * for a non-empty guid, may queue a config refresh; a repeat call with the current guid
     * returns right after the host check and changes nothing.
     */
    public static void setGuid(String str) {
        String msg = "setGuid ".concat(str);
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoggerAdapter logger = DiagCore.loggerAdapter;
        if (logger != null) {
            logger.printDiagnoseLog("tddiag.core", msg, null);
        } else {
            Log.i("tddiag.core", msg);
        }
        Boolean hostProcess = TDDiagInstallState.hostProcess;
        if (hostProcess == null) {
            throw new IllegalStateException("call TDDiag.install() first");
        }
        if (!hostProcess) {
            throw new IllegalStateException("call on host process only");
        }
        ClientInfo info = clientInfo;
        if (info != null && Intrinsics.areEqual(info.guid, str)) {
            return;
        }
        // Published as an already-resolved lazy value before ClientInfo is rebuilt.
        DiagReporter.guid = kotlin.LazyKt.lazyOf(str);
        Context context = getContext();
        // The device uuid is created once and kept in preferences
        if (g_2.a == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("tddiag_uuid", 0);
            String uuid = null;
            try {
                uuid = sharedPreferences.getString("uuid", null);
            } catch (ClassCastException e) {
                // a value of another type is replaced by a new uuid
            }
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                sharedPreferences.edit().putString("uuid", uuid).apply();
                Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toStri\u2026apply()\n                }");
            }
            g_2.a = uuid;
        }
        String deviceUuid = g_2.a;
        if (deviceUuid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("value");
            throw null;
        }
        DeviceInfoAdapter adapter = deviceInfoAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceInfoAdapter");
            throw null;
        }
        ClientInfo newI = new ClientInfo(context, str, deviceUuid, adapter, null);
        clientInfo = newI;
        // An empty guid still replaces ClientInfo but never queues a config refresh.
        if (str.length() > 0) {
            TddiagConfigManager mgr = configManager;
            if (mgr == null) {
                Intrinsics.throwUninitializedPropertyAccessException("configManager");
                throw null;
            }


            long nextCheck;
            try {
                // A missing key or a stored non-long value gives 0, which never passes the
                // nextCheck > now test below, so a refresh is queued.
                nextCheck = mgr.getPrefs().getLong("next_check_" + newI.guid, 0);
            } catch (ClassCastException e) {
                nextCheck = 0L;
            }

            // Skip the refresh while the scheduled check is pending and less than a day away
            long now = JsonUtils.currentTimeSeconds();
            // Example with now = 1,000,000: nextCheck 1,050,000 gives 963,600 <= now and is still
            // ahead, so it skips; nextCheck 1,100,000 gives 1,013,600 > now and 900,000 is already
            // past, so both refresh.
            if (nextCheck - 86400 <= now) {
                if (nextCheck > now) {
                    LoggerAdapter logger2 = DiagCore.loggerAdapter;
                    if (logger2 != null) {
                        logger2.printDiagnoseLog("tddiag.cfgMgr", "skip update due to interval too short", null);
                    } else {
                        Log.i("tddiag.cfgMgr", "skip update due to interval too short");
                    }
                    return;
                }
            }
            // The task receives the monotonic elapsed-realtime clock, not the JsonUtils clock used
            // for the interval test above.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ((Executor) mgr.executor).execute(new ConfigUpdateTask(mgr, newI, elapsedRealtime, 0));
        }
    }

    /**
     * ctx, pm.dispatcher, pm.deviceInfo, pm.appId and pm.appKey must be set; a null among the last
     * four throws an uninitialized-property exception, leaving the statics assigned before it in
     * place.
     */
    public final void init(Context ctx, BaseRecord pm, boolean z) {

        HookDispatcher loggerAdapter = (HookDispatcher) pm.dispatcher;
        if (loggerAdapter != null) {
            DiagCore.loggerAdapter = loggerAdapter;
            String msg = "init host=" + z;
            Intrinsics.checkNotNullParameter(msg, "msg");
            LoggerAdapter logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog("tddiag.core", msg, null);
            } else {
                Log.i("tddiag.core", msg);
            }
            appContext = ctx;
            Boolean hostProcess = TDDiagInstallState.hostProcess;
            // The host flag is set once: a first call or a repeat with the same z passes, while a
            // later call with the other value throws after appContext and the logger have already
            // been replaced.
            if (hostProcess == null || hostProcess.equals(z)) {
                TDDiagInstallState.hostProcess = z;
                JsonUtils.channel = (String) pm.channel;
                HookDispatcher loggerAdapter2 = (HookDispatcher) pm.dispatcher;
                if (loggerAdapter2 != null) {
                    loggerAdapter = loggerAdapter2;
                    DiagCore.loggerAdapter = loggerAdapter;
                    DeviceInfoAdapter infoAdapter = (DeviceInfoAdapter) pm.deviceInfo;
                    if (infoAdapter != null) {
                        DiagCore.deviceInfoAdapter = infoAdapter;
                        // Each init creates a new executor; the earlier one is only dropped from
                        // this field and is not shut down here.
                        ScheduledExecutorService e = Executors.newSingleThreadScheduledExecutor();
                        Intrinsics.checkNotNullExpressionValue(e, "Executors.newSingleThreadScheduledExecutor()");
                        scheduler = e;
                        String aI = (String) pm.appId;
                        if (aI != null) {
                            String aK = (String) pm.appKey;
                            if (aK != null) {
                                configManager = new TddiagConfigManager(ctx, aI, aK, e);
                                // Registration happens only on the first init in the process, so
                                // the action set chosen from that call's z stays in force.
                                if (TDDiagActionReceiver.installed.compareAndSet(false, true)) {
                                    IntentFilter iF = new IntentFilter();
                                    iF.addAction("com.tencent.tddiag.ACTION_FLUSH_LOG");
                                    // The host listens for upload requests and the other processes
                                    // for color-level changes, matching the broadcast sent by
                                    // applyColorLevel; all processes take the flush action.
                                    if (z) {
                                        iF.addAction("com.tencent.tddiag.ACTION_UPLOAD_LOG");
                                    } else {
                                        iF.addAction("com.tencent.tddiag.ACTION_SET_COLOR_LEVEL");
                                    }
                                    String perm = ctx.getPackageName() + ".permission.TDOS_DIAGNOSE_BROADCAST";
                                    // API 33 added the overload taking export flags; the value 4
                                    // here is Context.RECEIVER_NOT_EXPORTED.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        ctx.registerReceiver(new TDDiagActionReceiver(), iF, perm, null, 4);
                                    } else {
                                        ctx.registerReceiver(new TDDiagActionReceiver(), iF, perm, null);
                                    }
                                }
                                // Only the host gets an UploadManager, so the host-only uploadLog
                                // finds it set; a follow-up task is posted to the main handler
                                // 10,000 ms later.
                                if (z) {
                                    uploadManager = new UploadManager(ctx, pm);
                                    ((Handler) mainHandler.getValue()).postDelayed(new androidx.activity.l_2(new InitBuglyReference(0, this), 22), 10000L);
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("appKey");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("appId");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("deviceInfoAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loggerAdapter");
                throw null;
            }
            throw new IllegalStateException("host process already set");
        }
        Intrinsics.throwUninitializedPropertyAccessException("loggerAdapter");
        throw null;
    }


}
