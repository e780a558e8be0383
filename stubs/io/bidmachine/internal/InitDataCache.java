package io.bidmachine.internal;

import android.content.Context;
import android.util.Base64;

import io.bidmachine.CommonPrefs;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.util.SharedPreferenceUtilsKt;

/** Stand-in for the BidMachine SDK (the SDK is not served): only the members the ad bridge calls; no ad is loaded. Caches the last init response, its session id and the request it answered, in the SDK's preferences. */
public final class InitDataCache {
    private InitDataCache() {
    }

    public static void save(Context context, String sessionId, InitResponse response, String requestData) {
        String initData = response == null ? null : Base64.encodeToString(response.toByteArray(), Base64.DEFAULT);
        SharedPreferenceUtilsKt.putStringOrRemove(CommonPrefs.get(context), "initData", initData);
        SharedPreferenceUtilsKt.putStringOrRemove(CommonPrefs.get(context), "init_data_session_id", sessionId);
        SharedPreferenceUtilsKt.putStringOrRemove(CommonPrefs.get(context), "init_data_request", requestData);
    }
}
