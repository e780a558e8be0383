package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdError (Play services ads is not served): an error's code and message. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The error's domain: this stand-in's errors come from the ads library itself. */
    public String getDomain() {
        return "com.google.android.gms.ads";
    }

    /** The error as the parcel the ad callbacks pass on (code, message, domain). */
    public com.google.android.gms.ads.internal.client.zze zza() {
        return new com.google.android.gms.ads.internal.client.zze(code, message, getDomain());
    }
}
