// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public class h9_2 {
    public final Object reader;

    public h9_2(Object reader) {
        this.reader = reader;
    }
}
