/*
 * Handles one of two HTTP results, chosen by b_3. Role 4 parses a game-info response and reports
 * success, a message and a list to a three-argument callback; any other role parses a
 * stop-acceleration response and reports success and a message to a two-argument callback.
 * onSuccess reads the body as text, parses it with Gson, logs, and then either invokes the
 * callback or hands it to a new session request. onError logs the exception message and reports
 * failure. Logging done directly here uses the tagged logger when h_2.c is set, and
 * android.util.Log otherwise.
 */
package androidx.compose.runtime;

import android.util.Log;

import com.seldenia.booster.dto.GameInfoRes;
import com.seldenia.booster.dto.StopAccRes;

import delegates.ActionDelegate;
import okhttp3.ResponseBody;
import okhttp3.Response;
import app.log.TaggedLog;
import app.booster.network.ApiClient;
import app.booster.network.ResponseCallback;
import app.booster.network.ResponseResult;
import app.booster.network.SessionStore;
import app.booster3.AccelerateRequests;
import app.booster3.BoosterReporter;


import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared implementation of several callbacks; {@code b_3} selects the role and {@code d} holds its target.
 */
public class s1_2 implements ResponseCallback {
    /**
     * Selects the role: 4 is the game-info response, other values (5) the stop-acceleration response.
     */
    public final int b_3;

    /**
     * Whether one re-auth may be tried when the session has expired.
     */
    public boolean c;

    /**
     * Callback target, cast according to the role: androidx.compose.foundation.text.selection.q1_2
     * for role 4 and androidx.compose.foundation.layout.r1_2 otherwise.
     */
    public final Object d;

