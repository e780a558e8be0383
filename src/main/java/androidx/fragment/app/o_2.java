package androidx.fragment.app;

/**
 * A small holder the program builds by kind: kind 6 is the default connection options of the HTTP
 * connection pool (app.util.GameListHandler); kind 13 holds a value (c). Other kinds are built
 * elsewhere (see their callers); add their members here.
 */
public final class o_2 {
    public final int kind;
    public final Object c;

    public o_2(int kind) {
        this(null, kind);
    }

    public o_2(Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }
}
