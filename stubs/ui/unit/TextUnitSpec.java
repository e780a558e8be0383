// Stand-in: Jetpack Compose UI unit's TextUnit as a packed long (unit type in the high 32 bits, the
// float value's bits in the low 32, as stubs/textunits packs it) under the name the clipboard code gives
// it: unspecified is TextUnit.Unspecified packed, isEqual compares two packed units. Compose is not served.
package ui.unit;

public final class TextUnitSpec {
    public static final long unspecified = Float.floatToRawIntBits(Float.NaN) & 0xFFFFFFFFL;

    private TextUnitSpec() {
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
