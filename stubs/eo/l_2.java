// Stand-in: Kotlin's Pair (kotlin.Pair) under the minified name eo.l_2 that the code builds.
package eo;

public final class l_2 {
    public final Object a;
    public final Object b;

    public l_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
