package app.holder;

import android.text.TextUtils;
import android.util.Log;

import app.booster.network.ApiClient;
import app.booster.network.ResponseCallback;
import app.booster.network.ResponseResult;
import app.booster.network.SessionStore;
import app.booster3.AccelerateRequests;
import app.log.TaggedLog;

import com.bumptech.glide.h_2;
import com.seldenia.booster.dto.LoginVerifyRes;

import okhttp3.Response;

/**
 * The answer to AccelerateRequests' session request (loginVerify): hands (ok, error) to the caller's
 * callback and releases the token latch.
 */
public final class LoginVerifyCallback implements ResponseCallback {
    public final Object target;

    public LoginVerifyCallback(Object target) {
        this.target = target;
    }

    /**
     * Every branch, including the parse-failure catch, invokes the callback once, with TRUE only
     * when the status succeeds and a session id is present. The latch is counted down after that,
     * so a waiter sees the result already delivered.
     */
    @Override
    public void onSuccess(ResponseResult result) {
        Response response = result.response;
        okhttp3.ResponseBody body = response.body();
        String bodyText; try { bodyText = body.string(); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }

        try {
            LoginVerifyRes loginVerifyRes = (LoginVerifyRes) ApiClient.gson.fromJson(bodyText, LoginVerifyRes.class);
            String msg;
            if (loginVerifyRes == null) {
                msg = "loginVerify request failed, fromJson failed, code: " + response.code() + ", msg: " + response.message();
                if (h_2.c != null) {
                    TaggedLog.error("hy_acc_".concat("RequestManager"), msg);
                } else {
                    Log.e("RequestManager", msg);
                }

                ((kotlin.jvm.functions.Function2) this.target).invoke(Boolean.FALSE, "fromJson failed, code: " + response.code() + ", msg: " + response.message());
            } else {
                if (AccelerateRequests.isSuccess(loginVerifyRes.getStatus())) {
                    if (TextUtils.isEmpty(loginVerifyRes.getSession_id())) {
                        msg = "loginVerify request failed, session_id is empty";
                        if (h_2.c != null) {
                            TaggedLog.error("hy_acc_".concat("RequestManager"), msg);
                        } else {
                            Log.e("RequestManager", msg);
                        }

                        ((kotlin.jvm.functions.Function2) this.target).invoke(Boolean.FALSE, "session_id is empty");
                    } else {
                        msg = "loginVerify request success";
                        if (h_2.c != null) {
                            TaggedLog.info("hy_acc_".concat("RequestManager"), msg);
                        } else {
                            Log.i("RequestManager", msg);
                        }

                        // The id is cached in memory and then persisted with apply(), so later
                        // reads in this process do not wait for the disk write.
                        String sessionId = loginVerifyRes.getSession_id();
                        if (!TextUtils.isEmpty(sessionId)) {
                            SessionStore.cachedSessionId = sessionId;
                            SessionStore.getPreferences().edit().putString("session_id", sessionId).apply();
                        }

                        ((kotlin.jvm.functions.Function2) this.target).invoke(Boolean.TRUE, null);
                    }
                } else {
                    String error = "errorCode: " + loginVerifyRes.getStatus().getCode() + ", errorMsg: "
                            + loginVerifyRes.getStatus().getMsg();
                    msg = "loginVerify request failed, " + error;
                    if (h_2.c != null) {
                        TaggedLog.error("hy_acc_".concat("RequestManager"), msg);
                    } else {
                        Log.e("RequestManager", msg);
                    }

                    ((kotlin.jvm.functions.Function2) this.target).invoke(Boolean.FALSE, error);
                }
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("loginVerify request error, code: " + response.code() + ", msg: " + response.message() + ", body: " + bodyText + ", error: " + e);
            String msg = sb.toString();
            if (h_2.c != null) {
                TaggedLog.info("hy_acc_".concat("RequestManager"), msg);
            } else {
                Log.i("RequestManager", msg);
            }

            ((kotlin.jvm.functions.Function2) this.target).invoke(Boolean.FALSE, msg);
        }
        AccelerateRequests.tokenLatch.countDown();
    }

    @Override
    public void onError(Exception e) {

        String errorMsg = String.valueOf(e.getMessage());
        String msg = "loginVerify request failed, errorMsg: ".concat(errorMsg);
        if (h_2.c != null) {
            TaggedLog.error("hy_acc_".concat("RequestManager"), msg);
        } else {
            Log.e("RequestManager", msg);
        }

        ((kotlin.jvm.functions.Function2) this.target).invoke(Boolean.FALSE, errorMsg);
        AccelerateRequests.tokenLatch.countDown();
    }

}
