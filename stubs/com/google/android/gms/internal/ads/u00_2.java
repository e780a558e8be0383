// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public class u00_2 implements rh1 {
    public final ye1 head;
    public final int length;
    public final rh1 inner;

    public u00_2(ye1 head, int length, rh1 inner) {
        this.head = head;
        this.length = length;
        this.inner = inner;
    }
}
