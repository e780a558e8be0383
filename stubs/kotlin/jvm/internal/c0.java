// Stand-in: Kotlin's Ref.ObjectRef (a captured var's box) under the minified name kotlin.jvm.internal.c0
// that the code names; b is the boxed value.
package kotlin.jvm.internal;

public final class c0 {
    public Object b;

    @Override
    public String toString() {
        return String.valueOf(b);
    }
}
