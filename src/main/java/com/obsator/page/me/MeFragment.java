/*
 * Runs the settings page. It wires click listeners and a label onto its views, and reports
 * impression and page-out events from a shared scene record. When set up outside a 500 ms window,
 * it also logs the running services and zips the log folder. The scene record starts as
 * PageType.none with an empty name, and w switches it to the setting page. The zip step first
 * clears the compression folder, then starts a background task that writes a timestamped archive
 * there and passes ZipCallback to it.
 */
package com.obsator.page.me;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import archive.ZipCallback;
import async.AppScope;
import async.Schedulers;
import async.TaskLauncher;
import app.bootstrap2.AppBootstrap;
import compress.CompressLogsTask;
import diagnostics.LogArchiver;
import diagnostics.ServiceRecorder;
import app.log.Logger2;
import scheduling.BackgroundScheduler;
import scheduling.Scheduler;
import app.me.SettingsClickListener;
import app.me.SettingsViewFinder;
import storage.StoragePaths;
import report.EventMapBuilder;

import com.google.android.gms.internal.measurement.j4_2;
import com.obsator.R;
import com.obsator.page.BaseFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 设置
 */
@StabilityInferred(parameters = 0)
public final class MeFragment extends BaseFragment {

    /**
     * Scene record read by C and D: field c holds the page type and field d the scene name given
     * to EventMapBuilder.
     */
    public final j4_2 sceneInfo;
    /**
     * Millisecond time of the last H run; it is updated on every run, including runs the 500 ms
     * guard skips.
     */
    public long lastClickTime;
    public final Logger2 logger = new Logger2("MeFragmentLog");

    public MeFragment() {
        j4_2 info = new j4_2((byte) 0, 13);
        info.c = PageType.none;
        info.d = "";
        this.sceneInfo = info;
    }

    /**
     * Reports a page-out event under the setting scene key, using whatever page type and name
     * sceneInfo holds at that moment.
     */
    @Override
    public final void C() {
        this.F = true;
        j4_2 info = this.sceneInfo;
        info.getClass();
        List events = Reporter.events;
        Reporter.report("dt_pgout/setting/scene", EventMapBuilder.build((String) info.d, ActionType.scene, EventType.pageOut, (PageType) info.c, ""));
    }

    /**
     * Reports an impression with the same scene fields as C; only the event key and EventType
     * differ.
     */
    @Override
    public final void D() {
        this.F = true;
        j4_2 info = this.sceneInfo;
        info.getClass();
        List events = Reporter.events;
        Reporter.report("dt_imp/setting/scene", EventMapBuilder.build((String) info.d, ActionType.scene, EventType.imp, (PageType) info.c, ""));
    }

