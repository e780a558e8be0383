// Stand-in: Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) as the code calls them
// under the name runtime.NullChecks; each hands on to Kotlin's own check. Two-argument checks take the name
// (or expression) first, then the value.
package runtime;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
