/*
 * Wraps a ThreadPoolExecutor as a plain ExecutorService that can also be closed with
 * try-with-resources. Every ExecutorService method, and toString, forwards straight to the wrapped
 * pool without extra checks, so the pool's own rules for rejection and shutdown apply unchanged.
 * Only close takes a different path, going through HeaderNames.shutdownAndWait.
 */
package threading;

import media.HeaderNames;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService, AutoCloseable {
    /**
     * Ten seconds expressed in milliseconds, which is 10000.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);
    /**
     * The pool that receives every forwarded call; it is set once in the constructor.
     */
    public final ThreadPoolExecutor delegate;
    public static volatile int activeCount;

    public DelegatingExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    @Override
    public final boolean awaitTermination(long time, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(time, unit);
    }

    @Override
    public final void close() {
        // Passes this wrapper rather than the pool, so any ExecutorService calls made on it reach
        // the pool through the forwarding methods here.
        HeaderNames.shutdownAndWait(this);
    }

    @Override
    public final void execute(Runnable command) {
        this.delegate.execute(command);
    }

    /**
     * Raw Collection and List types are used, so no element type is checked at compile time on
     * these calls.
     */
    @Override
    public final List invokeAll(Collection tasks) throws InterruptedException {
        return this.delegate.invokeAll(tasks);
    }

    @Override
    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(tasks);
    }

    @Override
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return this.delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the tasks the pool had queued but not started, exactly as the pool's own
        // shutdownNow reports them.
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable task) {
        return this.delegate.submit(task);
    }

    @Override
    public final Future submit(Callable task) {
        return this.delegate.submit(task);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return this.delegate.submit(task, result);
    }
}
