// Stand-in: Kotlin's Ref.IntRef (a captured int var's box) under the minified name
// kotlin.jvm.internal.b0 that the code names; b is the boxed value.
package kotlin.jvm.internal;

public final class b0 {
    public int b;
}
