package executor;

import java.util.concurrent.Future;

/**
 * A task's future that must be cancelled without interrupting the task while it runs
 * (app.session.ForegroundSessionTimer.cancelTimer cancels other futures with interruption).
 */
public interface NoInterruptFuture<V> extends Future<V> {
}
