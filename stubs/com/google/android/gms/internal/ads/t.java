// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public class t {
    public final i9 reader;
    public final int pid;

    public t(i9 reader, int pid) {
        this.reader = reader;
        this.pid = pid;
    }
}
