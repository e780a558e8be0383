// Stand-in for the Adjust web bridge's AdjustBridgeUtil (Adjust is not served here): hands a value to the page's
// script callback named callbackId, on the web view's thread.
package com.adjust.sdk.webbridge;

import android.webkit.WebView;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustRemoteTrigger;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.AdjustThirdPartySharingResult;

import org.json.JSONObject;

public final class AdjustBridgeUtil {
    private AdjustBridgeUtil() {
    }

    private static void exec(WebView webView, String callbackId, Object value) {
        if (webView == null || callbackId == null) {
            return;
        }
        String script = callbackId + "(" + JSONObject.quote(String.valueOf(value)) + ")";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

    public static void execSingleValueCallback(WebView webView, String callbackId, String value) {
        exec(webView, callbackId, value);
    }

    public static void execAdidCallbackCommand(WebView webView, String callbackId, String adid) {
        exec(webView, callbackId, adid);
    }

    public static void execAttributionCallbackCommand(WebView webView, String callbackId, AdjustAttribution attribution) {
        exec(webView, callbackId, attribution);
    }

    public static void execRemoteTriggerCallbackCommand(WebView webView, String callbackId, AdjustRemoteTrigger trigger) {
        exec(webView, callbackId, trigger);
    }

    public static void execEventSuccessCallbackCommand(WebView webView, String callbackId, AdjustEventSuccess success) {
        exec(webView, callbackId, success);
    }

    public static void execEventFailureCallbackCommand(WebView webView, String callbackId, AdjustEventFailure failure) {
        exec(webView, callbackId, failure);
    }

    public static void execSessionFailureCallbackCommand(WebView webView, String callbackId, AdjustSessionFailure failure) {
        exec(webView, callbackId, failure);
    }

    public static void execSessionSuccessCallbackCommand(WebView webView, String callbackId, AdjustSessionSuccess success) {
        exec(webView, callbackId, success);
    }

    public static void execThirdPartySharingSettingsCallbackCommand(WebView webView, String callbackId,
            AdjustThirdPartySharingResult result) {
        exec(webView, callbackId, result);
    }
}
