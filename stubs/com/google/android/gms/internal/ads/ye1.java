// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public class ye1 {
    public final byte[] data;

    public ye1(byte[] data) {
        this.data = data;
    }
}
