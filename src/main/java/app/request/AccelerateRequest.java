package app.request;

import android.util.Log;

import app.booster.StartAccRetryCallback;
import app.booster.network.ApiClient;
import app.booster.network.ResponseCallback;
import app.booster.network.ResponseResult;
import app.booster.network.SessionStore;
import app.booster3.AccelerateRequests;
import app.booster3.BoosterReporter;
import app.booster3.GameRegionCallback;

import com.seldenia.booster.dto.StartAccRes;

import delegates.ActionDelegate;

import okhttp3.Response;

/**
 * The answer to StartAccelerate (AccelerateRequests.startAccelerate), with the request's details,
 * which it sends again after a re-login: a parsed answer whose status is accepted and whose result
 * is true goes to the callback as (true, null, res); every failure as (false, message, res or null).
 * An expired session is renewed once (when accHomeOpened is set), as the other booster requests do
 * (app.booster3.GameRegionCallback).
 */
public final class AccelerateRequest implements ResponseCallback {
    public StartAccRetryCallback callback;
    /** Whether one re-login may be tried when the session has expired. */
    public boolean accHomeOpened;
    public String gameId;
    public String pkgName;
    public String region;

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
            StartAccRes res = ApiClient.gson.fromJson(body, StartAccRes.class);
            if (res == null) {
                String error = "fromJson failed, code: " + code + ", msg: " + message;
                GameRegionCallback.log(Log.ERROR, "startGameAccelerate request failed, " + error);
                callback.onStartAccResult(false, error, null);
                return;
            }
            String status = "errorCode: " + res.getStatus().getCode() + ", errorMsg: " + res.getStatus().getMsg();
            if (!AccelerateRequests.isSuccess(res.getStatus())) {
                GameRegionCallback.log(Log.ERROR, "startGameAccelerate request failed, " + status);
                callback.onStartAccResult(false, status, null);
                return;
            }
            if (AccelerateRequests.isSessionExpired(res.getStatus())) {
                if (!accHomeOpened) {
                    GameRegionCallback.log(Log.INFO, "startGameAccelerate request failed, " + status);
                    callback.onStartAccResult(false, status, null);
                } else {
                    BoosterReporter.INSTANCE.track("huhubooster.re_auth", null);
                    AccelerateRequests.requestSessionId(SessionStore.getToken(), new ActionDelegate(15, this, status));
                }
                return;
            }
            if (res.getResult()) {
                GameRegionCallback.log(Log.INFO, "startGameAccelerate request success");
                callback.onStartAccResult(true, null, res);
            } else {
                GameRegionCallback.log(Log.ERROR, "startGameAccelerate request failed, result is false");
                callback.onStartAccResult(false, "result is false", res);
            }
        } catch (Exception e) {
            String error = "startGameAccelerate request error, code: " + code + ", msg: " + message + ", body: " + body + ", error: " + e;
            GameRegionCallback.log(Log.INFO, error);
            callback.onStartAccResult(false, error, null);
        }
    }

    @Override
    public void onError(Exception exception) {
        String message = String.valueOf(exception.getMessage());
        GameRegionCallback.log(Log.ERROR, "startGameAccelerate request failed, errorMsg: " + message);
        callback.onStartAccResult(false, message, null);
    }
}
