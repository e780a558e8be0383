// Stand-in: Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) as the code calls them
// under the name support.NullChecks; each hands on to Kotlin's own check. Two-argument checks take the name
// (or expression) first, then the value.
package support;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(String message, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }
}
