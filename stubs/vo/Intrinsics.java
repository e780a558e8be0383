// Stand-in: Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) as the code calls them
// under the name vo.Intrinsics; each hands on to Kotlin's own check. Two-argument checks take the name
// (or expression) first, then the value.
package vo;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkParamNotNull(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void f(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void g(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void n() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    public static int h(int first, int second) {
        return kotlin.jvm.internal.Intrinsics.compare(first, second);
    }
}
