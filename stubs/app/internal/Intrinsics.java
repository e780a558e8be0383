// Stand-in: Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) as the code calls them
// under the name app.internal.Intrinsics; each hands on to Kotlin's own check. Two-argument checks take the name
// (or expression) first, then the value.
package app.internal;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(String message, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }
}
