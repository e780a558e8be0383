package androidx.fragment.app;

/**
 * A small holder the program builds by kind: kind 6 is the default connection options of the HTTP
 * connection pool (app.util.GameListHandler); kind 13 holds a request's start hook (c, a () -> Unit:
 * androidx.appcompat.widget.p3_2 kind 5 runs it when the request goes out). Other kinds are built
 * elsewhere (see their callers); add their members here.
 */
public final class o_2 {
    public final int kind;
    public Object c;

    public o_2(int kind) {
        this(null, kind);
    }

    public o_2(Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }
}
