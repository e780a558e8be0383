package app.booster3;

import android.util.Log;

import app.booster.PingResultCallback;
import app.booster.network.ApiClient;
import app.booster.network.ResponseCallback;
import app.booster.network.ResponseResult;
import app.booster.network.SessionStore;
import app.log.TaggedLog;

import com.seldenia.booster.dto.DelayRes;
import com.seldenia.booster.dto.Node;
import com.seldenia.booster.dto.RegionItem;

import delegates.ActionDelegate;

import okhttp3.Response;

/**
 * The answer to GetGameRegion (AccelerateRequests.requestGameRegion): the first node of the asked
 * region, with its delay, goes to the ping callback as (true, null, node); every failure goes to it
 * as (false, message, null). An expired session is renewed once (when reAuth is set) and the
 * request is sent again with the new session id.
 */
public final class GameRegionCallback implements ResponseCallback {
    public final PingResultCallback callback;
    /** Whether one re-login may be tried when the session has expired. */
    public final boolean reAuth;
    public final String region;
    public final String gameId;

    public GameRegionCallback(PingResultCallback callback, boolean reAuth, String region, String gameId) {
        this.callback = callback;
        this.reAuth = reAuth;
        this.region = region;
        this.gameId = gameId;
    }

    /** Logs under the booster requests' tag (RequestManager); AccelerateRequest logs through it too. */
    public static void log(int priority, String msg) {
        if (com.bumptech.glide.h_2.c != null) {
            if (priority == Log.ERROR) {
                TaggedLog.error("hy_acc_".concat("RequestManager"), msg);
            } else {
                TaggedLog.info("hy_acc_".concat("RequestManager"), msg);
            }
        } else {
            Log.println(priority, "RequestManager", msg);
        }
    }

    @Override
    public void onSuccess(ResponseResult result) {
        Response response = result.response;
        int code = response.code();
        String message = response.message();
        String body;
        try {
            body = response.body().string();
        } catch (java.io.IOException e) {
            onError(e);
            return;
        }
        try {
            DelayRes res = ApiClient.gson.fromJson(body, DelayRes.class);
            if (res == null) {
                String error = "fromJson failed, code: " + code + ", msg: " + message;
                log(Log.ERROR, "ping request failed, " + error);
                callback.invoke(Boolean.FALSE, error, null);
                return;
            }
            String status = "errorCode: " + res.getStatus().getCode() + ", errorMsg: " + res.getStatus().getMsg();
            if (!AccelerateRequests.isSuccess(res.getStatus())) {
                log(Log.ERROR, "ping request failed, " + status);
                callback.invoke(Boolean.FALSE, status, null);
                return;
            }
            if (AccelerateRequests.isSessionExpired(res.getStatus())) {
                if (!reAuth) {
                    log(Log.INFO, "ping request failed, " + status);
                    callback.invoke(Boolean.FALSE, status, null);
                } else {
                    BoosterReporter.INSTANCE.track("huhubooster.re_auth", null);
                    AccelerateRequests.requestSessionId(SessionStore.getToken(), new ActionDelegate(14, this, status));
                }
                return;
            }
            if (!res.getRegion_item().isEmpty()) {
                RegionItem item = res.getRegion_item().get(0);
                if (!item.getNode().isEmpty() && region.equals(item.getRegion_code())) {
                    Node node = item.getNode().get(0);
                    log(Log.INFO, "ping request success delay: " + node);
                    callback.invoke(Boolean.TRUE, null, node);
                    return;
                }
            }
            log(Log.ERROR, "ping request success, but node info is empty");
            callback.invoke(Boolean.FALSE, "node info is empty", null);
        } catch (Exception e) {
            String error = "ping request error, code: " + code + ", msg: " + message + ", body: " + body + ", error: " + e;
            log(Log.INFO, error);
            callback.invoke(Boolean.FALSE, error, null);
        }
    }

    @Override
    public void onError(Exception exception) {
        String message = String.valueOf(exception.getMessage());
        log(Log.ERROR, "ping request failed, errorMsg: " + message);
        callback.invoke(Boolean.FALSE, message, null);
    }
}
