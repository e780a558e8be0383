// Stand-in: Kotlin's Ref.BooleanRef (a captured boolean var's box) under the minified name
// kotlin.jvm.internal.y that the code names; b is the boxed value.
package kotlin.jvm.internal;

public final class y {
    public boolean b;

    public y() {
    }

    /** The form the code's compiled callers use (the argument is unused). */
    public y(int unused) {
    }

    @Override
    public String toString() {
        return String.valueOf(b);
    }
}
