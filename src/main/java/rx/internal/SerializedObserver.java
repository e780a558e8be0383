/*
 * Wraps an Observer so that its signals reach the downstream one at a time even when several
 * threads call in. The caller that sets emitting under the lock delivers directly, while
 * concurrent callers append to queue, which the emitter drains before giving up the role. done,
 * which is volatile, lets late calls return without locking, and an error that arrives during
 * emission is put at the head of the queue so it is delivered ahead of any pending items.
 */
package rx.internal;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

import io.reactivex.Observer;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver implements Observer, io.reactivex.disposables.Disposable {
    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        // Lock-free fast path; done is checked again under the lock because another thread may
        // finish in between.
        if (this.done) {
            return;
        }
        synchronized(this) {
            if (this.done) {
                return;
            }
            // Another thread is delivering, so the completion is queued for that thread to deliver
            // after earlier items.
            if (this.emitting) {
                AppendOnlyLinkedArrayList buffer = this.queue;
                if (buffer == null) {
                    buffer = new AppendOnlyLinkedArrayList(4);
                    this.queue = buffer;
                }
                buffer.add(NotificationLite.complete());
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        // Called outside the lock so the downstream never runs while the monitor is held.
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        if (this.done) {
            // After termination, further errors go to the global RxJava error handler instead of
            // downstream.
            RxJavaPlugins.onError(e);
            return;
        }
        boolean reportToPlugins = true;
        synchronized(this) {
            boolean alreadyDone = this.done;
            if (!alreadyDone) {
                if (this.emitting) {
                    // done is set at once so later signals are dropped. accept stops at the first
                    // terminal notification, so the error placed first ends the drain, and any
                    // items still queued are never delivered.
                    this.done = true;
                    AppendOnlyLinkedArrayList buffer = this.queue;
                    if (buffer == null) {
                        buffer = new AppendOnlyLinkedArrayList(4);
                        this.queue = buffer;
                    }
                    Object notification = NotificationLite.error(e);
                    // The error goes into the first slot of the queue
                    buffer.setFirst(notification);
                    return;
                }
                this.done = true;
                this.emitting = true;
                // This thread won the race and delivers the error itself below.
                reportToPlugins = false;
            }
        }

        if (reportToPlugins) {
            RxJavaPlugins.onError(e);
            return;
        }
        this.downstream.onError(e);
    }

    @Override
    public final void onNext(Object value) {
        if (this.done) {
            return;
        }
        if (value == null) {
            // A null item cancels upstream and is turned into an error through the normal path.
            this.upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        AppendOnlyLinkedArrayList buffer;
        synchronized(this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                buffer = this.queue;
                if (buffer == null) {
                    buffer = new AppendOnlyLinkedArrayList(4);
                    this.queue = buffer;
                }
                buffer.add(value);
                return;
            }
            this.emitting = true;
        }
        // Delivery happens outside the lock, then drainQueue delivers anything other threads
        // queued meanwhile and clears emitting.
        downstream.onNext(value);
        drainQueue();
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        // validate accepts only the first Disposable; a second one is disposed and reported, and
        // downstream is not told again.
        if (io.reactivex.internal.disposables.DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    public final void drainQueue() {
        while(true) {
            AppendOnlyLinkedArrayList buffer;
            synchronized(this) {
                // The whole queue is swapped out under the lock so producers can start a fresh one
                // while this batch is delivered.
                buffer = this.queue;
                if (buffer == null) {
                    // Clearing emitting only when the queue is empty lets the next caller take
                    // over delivery.
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }

            Observer observer = downstream;
            // Each chunk holds four items; slot 4 links to the next chunk. A terminal
            // notification ends the drain.
            if (buffer.accept(observer)) {
                // A terminal notification was delivered, so emitting stays true and no later
                // signal is emitted.
                return;
            }
        }
    }

    public SerializedObserver(Observer actual) {
        this.downstream = actual;
    }

    /**
     * The target observer; each of its callbacks is reached by only one thread at a time.
     */
    public final Observer downstream;
    public io.reactivex.disposables.Disposable upstream;
    /**
     * Volatile so the unlocked checks see termination set by other threads.
     */
    public volatile boolean done;
    /**
     * Guarded by this object's monitor together with queue.
     */
    public boolean emitting;
    public AppendOnlyLinkedArrayList queue;
}
