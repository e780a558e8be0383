/*
 * Builds a form-encoded request that reports one feedback id's device details to the feedback
 * server. The constructor fills the parameter map with the fbId, the Android id, the device uid
 * and a device label. The overrides then fix the method code, the content type and the server URL,
 * and turn off caching. Subclasses must supply onResponse. Errors go to the base handler first and
 * are then logged.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.os.Build;

import com.google.gson.Gson;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;

import java.util.HashMap;

import app.info.FeedbackHub;
import app.info.FeedbackUtils;
import app.shared2.SharedResources;
import monitor.base.AbstractTracker;

public abstract class AddDeviceDetails extends FeedbackJsonFunction<AddDeviceDetailsRsp> {
    private final static String TAG = "AddDeviceDetails";

    public AddDeviceDetails(String fbId) {
        super(new HashMap<String, String>());
        getParams().put("fbId", fbId);
        getParams().put("gid", FeedbackUtils.getAndroidId());
        getParams().put("uid", FeedbackUtils.getDeviceUid());
        // The label is Build.BRAND and Build.MODEL joined by a single space.
        getParams().put("device", Build.BRAND + " " + Build.MODEL);
    }

    @Override
    public AbstractTracker initDefaultTransporter() {
        // Returning null leaves the base class with no default tracker for this request.
        return null;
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
        return "https://feedback.example/addDeviceDetails";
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
    public String getCgi() {
        return null;
    }

    public abstract void onResponse(final AddDeviceDetailsRsp response, boolean isFromCache);

    @Override
    public void onError(DataException error, boolean isFromCache) {
        // The base handler runs before the log line, so whatever it does with the error happens
        // whether or not logging succeeds.
        super.onError(error, isFromCache);
        SharedResources.configStore.error(TAG, "AddDeviceDetails onFail msg=" + error.toString());
    }

}
