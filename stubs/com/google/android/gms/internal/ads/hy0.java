// Stand-in: a Play services ads internal message class (not served) under its short name hy0;
// C() gives its one shared default instance.
package com.google.android.gms.internal.ads;

public final class hy0 {
    private static final hy0 DEFAULT_INSTANCE = new hy0();

    /** The stored query entries (dy0) by their id; the message's one map field. */
    private final java.util.Map<String, dy0> entries = new java.util.LinkedHashMap<>();

    public static hy0 C() {
        return DEFAULT_INSTANCE;
    }

    /** The mutable map of entries by id (on a builder's copy). */
    public java.util.Map<String, dy0> D() {
        return entries;
    }

    /** A builder (ey0) that starts from this message. */
    public ey0 r() {
        return new ey0(this);
    }

    hy0 copy() {
        hy0 copy = new hy0();
        copy.entries.putAll(entries);
        return copy;
    }
}
