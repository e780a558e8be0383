/*
 * Decides whether a server push asking for logs applies to this device and, if so, starts the
 * device-details request. run parses the notify's message as JSON into a CollectLogPushMsg. It
 * goes on only when the details are present, the deadline has not passed and the push targets
 * Android. The push's app version must also be empty or equal the local version name, ignoring
 * case.
 */
package com.dallevex.mtp.feedback;

import android.text.TextUtils;

import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;
import com.dallevex.mtp.feedback.protocol.rsp.HuYaUdbNotify;

import app.info.FeedbackUtils;

public final class UploadUdbNotifyTask implements Runnable {
    public final HuYaUdbNotify notify;

    public UploadUdbNotifyTask(HuYaUdbNotify notify) {
        this.notify = notify;
    }

    @Override
    public final void run() {
        CollectLogPushMsg collectLogPushMsg = (CollectLogPushMsg) FeedbackUtils.fromJson(this.notify.getSMsg(), CollectLogPushMsg.class);
        if (collectLogPushMsg != null) {
            CollectLogPushMsg.Detail detail = collectLogPushMsg.getDetails();
            if (detail == null) {
                return;
            }
            boolean inRange;
            long currentTimeMillis = System.currentTimeMillis();
            long logDeadlineTime = detail.getLogDeadlineTime();
            // Compares wall-clock milliseconds, and the deadline is inclusive: a deadline equal to
            // the current time still counts as in range.
            if (currentTimeMillis <= logDeadlineTime) {
                inRange = true;
            } else {
                inRange = false;
            }
            boolean androidDevice = detail.isAndroidDevice();
            boolean noNeedLimit = TextUtils.isEmpty(detail.getAppVersion());
            // the local version is only read when the push names one
            boolean versionMatch = !noNeedLimit && FeedbackUtils.getVersionName().equalsIgnoreCase(detail.getAppVersion());

            if (inRange) {
                if (androidDevice) {
                    if (noNeedLimit || versionMatch) {
                        new FeedbackManager$3$1(this, detail.getFbId(), detail, collectLogPushMsg).execute();
                    }
                }
            }
        }
    }
}
