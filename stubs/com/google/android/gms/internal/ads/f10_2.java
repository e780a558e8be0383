// Stand-in for Google Mobile Ads internals under their minified names (not served): only the members the code calls; no ad web view is built.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

/** The ad web view: a plain WebView; zzP() is its client state, whose h is told the page result. */
public class f10_2 extends WebView {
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
}
