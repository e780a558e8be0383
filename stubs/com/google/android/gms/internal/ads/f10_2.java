// Stand-in for Google Mobile Ads internals under their minified names (not served): only the members the code calls; no ad web view is built.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

/** The ad web view: a plain WebView; zzP() is its client state, whose h is told the page result. */
public class f10_2 extends WebView implements dr_2 {
    public static class Client {
        public Object h;
    }

    private final Client client = new Client();

    public f10_2(Context context) {
        super(context);
    }

    public Client zzP() {
        return client;
    }

    /** Sends an event with its data to the page. */
    @Override
    public void k(String event, org.json.JSONObject data) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + org.json.JSONObject.quote(event) + ",{detail:" + data + "}));", null);
    }

    /** Sends a named request to the page. */
    public void j(String name, kp_2 request) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + org.json.JSONObject.quote(name) + "));", null);
    }
}
