/*
 * Posts a JSON request with the given headers and, if that fails, tries fallbacks until one
 * succeeds or all of them fail, then reports the result to a ResponseCallback. It first tries the
 * given URL. A timeout either hands the request to the backup base URL asynchronously or retries
 * once. Other exceptions and non-successful responses go on to direct requests against entry
 * addresses held in BoosterConfig, each sent with a Host header. Each step tracks start, success
 * and failure events unless the X-CMD header is "Report", and each Response is closed as soon as
 * its step ends.
 */
package androidx.work.impl;

import android.net.Uri;
import android.util.Log;

import app.booster.BoosterConfig;
import app.booster.BoosterManager;
import collections.MapUtils;
import okhttp3.Response;
import app.log.TaggedLog;
import app.booster.network.ApiClient;
import app.booster.network.BoosterExecutors;
import app.booster.network.ResponseCallback;
import app.booster.network.ResponseResult;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import app.booster3.BoosterReporter;
import text.StringUtils;

import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.text.StringsKt;

public final class c_2 implements Runnable {
    /**
     * The switch has only a default branch, so any value of kind runs the same request path.
     */
    public final int kind;
    /**
     * run casts these, in order, to the header map, the target URL, the string passed as
     * postJson's second argument and the ResponseCallback; a value of the wrong type fails with
     * ClassCastException as soon as run starts.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public c_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                default:
                    Map map = (Map) this.first;
                    String str = (String) this.second;
                    String str2 = (String) this.third;
                    ResponseCallback responseCallback = (ResponseCallback) this.fourth;
                    ApiClient apiClient = ApiClient.INSTANCE;
                    // Requests whose X-CMD header equals "Report" skip every tracking event; str3
                    // keeps that header only for the events' cmd field and may be null.
                    boolean isReport = Intrinsics.areEqual(map.get("X-CMD"), "Report");
                    String str3 = (String) map.get("X-CMD");
                    // lastError holds the most recent failure and is what onError finally
                    // receives; it stays null until some step fails with an exception or records a
                    // non-successful response.
                    Exception lastError = null;
                    Response postJson = null;
                    try {
                        Exception failure = null;
                        try {
                            if (!isReport) {
                                // Events tag the request type as domain2 while the backup base URL
                                // is active, and as domain otherwise.
                                BoosterReporter.INSTANCE.track("huhubooster.post_start", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_request_type", ApiClient.isBackupActive() ? "domain2" : "domain"), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag())));
                            }
                            postJson = ApiClient.postJson(str, str2, map);
                            BoosterManager boosterManager = BoosterManager.INSTANCE;
                            if (postJson.isSuccessful()) {
                                if (!isReport) {
                                    BoosterReporter.INSTANCE.track("huhubooster.post_success", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_request_type", ApiClient.isBackupActive() ? "domain2" : "domain"), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag())));
                                }
                                // The finally below closes postJson right after onSuccess returns,
                                // so the callback must read the body synchronously.
                                responseCallback.onSuccess(new ResponseResult(postJson));
                                return;
                            }
                            // A non-successful response is not retried: its code and message
                            // become the error, e.g. "request <url> fail, cmd: <cmd>, code: 503,
                            // msg: <msg>", and control falls through to the direct-address
                            // fallback.
                            final String failMessage = new StringBuilder("request ").append(str).append(" fail, cmd: ").append(str3).append(", code: ").append(postJson.code()).append(", msg: ").append(postJson.message()).toString();
                            lastError = new Exception(failMessage);
                            if (!isReport) {
                                BoosterReporter.INSTANCE.track("huhubooster.post_fail", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_request_type", ApiClient.isBackupActive() ? "domain2" : "domain"), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag()), TuplesKt.to("booster_msg", failMessage)));
                            }
                        } catch (Exception e) {
                            // Exceptions from postJson and from the tracking calls both land here
                            // and choose the branch below.
                            failure = e;
                        }
                        if (failure != null) {
                            // An exception that is not a timeout is recorded and goes straight to
                            // the direct-address fallback.
                            if (!(failure instanceof SocketTimeoutException)) {
                                // The match is case-sensitive because ignoreCase is false, so only
                                // "SSL" or "TLS" in upper case counts as a handshake failure,
                                // which is also logged.
                                if ((failure.getMessage() != null && StringsKt.contains(failure.getMessage(), "SSL", false)) || (failure.getMessage() != null && StringsKt.contains(failure.getMessage(), "TLS", false))) {
                                    String handshakeMessage = "SSL/TLS handshake failed for URL: " + str + ", " + failure;
                                    Intrinsics.checkNotNullParameter(handshakeMessage, "msg");
                                    // The message goes to TaggedLog with a prefixed tag when that
                                    // static field is set, and to Android's Log otherwise.
                                    if (com.bumptech.glide.h_2.c != null) {
                                        TaggedLog.error("hy_acc_".concat("NetAccelApp"), handshakeMessage);
                                    } else {
                                        Log.e("NetAccelApp", handshakeMessage);
                                    }
                                    lastError = failure;
                                    if (!isReport) {
                                        BoosterReporter.INSTANCE.track("huhubooster.post_fail", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_request_type", ApiClient.isBackupActive() ? "domain2" : "domain"), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag()), TuplesKt.to("booster_msg", "SSL/TLS handshake failed: " + failure.getMessage())));
                                    }
                                } else {
                                    lastError = failure;
                                    if (!isReport) {
                                        BoosterReporter.INSTANCE.track("huhubooster.post_fail", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_request_type", ApiClient.isBackupActive() ? "domain2" : "domain"), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag()), TuplesKt.to("booster_msg", "request exception: " + lastError.getMessage())));
                                    }
                                }
                            } else if (failure.getMessage() != null && StringsKt.contains(failure.getMessage(), "connect", false) && ApiClient.switchToBackup()) {
                                // This runs for a timeout whose message contains "connect", and
                                // only when switchToBackup() returns true. The same body and
                                // headers are re-sent asynchronously to the resolved base URL, and
                                // the callback is handed over to that call. Returning here skips
                                // the fallback, so that call alone answers the callback.
                                ApiClient.postAsync(ApiClient.resolveBaseUrl(), str2, map, responseCallback);
                                return;
                            } else {
                                // Timed out without switching to the backup: retry once.
                                try {
                                    // The retry reuses the same URL and headers; if it gets a
                                    // non-successful response, lastError is left as it was and
                                    // control falls through to the direct-address fallback.
                                    postJson = ApiClient.postJson(str, str2, map);
                                    if (postJson.isSuccessful()) {
                                        if (!isReport) {
                                            BoosterReporter.INSTANCE.track("huhubooster.post_success", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_request_type", ApiClient.isBackupActive() ? "domain2" : "domain"), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag())));
                                        }
                                        responseCallback.onSuccess(new ResponseResult(postJson));
                                        return;
                                    }
                                } catch (Exception e5) {
                                    lastError = e5;
                                    if (!isReport) {
                                        BoosterReporter.INSTANCE.track("huhubooster.post_fail", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_request_type", ApiClient.isBackupActive() ? "domain2" : "domain"), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag()), TuplesKt.to("booster_msg", "retry fail: " + lastError.getMessage())));
                                    }
                                }
                            }
                        }
                    } finally {
                        // Closes whichever response postJson last held, on every exit, including
                        // the returns right after onSuccess.
                        if (postJson != null) {
                            postJson.close();
                        }
                    }
                    // Fall back to direct requests against the known entry addresses.
                    final LinkedList mutableList = new LinkedList<>();
                    ApiClient.getDefaultBaseUrl();
                    // Addresses from the first two listener sets are paired with the host of this
                    // fixed URL; checkNotNull throws if the URL yields no host.
                    String host = Uri.parse("https://api.accel.example/api").getHost();
                    Intrinsics.checkNotNull(host);
                    for (String ip : (CopyOnWriteArraySet<String>) BoosterConfig.getVpnListeners()) {
                        mutableList.add(new Pair(ip, host));
                    }
                    for (String ip : (CopyOnWriteArraySet<String>) BoosterConfig.statusListeners) {
                        mutableList.add(new Pair(ip, host));
                    }
                    // Addresses in nodeListeners are paired with the host of apiBaseUrl, and all
                    // of them are skipped when that URL has no host.
                    String backupHost = Uri.parse(BoosterConfig.apiBaseUrl).getHost();
                    if (backupHost != null) {
                        for (String ip : (CopyOnWriteArraySet<String>) BoosterConfig.nodeListeners) {
                            mutableList.add(new Pair(ip, backupHost));
                        }
                    }
                    if (!mutableList.isEmpty()) {
                        // Shuffling means each run tries the entry addresses in a random order.
                        Collections.shuffle(mutableList);
                        // The scheme comes from getSslReady once per run, and the same scheme is
                        // used for every address tried in that run.
                        final String str4 = ApiClient.getSslReady() ? "https://" : "http://";
                        BoosterManager boosterManager2 = BoosterManager.INSTANCE;
                        while (!mutableList.isEmpty()) {
                            // The head pair is read here and removed in the finally, so each pair
                            // is tried exactly once and the loop ends even when a request throws.
                            Object item = mutableList.get(0);
                            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                            Pair eventParam = (Pair) item;
                            String address = (String) eventParam.getFirst();
                            String str6 = (String) eventParam.getSecond();
                            // Each attempt works on a fresh copy of the original headers and sets
                            // Host to the paired host, so the request goes to the raw address
                            // while still naming the expected host.
                            final Map headers = MapUtils.mutableCopy(map);
                            headers.put("Host", str6);
                            if (StringsKt.contains(address, ".", false)) {
                                str = StringUtils.concat(str4, address, "/api");
                            } else {
                                str = str4 + "[" + address + "]/api";
                            }
                            if (!isReport) {
                                BoosterReporter.INSTANCE.track("huhubooster.post_start", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_type", "ip"), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag())));
                            }
                            Response postJson2 = null;
                            boolean succeeded = false;
                            try {
                                try {
                                    postJson2 = ApiClient.postJson(str, str2, headers);
                                    if (postJson2.isSuccessful()) {
                                        if (!isReport) {
                                            BoosterReporter.INSTANCE.track("huhubooster.post_success", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_type", "ip"), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag())));
                                        }
                                        responseCallback.onSuccess(new ResponseResult(postJson2));
                                        // succeeded is checked only after the finally, so the
                                        // response is closed and the pair removed before
                                        // returning.
                                        succeeded = true;
                                    } else {
                                        final String str7 = "request " + str + " fail, cmd: " + str3 + ", code: " + postJson2.code() + ", msg: " + postJson2.message();
                                        lastError = new Exception(str7);
                                        if (!isReport) {
                                            BoosterReporter.INSTANCE.track("huhubooster.post_fail", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_request_type", "ip"), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag()), TuplesKt.to("booster_msg", str7)));
                                        }
                                    }
                                } catch (Exception e8) {
                                    lastError = e8;
                                    if (!isReport) {
                                        BoosterReporter.INSTANCE.track("huhubooster.post_fail", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_request_type", "ip"), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag()), TuplesKt.to("booster_msg", "ip request exception: " + lastError.getMessage())));
                                    }
                                }
                            } finally {
                                mutableList.removeFirst();
                                if (postJson2 != null) {
                                    postJson2.close();
                                }
                            }
                            if (succeeded) {
                                return;
                            }
                        }
                        // Every pair was tried and failed, and each failure set lastError, so
                        // onError gets the last address's error.
                        if (!isReport) {
                            BoosterReporter.INSTANCE.track("huhubooster.post_fail", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_request_type", "ip"), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag()), TuplesKt.to("booster_msg", "ip fail: " + lastError)));
                        }
                        if (lastError == null) {
                            lastError = new Exception("Finally fail");
                        }
                        responseCallback.onError(lastError);
                        return;
                    }
                    // An empty address set ends here. The earlier error, or a generic one, goes to
                    // onError, and a d_2 task built with argument 18 is then queued on the fixed
                    // thread pool.
                    if (!isReport) {
                        BoosterReporter.INSTANCE.track("huhubooster.post_fail", MapUtils.of(TuplesKt.to("booster_request_url", str), TuplesKt.to("booster_request_cmd", str3), TuplesKt.to("booster_request_type", ApiClient.isBackupActive() ? "domain2" : "domain"), TuplesKt.to("booster_acc_entry_ip", BoosterConfig.getTag()), TuplesKt.to("booster_msg", "http dns result is empty")));
                    }
                    if (lastError == null) {
                        lastError = new Exception("http dns result is empty");
                    }
                    responseCallback.onError(lastError);
                    BoosterExecutors.fixedThreadPool.execute(new androidx.compose.ui.platform.d_2(18));
                    return;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, escapes unchanged; rethrow never returns, so
            // this throw only completes the statement for Java's flow checks.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object itself is thrown.
        throw (T) thrown;
    }
}
