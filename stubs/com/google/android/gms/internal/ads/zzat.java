// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

/** A media parse error. */
public class zzat extends Exception {
    public zzat(String message, Throwable cause) {
        super(message, cause);
    }

    /** A malformed-content error with its message. */
    public static zzat a(Throwable cause, String message) {
        return new zzat(message, cause);
    }
}
