// Stand-in: kotlinx.coroutines' default scheduler under the name the code gives it
// (scheduling.SchedulingContext.instance); it is the served Dispatchers.Default.
package scheduling;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SchedulingContext {
    public static final CoroutineDispatcher instance = Dispatchers.getDefault();

    private SchedulingContext() {
    }
}
