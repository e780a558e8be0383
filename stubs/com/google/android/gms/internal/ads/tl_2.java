// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a flag with its value (d: how long an app-info snapshot stays fresh,
// in ms).
package com.google.android.gms.internal.ads;

public class tl_2 {
    public static final tl_2 d = new tl_2(3600000L);

    private final Object value;

    public tl_2(Object value) {
        this.value = value;
    }

    public Object I() {
        return value;
    }
}
