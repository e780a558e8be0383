// Stand-in: Kotlin's Ref.ObjectRef (a captured var's box) under the minified name
// kotlin.jvm.internal.d0 that the code names; b is the boxed value.
package kotlin.jvm.internal;

public final class d0 {
    public Object b;

    public d0() {
    }

    /** The int the code passes is unused by the box. */
    public d0(int unused) {
    }
}
