// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; checks.
package com.google.android.gms.internal.ads;

public class ef1 {
    /** The value, which must not be null. */
    public static <T> T t(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** The text in lower case (ASCII rules), or null for null. */
    public static String e(String text) {
        return text == null ? null : text.toLowerCase(java.util.Locale.ROOT);
    }
}
