/*
 * Handles the SDK's cross-process broadcasts for three actions: uploading logs, flushing logs and
 * setting the color level. onReceive dispatches on the action string and reads
 * TDDiagInstallState.hostProcess where the process role matters. It then hands the work to static
 * DiagCore members: uploadLog, scheduler, loggerAdapter and applyColorLevel. Upload is acted on
 * only in the host process, color level only outside it, and flush in any process. Each handled
 * action is logged through DiagCore.loggerAdapter when one is set, otherwise through
 * android.util.Log.
 */
package com.tencent.tddiag.proguard;

import state.TDDiagInstallState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bumptech.glide.h_2;
import com.google.gson.JsonSyntaxException;
import com.tencent.tddiag.protocol.LoggerAdapter;
import com.tencent.tddiag.upload.UploadTask;

import diag.report.DiagCore;

import fn.JsonUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class TDDiagActionReceiver extends BroadcastReceiver {
    public static final AtomicBoolean installed = new AtomicBoolean(false);
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Switching on the hash code narrows the action cheaply, but each branch still calls
        // equals. A different string with a colliding hash therefore falls through and returns
        // without doing anything.
        int hashCode = action.hashCode();
        if (hashCode != -1990809409) {
            if (hashCode != -148220899) {
                // Log upload runs in the host process only; before install (DiagCore.init) the
                // host flag is null and this throws.
                if (hashCode == 127286674 && action.equals("com.tencent.tddiag.ACTION_UPLOAD_LOG")) {
                    Boolean bool = TDDiagInstallState.hostProcess;
                    if (bool == null) {
                        throw new IllegalStateException("call TDDiag.install() first");
                    }
                    if (bool.booleanValue()) {
                        // The task extra holds a JSON-serialized UploadTask; when it is missing,
                        // the receive is logged and then ignored. saveSync defaults to false when
                        // the extra is absent.
                        String stringExtra = intent.getStringExtra("task");
                        boolean booleanExtra = intent.getBooleanExtra("saveSync", false);
                        String g = "onReceive uploadLog " + stringExtra;
                        Intrinsics.checkNotNullParameter(g, "msg");
                        LoggerAdapter loggerAdapter = DiagCore.loggerAdapter;
                        if (loggerAdapter != null) {
                            loggerAdapter.printDiagnoseLog("tddiag.receiver", g, null);
                        } else {
                            Log.i("tddiag.receiver", g);
                        }
                        if (stringExtra == null) {
                            return;
                        }
                        // Only JsonSyntaxException is caught and logged here. Any other exception
                        // from parsing or from DiagCore.uploadLog propagates out of onReceive.
                        try {
                            UploadTask task = (UploadTask) JsonUtils.fromJson(stringExtra, UploadTask.class);
                            DiagCore diagCore = DiagCore.INSTANCE;
                            DiagCore.uploadLog(task, booleanExtra);
                            return;
                        } catch (JsonSyntaxException e) {
                            LoggerAdapter loggerAdapter2 = DiagCore.loggerAdapter;
                            if (loggerAdapter2 != null) {
                                loggerAdapter2.printDiagnoseLog("tddiag.receiver", "parse task error", e);
                                return;
                            } else {
                                Log.e("tddiag.receiver", "parse task error", e);
                                return;
                            }
                        }
                    }
                    return;
                }
                return;
            }
            if (!action.equals("com.tencent.tddiag.ACTION_FLUSH_LOG")) {
                return;
            }
            DiagCore diagCore2 = DiagCore.INSTANCE;
            LoggerAdapter loggerAdapter3 = DiagCore.loggerAdapter;
            if (loggerAdapter3 != null) {
                loggerAdapter3.printDiagnoseLog("tddiag.core", "flushLog", null);
            } else {
                Log.i("tddiag.core", "flushLog");
            }
            // Flushing is posted to DiagCore.scheduler, so onReceive returns before the adapter
            // flushes. If the scheduler is not yet set, an uninitialized-property exception is
            // thrown instead. If the logger adapter is null when the task runs, the task does
            // nothing.
            Executor executor = DiagCore.scheduler;
            if (executor != null) {
                executor.execute(() -> {
                    LoggerAdapter adapter = DiagCore.loggerAdapter;
                    if (adapter != null) {
                        adapter.flushLog();
                    }
                });
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("executor");
                throw null;
            }
        }
        if (!action.equals("com.tencent.tddiag.ACTION_SET_COLOR_LEVEL")) {
            return;
        }
        Boolean bool2 = TDDiagInstallState.hostProcess;
        if (bool2 == null) {
            throw new IllegalStateException("call TDDiag.install() first");
        }
        // Unlike upload, the color level is set here only in a non-host process (the host sends it).
        if (bool2.booleanValue()) {
            return;
        }
        // A missing level extra defaults to 0; it is still logged, then rejected by the range
        // check below.
        int intExtra = intent.getIntExtra("level", 0);
        String g2 = "onReceive setColorLevel " + intExtra;
        Intrinsics.checkNotNullParameter(g2, "msg");
        LoggerAdapter loggerAdapter4 = DiagCore.loggerAdapter;
        if (loggerAdapter4 != null) {
            loggerAdapter4.printDiagnoseLog("tddiag.receiver", g2, null);
        } else {
            Log.i("tddiag.receiver", g2);
        }
        // Only levels 1 through 7 are applied. For example, 3 passes, while 0 or 8 return without
        // any change.
        if (1 > intExtra || intExtra >= 8) {
            return;
        }
        DiagCore diagCore3 = DiagCore.INSTANCE;
        DiagCore.applyColorLevel(intExtra, false);
    }
}
