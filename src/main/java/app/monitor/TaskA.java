package app.monitor;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import config.ConfigHolder;
import logging.Logger2;
import monitor.LeakRecord;
import report.ExitReport;
import settings.AppConfig;
import upload.ReportUploader;

/**
 * The leak reporter plugin: while started it checks the pending leaks every 30 s and reports them
 * as one "activity_leak" report once more than five are pending or one has waited over three
 * minutes.
 */
public final class TaskA extends androidx.compose.foundation.lazy.layout.j0_2 implements Runnable {
    private volatile boolean started;

    public TaskA(Object taskContext) {
        super(taskContext);
    }

    @Override
    public boolean s() {
        if (!started) {
            started = true;
            AppUtils.postToMonitorThread(30000L, this);
        }
        return true;
    }

    @Override
    public void t() {
        started = false;
    }

    @Override
    public void run() {
        if (!started) {
            return;
        }
        ArrayList<LeakRecord> leaks = null;
        synchronized (TaskContext.LOCK) {
            ArrayList<LeakRecord> pending = TaskContext.pendingLeaks;
            boolean due = pending.size() > 5;
            long now = System.currentTimeMillis();
            for (int i = 0; !due && i < pending.size(); i++) {
                due = pending.get(i).createdAt + 180000L < now;
            }
            if (due) {
                leaks = new ArrayList<>(pending);
                pending.clear();
            }
        }
        if (leaks != null) {
            report(leaks);
        }
        AppUtils.postToMonitorThread(30000L, this);
    }

    private void report(ArrayList<LeakRecord> leaks) {
        try {
            Application application = ConfigHolder.appInstance;
            AppConfig appConfig = ConfigHolder.appConfig;
            JSONObject params = app.AppUtils.buildReportParams(application, "memory", "activity_leak", appConfig);
            if (params == null) {
                return;
            }
            JSONArray list = new JSONArray();
            for (LeakRecord leak : leaks) {
                JSONObject item = new JSONObject();
                item.put("uuid", leak.info.uuid);
                item.put("class_name", leak.info.className);
                item.put("found_time", leak.createdAt);
                list.put(item);
            }
            JSONObject attr = app.AppUtils.buildAttributes(app.AppUtils.EMPTY_STRINGS);
            attr.put("leaks", list);
            params.put("Attributes", attr);
            ReportUploader.instance.report(new ExitReport(appConfig.appId, "activity_leak", params), null);
        } catch (Throwable e) {
            Logger2.INSTANCE.d("VelleVel_activity_leak", "report leaks fail for " + e.getMessage());
        }
    }
}
