// Stand-in: the Kotlin standard library's range helpers under the minified class name the code
// calls (zh.e); each hands on to kotlin.ranges.
package zh;

import kotlin.ranges.RangesKt;

public final class e {
    private e() {
    }

    /** coerceIn(value, min, max) for ints. */
    public static int h(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn(value, min, max) for floats. */
    public static float g(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
