// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an ad fetch: its context, SDK version, last status code and a tracker
// of named values.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.HashMap;
import java.util.Map;

public class ai0 {
    public Context b;
    public VersionInfoParcel c;
    public Tracker i = new Tracker();
    public int status;

    public ai0(Context b, VersionInfoParcel c) {
        this.b = b;
        this.c = c;
    }

    /** Records the fetch's status code. */
    public void b(int code) {
        status = code;
    }

    /** Named values kept for the fetch's report. */
    public static class Tracker {
        public final Map<String, String> values = new HashMap<>();

        public void b(String name, String value) {
            values.put(name, value);
        }
    }
}
