/*
 * Creates threads by passing new f0(14, this, r) to PlainThreadFactory and then naming the
 * resulting thread from a fixed prefix, the given name and a per-factory counter.
 */
package threading;

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

import io.bidmachine.internal.f0;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final PlainThreadFactory delegate;
    public final String name;
    public final UncaughtThrowableStrategy priority;
    public final boolean daemon;
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(PlainThreadFactory factory, String name, boolean daemon) {
        this.delegate = factory;
        this.name = name;
        this.priority = UncaughtThrowableStrategy.DEFAULT;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        f0 wrapped = new f0(14, this, r);
        Thread thread = this.delegate.newThread(wrapped);
        // Example: with the name "source", the first thread is "glide-source-thread-0" and the
        // next ends in "-1". getAndIncrement keeps the numbers distinct across concurrent callers.
        thread.setName(
                "glide-"
                        + this.name
                        + "-thread-"
                        + this.threadCount.getAndIncrement());
        return thread;
    }
}
