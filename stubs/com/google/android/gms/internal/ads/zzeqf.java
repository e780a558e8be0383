// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an ad fetch failure.
package com.google.android.gms.internal.ads;

public class zzeqf extends Exception {
    public final int code;

    public zzeqf(int code, String message) {
        super(message);
        this.code = code;
    }

    public zzeqf(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }
}
