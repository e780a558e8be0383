package com.dallevex.mtp.feedback.protocol.func;

import android.text.TextUtils;

import app.info.MainThreadPoster;
import app.task3.TaskRunnable;
import app.shared2.SharedResources;

import com.tencent.tddiag.protocol.UploadListener;
import com.tencent.tddiag.upload.UploadTask;

import java.util.ArrayList;
import java.util.List;

import diag.report.DiagCore;

import listener.FeedbackListener;

/**
 * Uploads this device's logs for a feedback entry (fbId) that the server asked for: the logs of
 * [logBeginTime, logEndTime] (ms since the epoch) plus the sender's extra file, at most maxFileSize
 * bytes. The program's log uploader (DiagCore.uploadLog) packs and sends them, as a task keyed by the
 * feedback id, of upload type 3 (the type that needs no signed-in user); its outcome goes to the
 * listener on the main thread: a message and the listener's success on success, the failure code and
 * message otherwise.
 */
public final class LogUploadFunc {
    /** The tddiag upload type that runs without a signed-in user (DiagCore.uploadLog). */
    private static final int UPLOAD_TYPE_NO_USER = 3;

    public final String fbId;
    public final String syslogPath;
    public final long logBeginTime;
    public final long logEndTime;
    public final long maxFileSize;
    public FeedbackListener listener;

    public LogUploadFunc(String fbId, String syslogPath, long logBeginTime, long logEndTime, long maxFileSize) {
        this.fbId = fbId;
        this.syslogPath = syslogPath;
        this.logBeginTime = logBeginTime;
        this.logEndTime = logEndTime;
        this.maxFileSize = maxFileSize;
    }

    /** Hands the upload to the log uploader; it runs on the uploader's executor. */
    public void upload() {
        UploadTask task = new UploadTask();
        task.uploadType = UPLOAD_TYPE_NO_USER;
        task.taskKey = fbId;
        task.label = "feedback";
        // The uploader counts in seconds.
        task.startTimestamp = logBeginTime / 1000;
        task.endTimestamp = logEndTime / 1000;
        task.sizeLimit = maxFileSize;
        if (!TextUtils.isEmpty(syslogPath)) {
            List<String> extra = new ArrayList<>();
            extra.add(syslogPath);
            task.extraPathList = extra;
        }
        final FeedbackListener feedbackListener = this.listener;
        task.setListener(new UploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onSuccess() {
                String msg = "log upload success fbId=" + fbId;
                SharedResources.configStore.info("FeedbackManager", msg);
                MainThreadPoster.postMessage(feedbackListener, msg);
                // The sender's tracker hears that the feedback is through (its success role).
                if (feedbackListener != null) {
                    MainThreadPoster.mainHandler.post(new TaskRunnable(feedbackListener, 13));
                }
            }

            @Override
            public void onFailure(int code) {
                String msg = "log upload fail fbId=" + fbId + ", code=" + code;
                SharedResources.configStore.warn("FeedbackManager", msg);
                MainThreadPoster.postMessage(feedbackListener, msg);
                MainThreadPoster.postWithLevel(feedbackListener, code, msg);
            }
        });
        try {
            DiagCore.uploadLog(task, false);
        } catch (IllegalStateException e) {
            // The uploader is not installed in this process.
            String msg = "log upload not started fbId=" + fbId + ": " + e.getMessage();
            SharedResources.configStore.warn("FeedbackManager", msg);
            MainThreadPoster.postMessage(feedbackListener, msg);
        }
    }
}
