/*
 * Runs one of three deferred actions chosen by the kind b, reading its inputs from d, e and c,
 * which each action casts to its own types. Kind 7 logs a mini-game shortcut entry, then either
 * launches the game or starts a coroutine task. Kind 8 reports a failed feedback upload. Every
 * other kind handles a network-detect task whose result is still waiting. Both constructors set
 * the same four fields and differ only in parameter order.
 */
package androidx.activity;


import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.obsator.minigame.shortcut.MiniGameShortcutActivity;





import app.coroutines.CoroutineTask;

import app.feedback.FeedbackUploadTracker;

import upload.UploadListener;


import app.log.VerificationLogger;

import app.auth2.LoginManager;

import app.parcel.HashHelper;

import app.shared2.SharedResources;

import app.task5.DispatchTask;


import hf0.CoroutineBuilders;



import app.alvinia.DetectResult;

import app.report.DetectReport;
import monitor.HeaderPair;






public final class g implements Runnable {

    public final int b;
    public final Object d;
    public int c;
    public Object e;

    public g(Object data, int index, Object target, int kind, boolean flag) {
        this.b = kind;
        this.e = data;
        this.c = index;
        this.d = target;
    }

    public g(Object target, Object data, int index, int kind, boolean flag) {
        this.b = kind;
        this.d = target;
        this.e = data;
        this.c = index;
    }

    @Override
    public final void run() {
        switch (b) {

            case 7: {
                MiniGameShortcutActivity activity = (MiniGameShortcutActivity)this.d;
                VerificationLogger loggerx = MiniGameShortcutActivity.LOGGER;
                String appId = (String)this.e;
                int commercial = this.c;
                VerificationLogger loginLogger = LoginManager.INSTANCE.getLog();
                boolean loggedIn = LoginManager.isLoggedIn();
                String action;
                // The logged action is launch when logged in and query otherwise, matching the
                // branch taken below.
                if (LoginManager.isLoggedIn()) {
                    action = "launch";
                } else {
                    action = "query";
                }

                loggerx.logRaw(4, HashHelper.buildMessage(commercial, "shortcutEntry appId=", appId, " commercial=", " loggedIn=").append(loggedIn).append(" action=").append(action).toString());
                // Logged-in users start the game directly; for others, a CoroutineTask carrying
                // the appId is launched in the activity's scope.
                if (LoginManager.isLoggedIn()) {
                    activity.launchGame(commercial, appId);
                } else {
                    CoroutineBuilders.launch(activity.scope, null, null, new CoroutineTask(appId, activity, null, 18), 3);
                }
                return;
            }
            case 8: {
                UploadListener listener = (UploadListener)this.e;
                int reportId = this.c;
                String uploadFeedbackInfo = (String)this.d;
                FeedbackUploadTracker uploadFeedbackTracker = (FeedbackUploadTracker)listener;
                uploadFeedbackTracker.logger.logWithArgs(reportId, "feedback upload failed: code={} message={}", 6, uploadFeedbackInfo);
                // The code and message are wrapped in an n2_2 and posted to the tracker's
                // mainHandler, so the DispatchTask runs on that handler's thread rather than the
                // calling one.
                n2_2 feedbackReportException = new n2_2(reportId, uploadFeedbackInfo);
                uploadFeedbackTracker.mainHandler.post(new DispatchTask(14, uploadFeedbackTracker, feedbackReportException));
                return;
            }
        }

        NSDetectNetMgr nsDetectNetBean = (NSDetectNetMgr)this.d;
        String injectIp = (String)this.e;
        int taskId = this.c;
        DetectResult curTaskWaiting;
        // Removal happens under the lock on taskResults, so a task is reported at most once even if it
        // completes concurrently.
        synchronized(nsDetectNetBean.taskResults) {
            curTaskWaiting = (DetectResult)nsDetectNetBean.taskResults.remove(taskId);
            // Null means the task was already removed, so nothing is logged or reported.
            if (curTaskWaiting != null) {
                String message = "error detect taskId:%d IP:%s timeout";
                SharedResources.configStore.i("NSDtMgr", message, taskId, injectIp);
                DetectReport localTestResult = curTaskWaiting.report;
                // Without a report, only the timeout is logged; with one, the summary is added as
                // a net_fine item before reporting, still inside the lock.
                if (localTestResult != null) {
                    localTestResult.items.add(new HeaderPair("net_fine", curTaskWaiting.summary()));
                    nsDetectNetBean.reportDetectResult(injectIp, localTestResult);
                }
            }
        }
    }
}
