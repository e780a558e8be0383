/*
 * Serves two roles through one object: binding a device-ID service and passing its outcome to a
 * session, and acting as the HTTP callback for a start-accelerate request. In the binding role,
 * bindDidService stores the session and binds with the context and connection fields. Every
 * binding failure goes through notifyResult(false) to the session's listener. In the request role,
 * context holds the StartAccRetryCallback. onSuccess parses the body into StartAccRes and answers
 * with one onStartAccResult call, except for an expired session with bound set. In that case it
 * hands the stored string parameters to a re-authentication task instead.
 */
package app.booster.request;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.seldenia.booster.dto.StartAccRes;

import app.booster3.AccelerateRequests;
import app.booster3.BoosterReporter;

import app.booster.network.ApiClient;
import app.booster.network.ResponseCallback;
import app.booster.network.ResponseResult;
import app.booster.network.SessionStore;
import app.monitor.DidServiceConnection;

import app.booster.StartAccRetryCallback;

import deviceid.DidPayload;
import deviceid.DidSession;

import java.util.concurrent.CountDownLatch;

import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

import app.log.TaggedLog;

import retry.ReauthTask;

// The fields hold different kinds of values depending on which entry point uses the instance.
public final class AccelRequestCallback implements ResponseCallback {
    /**
     * In the request role this is read as a String and passed to the re-authentication task; in
     * the binding role it must be the DidServiceConnection given to bindService.
     */
    public Object connection;
    /**
     * Set from the bindService result; onSuccess also reads it to decide whether an expired
     * session is retried after re-authentication or reported straight away as a failure.
     */
    public boolean bound;
    /**
     * Cast to Context when binding and to StartAccRetryCallback in onError and onSuccess, so it
     * must hold whichever type the active role expects.
     */
    public Object context;
    /**
     * Holds the DidSession in the binding role and a String request parameter in the request role.
     */
    public Object session;
    /**
     * Holds the DidPayload delivered on success in the binding role and a String request parameter
     * in the request role.
     */
    public Object payload;

    /**
     * The session is stored before anything else so notifyResult can reach its listener on every
     * failure path; a false bind result and any thrown exception, such as a ClassCastException
     * from mistyped fields, both end in notifyResult(false).
     */
    public void bindDidService(DidSession didSession) {
        try {
            session = didSession;
            // The action intent is copied and given an explicit component, so only that one
            // service is targeted.
            Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
            ComponentName componentName = new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService");
            Intent serviceIntent = new Intent(intent);
            serviceIntent.setComponent(componentName);
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed; true only
            // means the bind request was accepted, not that the connection is already up.
            boolean bindService = ((Context) this.context).bindService(serviceIntent, (DidServiceConnection) this.connection, 1);
            this.bound = bindService;
            if (!bindService) {
                notifyResult(false);
            }
        } catch (Exception e) {
            notifyResult(false);
        }
    }

    /**
     * On success the payload is delivered to the session and any exception it throws is swallowed,
     * so a failed delivery never turns into a failure report; on failure the listener gets false
     * and two nulls, and nothing happens when no listener is set.
     */
    public void notifyResult(boolean success) {
        if (success) {
            try {
                ((DidSession) this.session).deliver((DidPayload) this.payload);
                return;
            } catch (Exception e) {
                e.getMessage();
                return;
            }
        }
        com.dallevex.mtp.hyns.e_2 listener = ((DidSession) this.session).listener;
        if (listener != null) {
            listener.onResult(false, null, null);
        }
    }

    @Override // app.booster.network.ResponseCallback
    public void onError(Exception e) {
        // String.valueOf turns a null exception message into the text "null", so both the log line
        // and the callback get a non-null string.
        String message = String.valueOf(e.getMessage());
        StringBuilder sb = new StringBuilder("startGameAccelerate request failed, errorMsg: ");
        sb.append(message);
        String failure = sb.toString();
        Intrinsics.checkNotNullParameter(failure, "msg");
        // The tagged logger is used when h_2.c is set, with android.util.Log as the fallback; the
        // parse-error path in onSuccess makes the same choice.
        if (com.bumptech.glide.h_2.c != null) {
            TaggedLog.error("hy_acc_RequestManager", failure);
        } else {
            Log.e("RequestManager", failure);
        }
        ((StartAccRetryCallback) this.context).onStartAccResult(false, message, null);
    }

