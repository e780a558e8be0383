// Stand-in: Jetpack Compose UI unit's IntSize under the minified name l3.o_2, boxed: a is the size in
// pixels, width in the high 32 bits and height in the low 32 bits. Compose is not served.
package l3;

public final class o_2 {
    public final long a;

    public o_2(long packed) {
        this.a = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o_2 && ((o_2) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.a);
    }
}
