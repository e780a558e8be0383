// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a per-context value source (a(context); none here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class xd_2 {
    public Object a(Context context) {
        return null;
    }
}
