// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an SDK uid key (b(context) gives the uid; none here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class px0 {
    public String b(Context context) {
        return null;
    }
}
