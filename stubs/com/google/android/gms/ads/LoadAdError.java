package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (a load error; Play services ads is not served): only the members the ad adapters call; no ad ever loads. */
public class LoadAdError extends AdError {
    /** Code 3: no fill. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
