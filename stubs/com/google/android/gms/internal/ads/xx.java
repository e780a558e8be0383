// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; the measurement bridge: k(context, method) asks the measurement SDK,
// which is not on the class path, so nothing answers (null).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class xx {
    public Object k(Context context, String method) {
        return null;
    }
}
