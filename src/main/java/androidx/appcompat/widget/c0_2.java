package androidx.appcompat.widget;

/**
 * A small holder that the code builds under this minified name for several uses, told apart by
 * kind: the parsed arguments of a wake-lock call (kind 6: flags, token, tag), a replay's options
 * (c: the class names of views left unmasked), and others that fill c and d.
 */
public final class c0_2 {
    public final int kind;
    public Integer b_3;
    public Object c;
    public Object d;

    public c0_2(int kind) {
        this.kind = kind;
    }

    public c0_2(int kind, boolean unused) {
        this.kind = kind;
    }
}
