/*
 * Asks the feedback server whether this device must upload logs and, if so, starts an upload for
 * each feedback entry returned. The request carries the device uid, the Android id, deviceType
 * "2", the appId and the app version. On a response, uploadLogIfNeed walks the entries. For
 * entries that need supplementary details it sends AddDeviceDetails first and starts UploadLogTask
 * only once that call reports success. Errors go to the base handler and are then logged.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.google.gson.Gson;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.IsNeedUploadLogRsp;

import java.util.HashMap;
import java.util.List;

import app.info.FeedbackHub;
import app.info.FeedbackUtils;
import report.ReportParamsUtil;
import app.shared2.SharedResources;

public class QueryIsNeedUploadLog extends FeedbackJsonFunction<IsNeedUploadLogRsp> {
    private final static String TAG = "QueryIsNeedUploadLog";

    public QueryIsNeedUploadLog() {
        super(new HashMap<String, String>());
        getParams().put("uid", FeedbackUtils.getDeviceUid());
        getParams().put("gid", FeedbackUtils.getAndroidId());
        FeedbackHub.INSTANCE.getConfig();
        ReportParamsUtil.createFeedbackConfig();
        getParams().put("deviceType", "2");
        FeedbackHub.INSTANCE.getConfig();
        getParams().put("appId", (String) ReportParamsUtil.createFeedbackConfig().appId);
        getParams().put("appVersion", FeedbackUtils.getVersionName());
        getParams().put("appVersionCode",FeedbackUtils.getVersionCode());
    }

    public boolean shouldDeliverInBackground() {
        return true;
    }

    public int getMethod() {
        return 1;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }

    public String getServerUrl() {
        Gson gson = FeedbackUtils.gson;
        FeedbackHub.INSTANCE.getConfig();
        return "https://feedback.example/isNeedUploadLog";
    }

    public String getFuncPath() {
        return "";
    }

    public String getCacheKey() {
        return null;
    }

    @Override
    public void onResponse(final IsNeedUploadLogRsp response, boolean isFromCache) {
        // Unlike the abstract requests in this package, this class handles its own response, so it
        // can be executed without subclassing.
        uploadLogIfNeed(response);
    }

    @Override
    public void onError(DataException error, boolean isFromCache) {
        super.onError(error, isFromCache);
        SharedResources.configStore.error(TAG, "QueryIsNeedUploadLog onFail msg=" + error.toString());
    }

    private void uploadLogIfNeed(final IsNeedUploadLogRsp isNeedUploadLogRsp){
        // A missing entry list and a false requireLog flag both end here with only an info log; an
        // empty list passes this check, and the loop below then does nothing.
        if (isNeedUploadLogRsp.getFeedback() == null || !isNeedUploadLogRsp.isRequireLog()){
            SharedResources.configStore.info(TAG, "QueryIsNeedUploadLog sucess need not upload");
            return;
        }
        final List<IsNeedUploadLogRsp.FeedbackData> feedbackDatas = isNeedUploadLogRsp.getFeedback();
        for (final IsNeedUploadLogRsp.FeedbackData feedbackData : feedbackDatas){
            SharedResources.configStore.debug(TAG, "QueryIsNeedUploadLog onSuccess feedbackData : %s", feedbackData);
            if(feedbackData.isRequireSupplementary()){
                // The anonymous subclass captures feedbackData and the whole response. The later
                // upload therefore uses this entry's fbId and time range, plus the max file size
                // that applies to the whole response.
                new AddDeviceDetails(feedbackData.getFbId()){
                    @Override
                    public void onResponse(AddDeviceDetailsRsp response, boolean isFromCache) {
                        // If the server reports that the details were not added, no upload starts
                        // for this entry; only the description is logged.
                        if (response.isAddSucceed()) {
                            new UploadLogTask(feedbackData.getFbId(), null, feedbackData.getLogBeginTime(), feedbackData.getLogEndTime(), isNeedUploadLogRsp.getMaxFileSize()).start();
                        } else {
                            SharedResources.configStore.info(TAG, response.getDescription());
                        }
                    }
                }.execute();
            }else {
                // Entries that need no supplementary details go straight to upload, with the same
                // arguments as the success branch above.
                new UploadLogTask(feedbackData.getFbId(), null, feedbackData.getLogBeginTime(), feedbackData.getLogEndTime(), isNeedUploadLogRsp.getMaxFileSize()).start();
            }
        }
    }
}
