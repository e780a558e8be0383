/*
 * Immutable holder of two ints and a Function1 callback, all set once in the constructor.
 */
package androidx.activity;

import kotlin.jvm.functions.Function1;

public final class j0 {
    public final int a;
    public final int b;
    public final Function1 c;

    public j0(int id, int flags, Function1 callback) {
        this.a = id;
        this.b = flags;
        this.c = callback;
    }
}
