// Stand-in: Kotlin's to() (kotlin.TuplesKt) under the name pairs.TaskQueue that the code calls.
package pairs;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class TaskQueue {
    private TaskQueue() {
    }

    public static <A, B> Pair<A, B> pair(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
