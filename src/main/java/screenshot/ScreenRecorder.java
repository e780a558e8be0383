/*
 * Closeable recorder holding an ImageRequest, a frame list, a frame-rate limit of 30, a closed
 * flag and a TrackedLock. close() takes that lock, passes a LockGuard for it to
 * ReportUtils.closeWithSuppressed, and only then sets the closed flag.
 */
package screenshot;

import app.callbacks.InitTask;

import app.constants.EnvironmentSupplier;

import app.ipc2.ReportUtils;

import app.monitor.LockGuard;

import app.monitor.TrackedLock;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class ScreenRecorder implements Closeable {

    public final ImageRequest config;
    /**
     * Kotlin's default lazy is synchronized, so replayDirectory's initializer runs at most once,
     * on first access.
     */
    public final Lazy lazyScope = LazyKt.lazy(EnvironmentSupplier.replayDirectory);
    public final int frameRateLimit;
    public final ArrayList frames;
    /**
     * An AtomicBoolean lets other threads read the flag set in close() without taking the lock.
     */
    public final AtomicBoolean closed;
    public final TrackedLock lock;

    public ScreenRecorder(ImageRequest imageRequest) {
        this.config = imageRequest;
        this.frameRateLimit = 30;
        this.frames = new ArrayList();
        this.closed = new AtomicBoolean(false);
        this.lock=new TrackedLock();
        new TrackedLock();
        new LinkedHashMap<>();
        LazyKt.lazy(new InitTask(this, 5));
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        TrackedLock lock = this.lock;
        lock.lock();
        ReportUtils.closeWithSuppressed(new LockGuard(lock),(Throwable) null);
        this.closed.set(true);
    }
}
