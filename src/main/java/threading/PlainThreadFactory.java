/*
 * Builds a new WorkerThread around each runnable; NamedThreadFactory uses it as its delegate.
 */
package threading;

import threads.WorkerThread;

import java.util.concurrent.ThreadFactory;

public final class PlainThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        return new WorkerThread(runnable);
    }
}
