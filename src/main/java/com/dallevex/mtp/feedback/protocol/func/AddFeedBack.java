/*
 * Sends a user feedback entry, or a bare parameter set, to the feedback server as a form-encoded
 * request. Both constructors add the device uid, the Android id, the device label, deviceType "2",
 * the appId from the ReportParamsUtil config, and the app version name and code. The first
 * constructor also adds the feedback type, the file types and the details text. getServerUrl
 * chooses the host each time it is called, so a change to the system property takes effect on the
 * next request. Subclasses must supply onResponse.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.os.Build;

import com.google.gson.Gson;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;

import java.util.HashMap;
import java.util.Map;

import app.info.FeedbackHub;
import app.info.FeedbackUtils;
import report.ReportParamsUtil;

public abstract class AddFeedBack extends FeedbackJsonFunction<AddFeedBackRsp> {
    private final static String TAG = "AddFeedBack";

    public AddFeedBack(String fbType, String fbDetails, String fileTypes, Map<String, String> customParams) {
        // A null customParams is replaced by a new empty HashMap, so the puts below always have a
        // map to write into.
        super(customParams == null ? new HashMap<String, String>() : customParams);
        getParams().put("fbType", fbType);
        // The argument is the plural fileTypes, but it is stored under the singular key
        // "fileType".
        getParams().put("fileType", fileTypes);
        getParams().put("fbDetails", fbDetails);
        getParams().put("uid", FeedbackUtils.getDeviceUid());
        getParams().put("gid", FeedbackUtils.getAndroidId());
        getParams().put("device", Build.BRAND + " " + Build.MODEL);
        FeedbackHub.INSTANCE.getConfig();
        ReportParamsUtil.createFeedbackConfig();
        getParams().put("deviceType", "2");
        FeedbackHub.INSTANCE.getConfig();
        // The cast requires appId to hold a String; any other type throws ClassCastException here,
        // while the object is being built.
        getParams().put("appId", (String) ReportParamsUtil.createFeedbackConfig().appId);
        getParams().put("appVersion", FeedbackUtils.getVersionName());
        getParams().put("appVersionCode",FeedbackUtils.getVersionCode());
    }
    
    /**
     * Unlike the constructor above, this one sets no fbType, fileType or fbDetails keys.
     */
    public AddFeedBack(Map<String, String> customParams) {
        super(customParams == null ? new HashMap<String, String>() : customParams);
        getParams().put("uid", FeedbackUtils.getDeviceUid());
        getParams().put("gid", FeedbackUtils.getAndroidId());
        getParams().put("device", Build.BRAND + " " + Build.MODEL);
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
        // The setting obsator.feedback.host (system property) points it elsewhere, e.g. at this machine in tests.
        String host = System.getProperty("obsator.feedback.host");
        return (host != null ? host : "https://feedback.example") + "/addFeedBack";
    }

    public String getFuncPath() {
        return "";
    }

    public String getCacheKey() {
        return null;
    }

    public abstract void onResponse(final AddFeedBackRsp response, boolean isFromCache);

}
