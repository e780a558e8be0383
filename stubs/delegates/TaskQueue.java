// Stand-in: Kotlin's lazy() (kotlin.LazyKt) under the name delegates.TaskQueue that the code calls.
package delegates;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class TaskQueue {
    private TaskQueue() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
