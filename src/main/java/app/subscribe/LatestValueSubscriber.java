/*
 * Relays a stream while holding only its newest value: upstream is asked for unbounded items, each
 * onNext overwrites one slot, and drain() passes that value downstream only while downstream
 * demand remains. The AtomicInteger state counts drain requests so only one thread emits at a
 * time, and requests made during a drain are handled by looping again. An error is delivered at
 * once, dropping any pending value, while completion waits until the slot is empty.
 */
package app.subscribe;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;
import io.reactivex.internal.util.BackpressureHelper;

/**
 * The inherited int counts pending drain requests; 0 means no thread is draining.
 */
public final class LatestValueSubscriber extends AtomicInteger implements Subscriber, Subscription {

    private static final long serialVersionUID = 163080509307634843L;

    public final Subscriber        downstream;
    public final AtomicLong        requested;
    /**
     * Holds at most one pending item; a newer onNext replaces an older one that was never emitted.
     */
    public final AtomicReference   value;
    public       Subscription      upstream;
    public volatile boolean        done;
    /**
     * Written before the volatile done, so a thread that sees done true also sees the error.
     */
    public Throwable               error;
    public volatile boolean        cancelled;

    public LatestValueSubscriber(Subscriber downstream) {
        this.downstream = downstream;
        this.requested = new AtomicLong();
        this.value = new AtomicReference();
    }

    @Override
    public final void onSubscribe(Subscription upstream) {
        if (SubscriptionHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            downstream.onSubscribe(this);
            // Requesting Long.MAX_VALUE lets upstream run freely; excess is absorbed by
            // overwriting the slot, not by slowing upstream.
            upstream.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onNext(Object t) {
        // With no demand, values A, B, C in turn leave only C to be emitted.
        value.lazySet(t);
        drain();
    }

    @Override
    public final void onError(Throwable t) {
        error = t;
        done = true;
        drain();
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // add caps the total at Long.MAX_VALUE instead of overflowing.
            BackpressureHelper.add(requested, n);
            drain();
        }
    }

    @Override
    public final void cancel() {
        if (!cancelled) {
            cancelled = true;
            upstream.cancel();

            // If no drain is running the slot is cleared here; otherwise the running drain sees
            // cancelled in checkTerminated and clears it. The increment also leaves the counter
            // nonzero, so later drain calls return at once.
            if (getAndIncrement() == 0) {
                value.lazySet(null);
            }
        }
    }

    // Hands the most recent value downstream while there is demand; only one thread drains at a time.
    public final void drain() {
        if (getAndIncrement() != 0) {
            return;
        }

        // missed counts drain requests seen so far; subtracting it on each pass lets the loop end
        // only when none arrived meanwhile.
        int missed = 1;
        final Subscriber child = downstream;
        final AtomicLong requested = this.requested;
        final AtomicReference value = this.value;

        do {
            long emitted = 0L;
            for ( ; ; ) {
                long r = requested.get();
                if (r == emitted) {
                    break;
                }
                boolean d = done;
                // getAndSet takes the value out, so each stored item is emitted at most once.
                Object item = value.getAndSet(null);
                boolean empty = item == null;
                if (checkTerminated(d, empty, child, value)) {
                    return;
                }
                if (empty) {
                    break;
                }
                child.onNext(item);
                emitted++;
            }

            // Demand used up: terminal state is still checked, so completion or error is not held
            // back by zero demand.
            if (emitted == requested.get()) {
                boolean d = done;
                boolean empty = value.get() == null;
                if (checkTerminated(d, empty, child, value)) {
                    return;
                }
            }

            if (emitted != 0L) {
                BackpressureHelper.produced(requested, emitted);
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
        while (true);
    }

    /**
     * Returns true once a terminal signal has been sent or cancellation seen; an error wins over a
     * pending value, while completion is sent only when empty is true.
     */
    public final boolean checkTerminated(boolean d, boolean empty, Subscriber child, AtomicReference value) {
        if (cancelled) {
            value.lazySet(null);
            return true;
        }
        if (d) {
            Throwable e = this.error;
            if (e != null) {
                value.lazySet(null);
                child.onError(e);
                return true;
            }
            else
                if (empty) {
                    child.onComplete();
                    return true;
                }
        }
        return false;
    }
}
