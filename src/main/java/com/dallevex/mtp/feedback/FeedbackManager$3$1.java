/*
 * Request that registers device details for a feedback id pushed by the server and, if the server
 * accepts them, uploads logs. UploadUdbNotifyTask.run builds it from the parsed push and executes
 * it. On success a LogUploadFunc uploads with no syslog path, using the push's fbId, time window
 * and maximum file size; otherwise only the server's description is logged.
 */
package com.dallevex.mtp.feedback;

import com.dallevex.mtp.feedback.protocol.func.AddDeviceDetails;
import com.dallevex.mtp.feedback.protocol.func.LogUploadFunc;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;

import app.shared2.SharedResources;

/**
 * UploadUdbNotifyTask.run ->
 */
class FeedbackManager$3$1 extends AddDeviceDetails {
    final UploadUdbNotifyTask outer;
    final CollectLogPushMsg.Detail details;
    final CollectLogPushMsg collectLogPushMsg;

    public FeedbackManager$3$1(UploadUdbNotifyTask outer, String fbId, CollectLogPushMsg.Detail details, CollectLogPushMsg collectLogPushMsg) {
        super(fbId);
        this.outer = outer;
        this.details = details;
        this.collectLogPushMsg = collectLogPushMsg;
    }

    @Override
    public void onResponse(AddDeviceDetailsRsp addDeviceDetailsRsp, boolean isCache) {
        if (addDeviceDetailsRsp.isAddSucceed()) {
            new LogUploadFunc(this.details.getFbId(), null, this.details.getLogBeginTime(), this.details.getLogEndTime(), this.collectLogPushMsg.getMaxFileSize()).upload();
        } else {
            SharedResources.configStore.info("FeedbackManager", addDeviceDetailsRsp.getDescription());
        }
    }
}
