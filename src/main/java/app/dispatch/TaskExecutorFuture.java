package app.dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that accepts a listener together with the executor to run it on.
 */
public interface TaskExecutorFuture extends Future {

    /**
     * Each call pairs one listener with the executor that should run it.
     */
    void addListener(Runnable listener, Executor executor);

}
