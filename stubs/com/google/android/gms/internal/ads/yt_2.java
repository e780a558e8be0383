// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public final class yt_2 {
    /** The shared template holder, when one is set. */
    public static Object q;

    private yt_2() {
    }

    /** Hands the parsed cues to output. */
    public static void i(cs0 cues, ah.d_2 output) {
        output.accept(cues);
    }
}