    @Override // app.booster.network.ResponseCallback
    public void onSuccess(ResponseResult responseResult) {
        StartAccRetryCallback startAccRetryCallback = (StartAccRetryCallback) this.context;
        Response httpResponse = responseResult.response;
        // Code and message are read before the body so every failure text below can include them.
        String message = httpResponse.message();
        int code = httpResponse.code();
        ResponseBody responseBody = httpResponse.body();
        // A missing or unreadable body is reported as a failure through the callback.
        String body;
        try {
            // A missing body throws here and is reported by the catch below the same way as a read
            // error.
            Intrinsics.checkNotNull(responseBody);
            // The body is read once; the text is kept for the debug log and for the error message
            // in the outer catch.
            body = responseBody.string();
        } catch (Exception e) {
            startAccRetryCallback.onStartAccResult(false, "read body failed, code: " + code + ", msg: " + message + ", error: " + e, null);
            return;
        }
        StringBuilder sb = new StringBuilder("startGameAccelerate body: ");
        sb.append(body);
        com.bumptech.glide.h_2.x("RequestManager", sb.toString());
        try {
            // Gson can return null, for instance for an empty body, which is reported as its own
            // failure; malformed JSON throws instead and lands in the outer catch.
            StartAccRes startAccRes = ApiClient.gson.fromJson(body, StartAccRes.class);
            if (startAccRes == null) {
                com.bumptech.glide.h_2.r("startGameAccelerate request failed, fromJson failed, code: " + code + ", msg: " + message);
                startAccRetryCallback.onStartAccResult(false, "fromJson failed, code: " + code + ", msg: " + message, null);
                return;
            }
            CountDownLatch latch = AccelerateRequests.latch;
            // Statuses that isSuccess rejects are reported at once with their code and message, so
            // the expiry check below only sees statuses that isSuccess accepted.
            if (!AccelerateRequests.isSuccess(startAccRes.getStatus())) {
                StringBuilder failureBuilder = new StringBuilder("errorCode: ");
                failureBuilder.append(startAccRes.getStatus().getCode());
                failureBuilder.append(", errorMsg: ");
                failureBuilder.append(startAccRes.getStatus().getMsg());
                String failure = failureBuilder.toString();
                com.bumptech.glide.h_2.r("startGameAccelerate request failed, " + failure);
                startAccRetryCallback.onStartAccResult(false, failure, null);
                return;
            }
            // Built once and used both as the failure text for an expiry that is not retried and
            // as the message carried by the re-authentication task.
            StringBuilder statusBuilder = new StringBuilder("errorCode: ");
            statusBuilder.append(startAccRes.getStatus().getCode());
            statusBuilder.append(", errorMsg: ");
            statusBuilder.append(startAccRes.getStatus().getMsg());
            String status = statusBuilder.toString();
            if (AccelerateRequests.isSessionExpired(startAccRes.getStatus())) {
                // With bound false an expired session is reported as a failure carrying the status
                // text and no response object.
                if (!this.bound) {
                    StringBuilder expiredBuilder = new StringBuilder("startGameAccelerate request failed, ");
                    expiredBuilder.append(status);
                    com.bumptech.glide.h_2.x("RequestManager", expiredBuilder.toString());
                    startAccRetryCallback.onStartAccResult(false, status, null);
                    return;
                }
                BoosterReporter.INSTANCE.report("huhubooster.re_auth", null);
                String token = SessionStore.getToken();
                // These casts assume the request role, where payload, session and connection hold
                // Strings; any other value throws inside the try and is reported by the outer
                // catch.
                String payloadValue = (String) this.payload;
                String sessionValue = (String) this.session;
                String connectionValue = (String) this.connection;
                // Re-authenticate, then retry with the stored request parameters.
                AccelerateRequests.reauthenticate(token, new ReauthTask(payloadValue, sessionValue, connectionValue, startAccRetryCallback, status, 1));
                return;
            }
            // A response that passed both status checks still fails when getResult() is false, and
            // that failure passes the parsed response along so the caller can inspect it.
            if (startAccRes.getResult()) {
                com.bumptech.glide.h_2.x("RequestManager", "startGameAccelerate request success");
                startAccRetryCallback.onStartAccResult(true, null, startAccRes);
                return;
            } else {
                com.bumptech.glide.h_2.r("startGameAccelerate request failed, result is false");
                startAccRetryCallback.onStartAccResult(false, "result is false", startAccRes);
                return;
            }
        } catch (Exception e) {
            // Any exception from parsing, the status getters or the casts ends here; it is logged
            // at info level with code, message and body, then reported as a failure.
            StringBuilder errorBuilder = new StringBuilder("startGameAccelerate request error, code: ");
            errorBuilder.append(code);
            errorBuilder.append(", msg: ");
            errorBuilder.append(message);
            errorBuilder.append(", body: ");
            errorBuilder.append(body);
            errorBuilder.append(", error: ");
            errorBuilder.append(e);
            String error = errorBuilder.toString();
            Intrinsics.checkNotNullParameter(error, "msg");
            if (com.bumptech.glide.h_2.c != null) {
                TaggedLog.info("hy_acc_RequestManager", error);
            } else {
                Log.i("RequestManager", error);
            }
            startAccRetryCallback.onStartAccResult(false, error, null);
        }
    }
}
