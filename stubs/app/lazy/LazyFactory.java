// Stand-in: Kotlin's lazy() (kotlin.LazyKt) under the name app.lazy.LazyFactory that the code calls.
package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
