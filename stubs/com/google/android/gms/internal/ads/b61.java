// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public class b61 {
    public final k51 source;

    public b61(k51 source) throws x41 {
        this.source = source;
    }
}
