/*
 * Sends the booster's server requests, each a JSON POST to the URL from ApiClient.resolveBaseUrl
 * with an X-CMD header naming the command. Every body starts from buildCommonParams, which holds
 * app, user and device data, and the request-specific keys are then added to it. Most requests go
 * through ApiClient.postAsync with a callback wrapper that carries the caller's callback and
 * context. startAccelerate instead hands a task to BoosterExecutors.fixedThreadPool. The static
 * tokenLatch is the only state held here, and only requestSessionId replaces it.
 */
package app.booster3;

import android.os.Build;
import android.util.Log;

import androidx.compose.foundation.layout.r1_2;
import androidx.compose.foundation.text.selection.q1_2;
import androidx.compose.runtime.s1_2;
import androidx.work.impl.c_2;

import app.booster.BoosterManager;
import app.booster.PingResultCallback;
import app.booster.StartAccRetryCallback;
import app.booster.network.ApiClient;
import app.booster.network.BoosterExecutors;
import app.booster.network.SessionStore;
import app.collections.CollectionUtils;
import collections.MapUtils;
import kotlin.jvm.functions.Function2;
import app.holder.LoginVerifyCallback;
import kotlin.jvm.internal.Intrinsics;
import app.log.TaggedLog;
import app.monitor.ConfigManager;
import app.alvinia.ComposeUtils;
import app.request.AccelerateRequest;
import kotlin.Pair;

