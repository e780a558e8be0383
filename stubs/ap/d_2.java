// Stand-in: Kotlin's IntRange (first a, last b) under the minified name ap.d_2, the nearest range of
// items that Compose's lazy list keys.
package ap;

public final class d_2 {
    public final int a;
    public final int b;

    public d_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