    @Override
    public void onSuccess(ResponseResult result) {
        String str;
        String str2;
        switch (this.b_3) {
            case 4:
                // Passed on every failure path of this role, so the callback always receives a
                // non-null list.
                java.util.List emptyItems = java.util.Collections.emptyList();
                androidx.compose.foundation.text.selection.q1_2 gameInfoCallback = (androidx.compose.foundation.text.selection.q1_2) this.d;
                Response response = result.response;
                ResponseBody body = response.body();
                String errorMsg = response.message();
                int code = response.code();
                // A null body fails here, before any parsing. body.string() consumes the stream,
                // so the text is read once and reused for logging and for error messages.
                Intrinsics.checkNotNull(body);
                // An I/O failure during the read is rethrown unchecked. Because it sits outside
                // the try below, it reaches the caller without invoking the callback.
                String json; try { json = body.string(); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
                Intrinsics.checkNotNull(json);
                if (com.bumptech.glide.h_2.c != null) {
                    TaggedLog.debug("hy_acc_".concat("RequestManager"), json);
                } else {
                    Log.d("RequestManager", json);
                }
                try {
                    GameInfoRes gameInfoRes = (GameInfoRes) ApiClient.gson.fromJson(json, GameInfoRes.class);
                    // Gson returns null for an empty body. That case is reported as failure with
                    // the HTTP code and message, for example "fromJson failed, code: 200, msg:
                    // OK".
                    if (gameInfoRes == null) {
                        str = "fromJson failed, code: " + code + ", msg: " + errorMsg;
                        com.bumptech.glide.h_2.r("getGameInfo request failed, " + str);
                        gameInfoCallback.invoke(Boolean.FALSE, str, emptyItems);
                        return;
                    }
                    CountDownLatch countDownLatch = AccelerateRequests.tokenLatch;
                    if (AccelerateRequests.isSuccess(gameInfoRes.getStatus())) {
                        // The status text is built first because the expired-session check just
                        // below reuses it as the failure message.
                        str2 = "errorCode: " + gameInfoRes.getStatus().getCode() + ", errorMsg: " + gameInfoRes.getStatus().getMsg();
                        if (AccelerateRequests.isSessionExpired(gameInfoRes.getStatus())) {
                            // Without the re-auth allowance, an expired session is reported as
                            // failure. With it, a re-auth event is tracked and a new session id is
                            // requested through an ActionDelegate of kind 12 that holds the
                            // callback and the message. The method then returns without invoking
                            // the callback itself.
                            if (!this.c) {
                                com.bumptech.glide.h_2.x("RequestManager", "getGameInfo request failed, " + str2);
                                gameInfoCallback.invoke(Boolean.FALSE, str2, emptyItems);
                                return;
                            } else {
                                BoosterReporter.INSTANCE.track("huhubooster.re_auth", null);
                                AccelerateRequests.requestSessionId(SessionStore.getToken(), new ActionDelegate(12, gameInfoCallback, str2));
                                return;
                            }
                        }
                        com.bumptech.glide.h_2.x("RequestManager", "getGameInfo request success, gameInfo length: " + gameInfoRes.getGame_info().size());
                        // On success the callback receives a null message and the parsed game
                        // list.
                        gameInfoCallback.invoke(Boolean.TRUE, null, gameInfoRes.getGame_info());
                        return;
                    }
                    // A non-success status becomes a failure whose message carries the status code
                    // and text.
                    str = "errorCode: " + gameInfoRes.getStatus().getCode() + ", errorMsg: " + gameInfoRes.getStatus().getMsg();
                    com.bumptech.glide.h_2.r("getGameInfo request failed, " + str);
                    gameInfoCallback.invoke(Boolean.FALSE, str, emptyItems);
                    return;
                } catch (Exception e) {
                    // Any exception while parsing or reading the status falls through to the
                    // shared report below. That report carries the HTTP code, the message, the raw
                    // body and the exception.
                    str2 = "getGameInfo request error, code: " + code + ", msg: " + errorMsg + ", body: " + json + ", error: " + e;
                }
                Intrinsics.checkNotNullParameter(str2, "msg");
                if (com.bumptech.glide.h_2.c != null) {
                    TaggedLog.info("hy_acc_".concat("RequestManager"), str2);
                } else {
                    Log.i("RequestManager", str2);
                }
                gameInfoCallback.invoke(Boolean.FALSE, str2, emptyItems);
                return;
            default:
                // Follows the game-info flow, but reports only a flag and a message, and uses
                // ActionDelegate kind 13 for re-auth.
                androidx.compose.foundation.layout.r1_2 stopCallback = (androidx.compose.foundation.layout.r1_2) this.d;
                Response response2 = result.response;
                ResponseBody body2 = response2.body();
                String errorMsg2 = response2.message();
                int code2 = response2.code();
                Intrinsics.checkNotNull(body2);
                // Unlike role 4, the raw body is not logged on arrival; it appears only in the
                // exception report.
                String json2; try { json2 = body2.string(); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
                try {
                    StopAccRes stopAccRes = (StopAccRes) ApiClient.gson.fromJson(json2, StopAccRes.class);
                    if (stopAccRes == null) {
                        // A null parse result is logged at error level and reported with the HTTP
                        // code and message.
                        str = "fromJson failed, code: " + code2 + ", msg: " + errorMsg2;
                        String failure = "stopGameAccelerate request failed, " + str;
                        Intrinsics.checkNotNullParameter(failure, "msg");
                        if (com.bumptech.glide.h_2.c != null) {
                            TaggedLog.error("hy_acc_".concat("RequestManager"), failure);
                        } else {
                            Log.e("RequestManager", failure);
                        }
                        stopCallback.invoke(Boolean.FALSE, str);
                        return;
                    }
                    CountDownLatch countDownLatch2 = AccelerateRequests.tokenLatch;
                    if (AccelerateRequests.isSuccess(stopAccRes.getStatus())) {
                        str2 = "errorCode: " + stopAccRes.getStatus().getCode() + ", errorMsg: " + stopAccRes.getStatus().getMsg();
                        if (AccelerateRequests.isSessionExpired(stopAccRes.getStatus())) {
                            // The same one-time re-auth rule as role 4 applies: without the
                            // allowance the callback gets the status text, and with it the
                            // callback is handed to the session request.
                            if (!this.c) {
                                String failure = "stopGameAccelerate request failed, " + str2;
                                Intrinsics.checkNotNullParameter(failure, "msg");
                                if (com.bumptech.glide.h_2.c != null) {
                                    TaggedLog.info("hy_acc_".concat("RequestManager"), failure);
                                } else {
                                    Log.i("RequestManager", failure);
                                }
                                stopCallback.invoke(Boolean.FALSE, str2);
                                return;
                            } else {
                                BoosterReporter.INSTANCE.track("huhubooster.re_auth", null);
                                AccelerateRequests.requestSessionId(SessionStore.getToken(), new ActionDelegate(13, stopCallback, str2));
                                return;
                            }
                        }
                        if (com.bumptech.glide.h_2.c != null) {
                            TaggedLog.info("hy_acc_".concat("RequestManager"), "stopGameAccelerate request success");
                        } else {
                            Log.i("RequestManager", "stopGameAccelerate request success");
                        }
                        // Success is reported with a null message.
                        stopCallback.invoke(Boolean.TRUE, null);
                        return;
                    }
                    // A non-success status is logged at error level, while the expired-session and
                    // exception paths log at info level.
                    str = "errorCode: " + stopAccRes.getStatus().getCode() + ", errorMsg: " + stopAccRes.getStatus().getMsg();
                    String failure = "stopGameAccelerate request failed, " + str;
                    Intrinsics.checkNotNullParameter(failure, "msg");
                    if (com.bumptech.glide.h_2.c != null) {
                        TaggedLog.error("hy_acc_".concat("RequestManager"), failure);
                    } else {
                        Log.e("RequestManager", failure);
                    }
                    stopCallback.invoke(Boolean.FALSE, str);
                    return;
                } catch (Exception e2) {
                    str2 = "stopGameAccelerate request error, code: " + code2 + ", msg: " + errorMsg2 + ", body: " + json2 + ", error: " + e2;
                }
                Intrinsics.checkNotNullParameter(str2, "msg");
                if (com.bumptech.glide.h_2.c != null) {
                    TaggedLog.info("hy_acc_".concat("RequestManager"), str2);
                } else {
                    Log.i("RequestManager", str2);
                }
                stopCallback.invoke(Boolean.FALSE, str2);
                return;
        }
    }

    @Override
    public void onError(Exception exc) {
        switch (this.b_3) {
            case 4:
                // String.valueOf turns a null exception message into the text "null", so both the
                // log line and the callback get a non-null string.
                String message = String.valueOf(exc.getMessage());
                String failure = "getGameInfo request failed, errorMsg: ".concat(message);
                Intrinsics.checkNotNullParameter(failure, "msg");
                if (com.bumptech.glide.h_2.c != null) {
                    TaggedLog.error("hy_acc_".concat("RequestManager"), failure);
                } else {
                    Log.e("RequestManager", failure);
                }
                ((androidx.compose.foundation.text.selection.q1_2) this.d).invoke(Boolean.FALSE, message, java.util.Collections.emptyList());
                return;
            default:
                // Same as role 4, except the callback takes only the flag and the message.
                String message2 = String.valueOf(exc.getMessage());
                String failure2 = "stopGameAccelerate request failed, errorMsg: ".concat(message2);
                Intrinsics.checkNotNullParameter(failure2, "msg");
                if (com.bumptech.glide.h_2.c != null) {
                    TaggedLog.error("hy_acc_".concat("RequestManager"), failure2);
                } else {
                    Log.e("RequestManager", failure2);
                }
                ((androidx.compose.foundation.layout.r1_2) this.d).invoke(Boolean.FALSE, message2);
                return;
        }
    }

    /**
     * Arguments arrive as target, role, then re-auth allowance. c is the only mutable field, but
     * nothing in this class changes it.
     */
    public s1_2(Object obj, int i, boolean z) {
        this.b_3 = i;
        this.d = obj;
        this.c = z;
    }
}
