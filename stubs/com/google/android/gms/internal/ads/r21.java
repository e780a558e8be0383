// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; the signal collector: f asks its channel for one signal, g joins the
// collected values as JSON.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class r21 {
    public Channel f;

    public interface Channel {
        void f(int code, Object callback);
    }

    public String g(Map<?, ?> values) {
        return new org.json.JSONObject(values).toString();
    }
}
