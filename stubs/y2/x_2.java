// Stand-in: Jetpack Compose UI text's TextRange(start, end) factory under the minified name y2.x_2:
// start in the high 32 bits, end in the low 32 bits. Compose is not served.
package y2;

public final class x_2 {
    private x_2() {
    }

    public static long a(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
