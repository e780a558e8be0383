// Stand-in: Kotlin's lazy() (kotlin.LazyKt) and addSuppressed (kotlin.ExceptionsKt) under the name concurrent.TaskQueue that the code calls.
package concurrent;

import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class TaskQueue {
    private TaskQueue() {
    }

    public static <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        ExceptionsKt.addSuppressed(target, suppressed);
    }
}