import com.bumptech.glide.h_2;
import com.google.gson.Gson;
import com.seldenia.booster.dto.Status;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class AccelerateRequests {
    /**
     * Starts with a count of zero, so an await on it returns at once. requestSessionId swaps in a
     * new one-count latch, and code still holding the old reference keeps waiting on the old
     * latch.
     */
    public static CountDownLatch tokenLatch = new CountDownLatch(0);

    /**
     * Code 0 and both codes accepted by isSessionExpired all count as success. A response with
     * code 4001 therefore returns true here and also from isSessionExpired.
     */
    public static final boolean isSuccess(Status resp) {
        return resp.getCode() == 0 || isSessionExpired(resp);
    }

    public static boolean isSessionExpired(Status resp) {
        return resp.getCode() == 4003 || resp.getCode() == 4001;
    }

    /**
     * 构建公共请求参数
     */
    @SuppressWarnings("unchecked")
    public static LinkedHashMap buildCommonParams() {
        // The app_version key carries BoosterManager.channel, and app_id carries hostApp.
        Pair acc = new Pair("app_id", BoosterManager.hostApp);
        Pair bcc = new Pair("app_version", BoosterManager.channel);
        Pair pair = new Pair("sdk_version", "1.0.19");
        String userId = SessionStore.getUserId();
        Pair param = new Pair("uid", userId);
        Boolean isDebug = Boolean.FALSE;
        // The LinkedHashMap keeps insertion order, so Gson writes the top-level JSON keys in this
        // order. is_debug is always false.
        LinkedHashMap map = MapUtils.linkedMapOf(acc, bcc, pair, param, new Pair("is_debug", isDebug), new Pair("platform", "adr"));
        Pair param2 = new Pair("os_brand", Build.BRAND);
        Pair param3 = new Pair("os_model", Build.MODEL);
        Pair param4 = new Pair("os", "android");
        Pair param5 = new Pair("os_version", Build.VERSION.RELEASE);
        Pair param6 = new Pair("language", Locale.getDefault().getLanguage());
        String[] abis = Build.SUPPORTED_ABIS;
        // The ABI array is copied and joined with a comma, so ["arm64-v8a", "armeabi-v7a"] becomes
        // "arm64-v8a,armeabi-v7a".
        Iterable abiList = (Iterable) ConfigManager.asList(Arrays.copyOf(abis, abis.length));
        StringBuilder builder = new StringBuilder();
        CollectionUtils.joinTo(abiList, builder, ",", null, 124);
        String abisJoined = builder.toString();
        Pair param7 = new Pair("abis", abisJoined);
        // The extension map repeats sdk_version, uid and platform, and it sends hostApp under both
        // host_app and app. uid is read from SessionStore a second time.
        Pair pair4 = new Pair("sdk_version", "1.0.19");
        Pair param8 = new Pair("host_app", BoosterManager.hostApp);
        String userId2 = SessionStore.getUserId();
        Pair param9 = new Pair("uid", userId2);
        Pair param10 = new Pair("platform", "adr");
        // The nested map becomes a JSON object under "extension". It is rebuilt on each call, so
        // device and user values are read at request time.
        map.put("extension", MapUtils.mapOf(param2, param3, param4, param5, param6, param7, pair4, param8, param9, param10, new Pair("app", BoosterManager.hostApp)));
        return map;
    }

    /**
     * 获取游戏信息
     */
    public static void fetchGameInfo(String sessionId, boolean accHomeOpened, q1_2 callback) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        // The body is the common params plus session_id. The reply goes to an s1_2 wrapper built
        // from the callback, 4 and accHomeOpened.
        LinkedHashMap params = MapUtils.plus(buildCommonParams(), MapUtils.mapOf(new Pair("session_id", sessionId)));
        String url = ApiClient.resolveBaseUrl();
        String json = ApiClient.gson.toJson(params);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        // Every request uses the same base URL, so only this header value and the body tell the
        // commands apart.
        Map headers = MapUtils.mapOf(new Pair("X-CMD", "GetGameInfo"));
        ApiClient.postAsync(url, json, headers, new s1_2(callback, 4, accHomeOpened));
    }

    /**
     * 获取会话ID
     */
    public static void requestSessionId(String loginToken, Function2 callback) {
        Intrinsics.checkNotNullParameter(loginToken, "token");
        // The token itself is kept out of the log, and only a masked message is written.
        String msg = "loginVerify token: <hidden>";
        Intrinsics.checkNotNullParameter(msg, "msg");
        // When h_2.c is set, the message goes to TaggedLog under the "hy_acc_RequestManager" tag.
        // Otherwise it goes to Log.d with the plain tag.
        if (h_2.c != null) {
            TaggedLog.debug("hy_acc_".concat("RequestManager"), msg);
        } else {
            Log.d("RequestManager", msg);
        }

        LinkedHashMap commonParams = buildCommonParams();
        Pair tokenParam = new Pair("token", loginToken);
        // The current session id from SessionStore is sent next to the token.
        String sessionId = SessionStore.getSessionId();
        Pair sessionParam = new Pair("session_id", sessionId);
        LinkedHashMap params = MapUtils.plus(commonParams, MapUtils.mapOf(tokenParam, sessionParam));
        // The latch is replaced before the request is posted, so anyone reading tokenLatch after
        // this call gets the new one-count latch.
        tokenLatch =new CountDownLatch(1);

        ApiClient apiClient = ApiClient.INSTANCE;
        String url = ApiClient.resolveBaseUrl();

        String json = ApiClient.gson.toJson(params);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");

        Map headers = MapUtils.mapOf(new Pair("X-CMD", "GetSessionId"));
        // LoginVerifyCallback wraps the Function2 callback, which receives the result of the
        // GetSessionId call.
        ApiClient.postAsync(url, json, headers, new LoginVerifyCallback(callback));
    }

    /**
     * 查询游戏区域
     */
    public static void requestGameRegion(String gameId, String regionCode, String sessionId, boolean accHomeOpened, PingResultCallback callback) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(regionCode, "region");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        BoosterManager boosterManager = BoosterManager.INSTANCE;

        // The region goes in as a one-element array, which Gson writes as a JSON array such as
        // ["eu"]. startAccelerate sends the region as a plain string instead.
        Pair regionsParam = new Pair("region", new String[]{regionCode});
        Pair sessionParam = new Pair("session_id", sessionId);
        Pair gameIdParam = new Pair("game_id", gameId);
        LinkedHashMap plus = MapUtils.plus(buildCommonParams(), MapUtils.mapOf(regionsParam, sessionParam, gameIdParam));

        ApiClient apiClient = ApiClient.INSTANCE;
        String url = ApiClient.resolveBaseUrl();

        // This uses a default-configured Gson rather than ApiClient.gson, which fetchGameInfo and
        // requestSessionId use.
        Gson gson = new Gson();
        String json = gson.toJson(plus);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");

        Map headers = MapUtils.mapOf(new Pair("X-CMD", "GetGameRegion"));
        // GameRegionCallback gets the region and gameId along with the caller's callback and
        // accHomeOpened.
        ApiClient.postAsync(url, json, headers, new GameRegionCallback(callback, accHomeOpened, regionCode, gameId));
    }

    /**
     * 启动加速
     */
    public static void startAccelerate(String gameId, String pkgName, String regionCode, String sessionId, boolean accHomeOpened, StartAccRetryCallback callback) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(pkgName, "gamePkgName");
        Intrinsics.checkNotNullParameter(regionCode, "region");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");

        StringBuilder sb = new StringBuilder("startGameAccelerate gameId: ");
        // Unlike requestSessionId, this log line includes the session id in plain text.
        ComposeUtils.appendFour(sb, gameId, ", gamePkgName: ", pkgName, ", region: ");
        sb.append(regionCode).append(", sessionId: ").append(sessionId);
        String msg = sb.toString();
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (h_2.c != null) {
            TaggedLog.debug("hy_acc_".concat("RequestManager"), msg);
        } else {
            Log.d("RequestManager", msg);
        }

        Pair gameIdParam = new Pair("game_id", gameId);
        Pair pkgNameParam = new Pair("game_pkg_name", pkgName);
        Pair regionParam = new Pair("region", regionCode);
        Pair sessionParam = new Pair("session_id", sessionId);
        LinkedHashMap params = MapUtils.plus(buildCommonParams(), MapUtils.mapOf(gameIdParam, pkgNameParam, regionParam, sessionParam));

        ApiClient apiClient = ApiClient.INSTANCE;
        String url = ApiClient.resolveBaseUrl();

        Gson gson = new Gson();
        String json = gson.toJson(params);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");

        Map headers = MapUtils.mapOf(new Pair("X-CMD", "StartAccelerate"));

        // The AccelerateRequest object carries the callback and the game context to the pooled
        // task, because this call does not use postAsync with a wrapper.
        AccelerateRequest accRequest = new AccelerateRequest();
        accRequest.callback = callback;
        accRequest.accHomeOpened = accHomeOpened;
        accRequest.gameId = gameId;
        accRequest.pkgName = pkgName;
        accRequest.region = regionCode;

        // The POST is run by a c_2 task on the fixed thread pool. The task is built from the
        // headers, URL, JSON, the request object and 2.
        BoosterExecutors.fixedThreadPool.execute(new c_2(headers, url, json, accRequest, 2));
    }

    /**
     * 停止加速
     */
    public static void stopAccelerate(String sessionId, boolean accHomeOpened, r1_2 callback) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        // The session id is written to the log in plain text.
        String msg = "stopGameAccelerate sessionId: ".concat(sessionId);
        Intrinsics.checkNotNullParameter(msg, "msg");

        // This uses the same log routing as the other requests: TaggedLog when h_2.c is set, Log.d
        // otherwise.
        if (h_2.c != null) {
            TaggedLog.debug("hy_acc_".concat("RequestManager"), msg);
        } else {
            Log.d("RequestManager", msg);
        }

        Pair sessionParam = new Pair("session_id", sessionId);
        LinkedHashMap params = MapUtils.plus(buildCommonParams(), MapUtils.mapOf(sessionParam));

        ApiClient apiClient = ApiClient.INSTANCE;
        String url = ApiClient.resolveBaseUrl();

        Gson gson = new Gson();
        String json = gson.toJson(params);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");

        Map headers = MapUtils.mapOf(new Pair("X-CMD", "StopAccelerate"));

        // This wraps the callback in s1_2 like fetchGameInfo, but passes 5 where fetchGameInfo
        // passes 4.
        ApiClient.postAsync(url, json, headers, new s1_2(callback, 5, accHomeOpened));
    }
}
