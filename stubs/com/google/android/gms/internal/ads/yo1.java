// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public final class yo1 {
    private yo1() {
    }

    /** Logs a warning. */
    public static void B(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
