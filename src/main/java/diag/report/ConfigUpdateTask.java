package diag.report;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.tencent.tddiag.protocol.ClientInfo;
import com.tencent.tddiag.protocol.LoggerAdapter;
import com.tencent.tddiag.protocol.RspGetLogConfig;

import java.io.IOException;

import app.diag2.MiscUtils;
import deviceid.TddiagConfigManager;
import fn.JsonUtils;

/**
 * The log config update for one guid (kind 0, scheduled by DiagCore.setGuid on the config manager's
 * executor): asks the log config server with the guid's stored version; a code 0 answer is applied
 * (TddiagConfigManager.onUpdate), a failure is reported with its kind: 1 I/O error, 2 server error,
 * 3 unreadable answer. Without network nothing is asked. The cost runs from startElapsed, the
 * elapsedRealtime the update was scheduled at.
 */
public final class ConfigUpdateTask implements Runnable {
    public final TddiagConfigManager manager;
    public final ClientInfo clientInfo;
    public final long startElapsed;
    public final int kind;

    public ConfigUpdateTask(TddiagConfigManager manager, ClientInfo clientInfo, long startElapsed, int kind) {
        this.manager = manager;
        this.clientInfo = clientInfo;
        this.startElapsed = startElapsed;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalArgumentException("ConfigUpdateTask kind " + kind);
        }
        try {
            if (!JsonUtils.isNetworkAvailable((Context) manager.context)) {
                log("skip update due to no network", null);
                return;
            }
            // "0" is sent when no version is stored for this guid or the stored value is no string.
            String version = "0";
            try {
                version = manager.getPrefs().getString("version_" + clientInfo.guid, "0");
            } catch (ClassCastException e) {
                // keep "0"
            }
            log("update version=" + version, null);
            try {
                RspGetLogConfig rsp = MiscUtils.fetchLogConfig((String) manager.appId, (String) manager.appKey, clientInfo,
                        ((ColorState) manager.shortTermColorState).enabled, version);
                long cost = SystemClock.elapsedRealtime() - startElapsed;
                if (rsp.code == 0) {
                    TddiagConfigManager.onUpdate(manager, rsp, clientInfo, cost);
                } else {
                    TddiagConfigManager.reportUpdateFailure(manager, 2, clientInfo, cost, rsp.code + " " + rsp.msg);
                }
            } catch (JsonSyntaxException e) {
                log("getLogConfig error", e);
                TddiagConfigManager.reportUpdateFailure(manager, 3, clientInfo, SystemClock.elapsedRealtime() - startElapsed, e.toString());
            } catch (Exception e) {
                // fetchLogConfig may throw IOException without declaring it
                if (!(e instanceof IOException)) {
                    throw e;
                }
                log("getLogConfig error", e);
                TddiagConfigManager.reportUpdateFailure(manager, 1, clientInfo, SystemClock.elapsedRealtime() - startElapsed, e.toString());
            }
        } catch (RuntimeException e) {
            // Rethrown unless the debug flag is explicitly off, as the SDK's other jobs do.
            if (!Boolean.FALSE.equals(com.bumptech.glide.e_2.a)) {
                throw e;
            }
            e.printStackTrace();
        }
    }

    private static void log(String msg, Throwable error) {
        LoggerAdapter logger = DiagCore.loggerAdapter;
        if (logger != null) {
            logger.printDiagnoseLog("tddiag.cfgMgr", msg, error);
        } else if (error != null) {
            Log.e("tddiag.cfgMgr", msg, error);
        } else {
            Log.i("tddiag.cfgMgr", msg);
        }
    }
}
