// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

/** The cues of one subtitle file, in order. */
public class cs0 {
    public final java.util.List<?> a;

    public cs0(java.util.List<?> cues) {
        a = cues;
    }
}
