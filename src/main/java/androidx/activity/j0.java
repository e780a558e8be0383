package androidx.activity;

import functions.ResultCallback;

public final class j0 {
    public final int a;
    public final int b;
    public final ResultCallback c;

    /**
     * This is a plain holder whose final fields are set only here.
     */
    public j0(int id, int flags, ResultCallback callback) {
        this.a = id;
        this.b = flags;
        this.c = callback;
    }
}
