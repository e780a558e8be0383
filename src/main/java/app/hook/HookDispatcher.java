package app.hook;

import android.content.Context;
import android.os.Environment;


import app.bootstrap2.AppBootstrap;
import app.bugly.BuglyIdManager;
import app.log.Logger2;
import app.monitor.AppUtils;

import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSResponse;
import com.tencent.tddiag.protocol.LoggerAdapter;

import diag.LoggerAdapterDefaults;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;


import link.LinkException;
import com.dallevex.mtp.hyns.LinkListener;

import transport.BaseTransporter;

import ui.reveal.FeedbackConfig;

import util.StringUtils;

/**
 * 统一的反射分发器：业务/通用实现。
 * The program builds type 4 (ObsaTorApp: the diagnosis logger adapter), 6 (VolleyNetService: a
 * request listener that ignores the results), 18 (ReplayManager.lock), 23 (AppBootstrap: the
 * feedback manager) and 0 (getInstance); the other roles are set aside in HookDispatcherRoles.
 */
public class HookDispatcher implements LoggerAdapter, LinkListener {

    public static volatile HookDispatcher instance;
    public final int hookType;

    public HookDispatcher(int hookType) {
        this.hookType = hookType;
    }

    /**
     * The log directory lives under the app's external files dir. If that dir is null, the path is
     * built from null plus "/logs". The directory is created if it is missing, and a failed mkdirs
     * is not checked.
     */
    public static FeedbackConfig createFeedbackConfig() {
        Context context = AppBootstrap.getAppContext().getApplicationContext();
        File externalFilesDir = context.getExternalFilesDir((String) null);
        String logDirectory = StringUtils.join(externalFilesDir != null ? externalFilesDir.getPath() : null, "/logs");
        FeedbackConfig feedbackConfig = new FeedbackConfig(10, false);
        feedbackConfig.crashDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getPackageName() + "/crash";
        feedbackConfig.appId = "YOUR_APP_ID";
        feedbackConfig.logDirectory = logDirectory;
        feedbackConfig.logPrefix = "logs_";
        feedbackConfig.logSuffix = ".xlog";
        File logDir = new File(logDirectory);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }

        com.tencent.beacon.pack.d_2.u("FeedbackManager init logDirectory: ", logDirectory, AppBootstrap.LOG, 4);
        return feedbackConfig;
    }

    /**
     * Double-checked lazy creation. It relies on instance being volatile so that other threads
     * never see a half-built object. The shared instance always has hookType 0.
     */
    public static HookDispatcher getInstance() {
        if (instance == null) {
            synchronized(HookDispatcher.class) {
                if (instance == null) {
                    instance = new HookDispatcher(0);
                }
            }
        }

        return instance;
    }

    @Override
    public void onResponse(NSFunction function, NSResponse response, BaseTransporter transporter) {
    }

    @Override
    public void onCancel(NSFunction function) {
    }

    @Override
    public void flushLog() {
    }

    @Override
    public List getLogFiles(long startTime, long endTime, boolean flag) {
        return LoggerAdapterDefaults.getLogFiles(this, startTime, endTime, flag);
    }

    @Override
    public String getPubKey() {
        return LoggerAdapterDefaults.getPubKey(this);
    }

    @Override
    public void onError(NSFunction function, LinkException error, BaseTransporter transporter) {
    }

    @Override
    public void printDiagnoseLog(String tag, String message, final Throwable cause) {
        BuglyIdManager.LOG.logFormatted(3, tag, message);
        if (cause != null) {
            Logger2 logger = BuglyIdManager.LOG;
            logger.errorWithStack(message, cause);
        }
    }

    @Override
    public void setColorLevel(int level) {
    }

    @Override
    public void onProgress(NSFunction function, int progress) {
    }

    /**
     * This lists every file in AppUtils.logFilePath, and the time bounds are not applied.
     */
    @Override
    public List getLogFiles(long startTime, long endTime) {
        File logDir = new File(AppUtils.logFilePath);
        ArrayList list = new ArrayList<>();
        Iterator iterator = Arrays.asList(logDir.listFiles()).iterator();
        while (iterator.hasNext()) {
            list.add((File) iterator.next());
        }
        return list;
    }

}
