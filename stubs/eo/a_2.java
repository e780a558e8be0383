// Stand-in: Kotlin's lazy() (kotlin.LazyKt), addSuppressed (kotlin.ExceptionsKt) and throwOnFailure
// (kotlin.ResultKt) under the minified name eo.a_2 that the code calls.
package eo;

import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() {
    }

    public static <T> Lazy<T> d(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void a(Throwable target, Throwable suppressed) {
        ExceptionsKt.addSuppressed(target, suppressed);
    }

    /** Throws the exception that a failed Result holds; does nothing for a success value. */
    public static void e(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
