/*
 * Request that sends one feedback entry and, when the server asks for logs, starts the log upload.
 * FeedbackSender.sendFeedback builds it with the merged parameter map and its extra file path,
 * then calls execute. Failures reach the listener through MainThreadPoster, both as plain text and
 * with a code: 20001 for a transport error, 10002 for a null response and 10001 for a refused
 * entry. Each failure is also logged.
 */
package com.dallevex.mtp.feedback;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.protocol.func.AddFeedBack;
import com.dallevex.mtp.feedback.protocol.func.LogUploadFunc;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;

import tracker.BaseTracker;
import app.info.MainThreadPoster;
import listener.FeedbackListener;
import app.shared2.SharedResources;

import java.util.Map;

/**
 * sendFeedback -> AddFeedBack
 */
class FeedbackManager$2 extends AddFeedBack {
    final FeedbackSender sender;
    final String syslogPath;
    final FeedbackListener listener;

    public FeedbackManager$2(FeedbackSender sender, Map map, String syslogPath, FeedbackListener callback) {
        super(map);
        this.sender = sender;
        this.syslogPath = syslogPath;
        this.listener = callback;
    }

    /**
     * Reports and logs the error first, then still passes it on to AddFeedBack's own error
     * handling.
     */
    @Override
    public void onError(DataException dataException, BaseTracker param) {
        String msg = "AddFeedBack onFail msg=" + dataException.toString();
        MainThreadPoster.postMessage(this.listener, msg);
        MainThreadPoster.postWithLevel(this.listener, 20001, msg);
        SharedResources.configStore.warn("FeedbackManager", "AddFeedBack onFail msg=" + dataException.toString());
        super.onError(dataException, param);
    }

    @Override
    public void onResponse(AddFeedBackRsp addFeedBackRsp, boolean isCache) {
        if (addFeedBackRsp == null) {
            MainThreadPoster.postMessage(this.listener, "AddFeedBack onResponse，addFeedBackRsp is null");
            MainThreadPoster.postWithLevel(this.listener, 10002, "AddFeedBack onResponse，addFeedBackRsp is null");
            SharedResources.configStore.logFailure("AddFeedBack onResponse，addFeedBackRsp is null");
            return;
        }
        // Logs are uploaded only when result and isRequireLog are both "1"; a result of "0", or
        // logs not being required, takes the failure branch with code 10001.
        if (addFeedBackRsp.getResult().equals("1") && addFeedBackRsp.getIsRequireLog().equals("1")) {
            SharedResources.configStore.info("FeedbackManager", "AddFeedBack onResponse fbId:" + addFeedBackRsp.getFbId());
            // syslogPath is the extraFile given to sendFeedback; the fbId, time window and maximum
            // file size come from the server's response.
            LogUploadFunc logUploadFunc = new LogUploadFunc(addFeedBackRsp.getFbId(), syslogPath, addFeedBackRsp.getLogBeginTime(), addFeedBackRsp.getLogEndTime(), addFeedBackRsp.getMaxFileSize());
            // With no listener, the upload keeps whatever listener LogUploadFunc starts with.
            if (this.listener != null) {
                logUploadFunc.listener = this.listener;
            }
            logUploadFunc.upload();
        } else {
            String response = "AddFeedBack onResponse， result is 0, onFail;description:" + addFeedBackRsp.getDescription();
            MainThreadPoster.postMessage(this.listener, response);
            MainThreadPoster.postWithLevel(this.listener, 10001, response);
            SharedResources.configStore.warn("FeedbackManager", response);
        }
    }
}
