// Stand-in: Kotlin's Ref.FloatRef (a captured float var's box) under the minified name
// kotlin.jvm.internal.a0 that the code names; b is the boxed value.
package kotlin.jvm.internal;

public final class a0 {
    public float b;

    @Override
    public String toString() {
        return String.valueOf(b);
    }
}
