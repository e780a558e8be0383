package com.ironsource.adqualitysdk.sdk.i;

/** Stand-in for the ad-quality SDK's unknown-call report (minified name c0; the SDK is not served): e() logs that a script called a name that no command knows. */
public class c0 {
    public final Object session;
    public final Object config;
    public final String kind;
    public final String name;

    public c0(Object session, Object config, String kind, String name) {
        this.session = session;
        this.config = config;
        this.kind = kind;
        this.name = name;
    }

    public void e(String sessionId) {
        android.util.Log.w("AdQuality", "session " + sessionId + ": unknown call " + name);
    }
}