    /**
     * Finder and listener indices are paired by call order, not by number: finder 3 gets listener
     * 1, finder 4 gets listener 2 and finder 2 gets listener 3, while finder 1 is the label.
     * Changing an index moves a listener onto another view.
     */
    @Override
    public final void H(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((View) new SettingsViewFinder(this, 0).invoke()).setOnClickListener(new SettingsClickListener(this, 0));
        ((View) new SettingsViewFinder(this, 3).invoke()).setOnClickListener(new SettingsClickListener(this, 1));
        ((View) new SettingsViewFinder(this, 4).invoke()).setOnClickListener(new SettingsClickListener(this, 2));
        ((View) new SettingsViewFinder(this, 2).invoke()).setOnClickListener(new SettingsClickListener(this, 3));
        ((TextView) new SettingsViewFinder(this, 1).invoke()).setText("1.06.05");
        // A run within 500 ms of the last one only refreshes the timestamp and skips the service
        // log and zip. For example, runs at 1000 and 1300 ms do the work once, and a run at 1900
        // ms, 600 ms after the last, does it again.
        if (System.currentTimeMillis() - this.lastClickTime < 500) {
            this.lastClickTime = System.currentTimeMillis();
        } else {
            this.lastClickTime = System.currentTimeMillis();
            final Context context = h();
            Logger2 serviceLogger = ServiceRecorder.LOG;
            // Log every running service together with whether it is found running by class name
            ActivityManager activityManager = (ActivityManager) AppBootstrap.appContext.getSystemService("activity");
            // With no ActivityManager the service log is skipped, but the folder cleanup and zip
            // still run.
            if (activityManager != null) {
                for (ActivityManager.RunningServiceInfo info : activityManager.getRunningServices(1000)) {
                    // Entries with no component name are left out of the log.
                    if (info.service != null) {
                        Logger2 recordLogger = ServiceRecorder.LOG;
                        StringBuilder builder = new StringBuilder().append(info.service.getPackageName())
                                .append(",service name:").append(info.service.getClassName())
                                .append("----isServiceRunning------");
                        Context appContext = AppBootstrap.appContext;
                        String className = info.service.getClassName();
                        boolean running = false;
                        // An empty or null class name keeps running false without querying the
                        // system again.
                        if (!"".equals(className) && className != null) {
                            // Up to 1000 running services are asked for here, the same limit as
                            // the list above, and any entry with the same class name matches.
                            ArrayList<ActivityManager.RunningServiceInfo> runningServices = (ArrayList) ((ActivityManager) appContext.getSystemService("activity"))
                                    .getRunningServices(1000);
                            for (int i = 0; i < runningServices.size(); i++) {
                                if (runningServices.get(i).service.getClassName().equals(className)) {
                                    running = true;
                                    break;
                                }
                            }
                        }
                        // Logs one line per service at level 4: package, class name, the marker
                        // text, then the running flag.
                        recordLogger.logTagged(4, "recordRunningService", builder.append(running).toString());
                    }
                }
            }
            // Clear what is left of an earlier compression before zipping the logs again
            String compressPath = StoragePaths.resolve("/dye_compress");
            File file = new File(compressPath);
            if (file.exists()) {
                // Breadth-first walk: files are deleted as they are met and subdirectories are
                // queued. A directory is removed only if listFiles gives null or nothing when it
                // is dequeued, so a directory that still held entries stays in place.
                LinkedList<File> linkedList = new LinkedList<>();
                linkedList.add(file);
                while (!linkedList.isEmpty()) {
                    File removeFirst = linkedList.removeFirst();
                    if (removeFirst.exists()) {
                        if (removeFirst.isFile()) {
                            removeFirst.delete();
                        } else {
                            File[] listFiles = removeFirst.listFiles();
                            if (listFiles == null || listFiles.length == 0) {
                                removeFirst.delete();
                            } else {
                                for (File file2 : listFiles) {
                                    if (file2.isDirectory()) {
                                        linkedList.add(file2);
                                    } else {
                                        file2.delete();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The source is the log folder; the target is the compression folder that was just
            // cleared.
            String logDir = StoragePaths.resolve("/log/");
            String compressDir = StoragePaths.resolve("/dye_compress");
            Date date = new Date();
            // The name has minute resolution (DyeLog_ plus twelve digits from year to minute), so
            // two runs in the same minute produce the same file name.
            String str = "DyeLog_" + new SimpleDateFormat("yyyyMMddHHmm").format(date) + ".zip";
            Logger2 archiveLogger = LogArchiver.LOG;
            // ZipCallback gets the target folder, the file name and the page context, and is
            // handed to the task below.
            ZipCallback callback = new ZipCallback(compressDir, str, context);
            Intrinsics.checkNotNullParameter(logDir, "sourceFilePath");
            Scheduler scheduler = Schedulers.primary;
            BackgroundScheduler backgroundScheduler = BackgroundScheduler.INSTANCE;
            // Compression runs as a launched task on BackgroundScheduler, so H returns before the
            // archive exists.
            TaskLauncher.start(AppScope.INSTANCE, backgroundScheduler, null, new CompressLogsTask(logDir, compressDir, str, callback, null), 2);
        }
    }

    /**
     * Sets the scene to setting before inflating, so reports after this point name the setting
     * page; reports before it send PageType.none and an empty name.
     */
    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        j4_2 info = this.sceneInfo;
        info.getClass();
        info.c = PageType.setting;
        info.d = "setting";
        return layoutInflater.inflate(R.layout.pz_fragment_me, viewGroup, false);
    }
}
