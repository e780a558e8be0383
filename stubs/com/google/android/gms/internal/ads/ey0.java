// Stand-in: the builder of the Play services ads internal message hy0 (not served) under its short name ey0:
// b() makes c, the message being built, a copy of its own before the first change; e() gives the built message.
package com.google.android.gms.internal.ads;

public final class ey0 {
    public Object c;
    private boolean copied;

    ey0(hy0 from) {
        this.c = from;
    }

    public void b() {
        if (!copied) {
            c = ((hy0) c).copy();
            copied = true;
        }
    }

    public Object e() {
        copied = false;
        return c;
    }
}
