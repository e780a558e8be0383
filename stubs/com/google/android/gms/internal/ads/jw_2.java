// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; the app-info snapshot cache, by context.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.WeakHashMap;

public class jw_2 {
    public final WeakHashMap<Context, iw> a = new WeakHashMap<>();
}
