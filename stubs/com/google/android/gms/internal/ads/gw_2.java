// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; the builder of an app-info snapshot (a() builds it; the earlier
// snapshot, when given, is carried over).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class gw_2 {
    private final Context context;
    private final hw_2 earlier;

    public gw_2(Context context) {
        this(context, null);
    }

    public gw_2(Context context, hw_2 earlier) {
        this.context = context;
        this.earlier = earlier;
    }

    public hw_2 a() {
        return earlier != null ? earlier : new hw_2(context.getPackageName());
    }
}
