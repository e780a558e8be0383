// Stand-in: Jetpack Compose UI text's TextRange (a selection: start in the high 32 bits, end in the low
// 32 bits of one long) under the minified name y2.d0_2, boxed; d(packed) says whether the range is
// collapsed (a cursor). Compose is not served.
package y2;

public final class d0_2 {
    /** Read by the text field code beside the packed range; nothing depends on its value. */
    public static final int c = 0;

    public final long a;

    public d0_2(long packed) {
        this.a = packed;
    }

    public static boolean d(long packed) {
        return (int) (packed >> 32) == (int) packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d0_2 && ((d0_2) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.a);
    }
}
