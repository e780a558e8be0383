/*
 * Asks the upload server which file range it already holds for one feedback id. It sends a
 * form-encoded request whose only parameter is fbId, and it uses no cache key. Subclasses
 * implement onResponse to act on the returned range.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.google.gson.Gson;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRangeRsp;

import java.util.HashMap;

import app.info.FeedbackHub;
import app.info.FeedbackUtils;

public abstract class GetUploadLogRange extends FeedbackJsonFunction<LogUploadRangeRsp> {
    private final static String TAG = "GetUploadLogRange";

    public GetUploadLogRange(String fbId) {
        super(new HashMap<String, String>());
        getParams().put("fbId", fbId);
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }

    @Override
    public String getServerUrl() {
        Gson gson = FeedbackUtils.gson;
        FeedbackHub.INSTANCE.getConfig();
        return "https://upload.example/getRemoteFileRange";
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public abstract void onResponse(final LogUploadRangeRsp response, boolean isFromCache);

    @Override
    public String toString() {
        // Returns the Class string of GetUploadLogRange itself, "class
        // com.dallevex.mtp.feedback.protocol.func.GetUploadLogRange", even for subclass instances
        // such as UploadLogRangeCallback.
        return GetUploadLogRange.class.toString();
    }
}
