package com.google.android.gms.internal.ads;

import android.webkit.WebView;

import view.tracking.WebViewBridge;

/**
 * A script call posted to the main thread. Kind 1 (WebViewBridge.callBridge off the main thread):
 * runs the bridge script on the web view.
 */
public final class fw0 implements Runnable {
    public final Object owner;
    public final WebView webView;
    public final String script;
    public final int kind;

    public fw0(Object owner, WebView webView, String script, int kind) {
        this.owner = owner;
        this.webView = webView;
        this.script = script;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            WebViewBridge.evaluateScript(webView, script);
            return;
        }
        throw new IllegalStateException("fw0 kind " + kind);
    }
}
