// Stand-in: Jetpack Compose UI graphics' Color as a packed long under the name the clipboard code gives
// it: unspecified is Color.Unspecified's packed value (as the stubs' Color packs it), isEqual compares two
// packed colours. Compose is not served.
package v3;

public final class Units {
    public static final long unspecified = 0x10L;

    private Units() {
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
