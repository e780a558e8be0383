package rx.internal;

import androidx.appcompat.widget.c0_2;

import gn.q_2;

import wn.i_2;
import wn.j_2;

public final class SerializedObserver implements q_2, hn.b {
    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized(this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                c0_2 buffer = this.queue;
                if (buffer == null) {
                    buffer = new c0_2(13);
                    this.queue = buffer;
                }
                buffer.a(j_2.COMPLETE);
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        if (this.done) {
            qh.e_2.H(e);
            return;
        }
        boolean reportToPlugins = true;
        synchronized(this) {
            boolean alreadyDone = this.done;
            if (!alreadyDone) {
                if (this.emitting) {
                    this.done = true;
                    c0_2 buffer = this.queue;
                    if (buffer == null) {
                        buffer = new c0_2(13);
                        this.queue = buffer;
                    }
                    i_2 notification = new i_2(e);
                    // The error goes into the first slot of the queue
                    Object[] array = (Object[])buffer.c;
                    array[0] = notification;
                    return;
                }
                this.done = true;
                this.emitting = true;
                reportToPlugins = false;
            }
        }

        if (reportToPlugins) {
            qh.e_2.H(e);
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
            this.upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        c0_2 buffer;
        synchronized(this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                buffer = this.queue;
                if (buffer == null) {
                    buffer = new c0_2(13);
                    this.queue = buffer;
                }
                buffer.a(value);
                return;
            }
            this.emitting = true;
        }
        downstream.onNext(value);
        drainQueue();
    }

    @Override
    public final void onSubscribe(hn.b d) {
        if (kn.b.f(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    public final void drainQueue() {
        while(true) {
            c0_2 buffer;
            synchronized(this) {
                buffer = this.queue;
                if (buffer == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }

            q_2 observer = downstream;
            // Each chunk holds four items; slot 4 links to the next chunk
            Object[] chunk = (Object[]) buffer.c;
            for(; chunk != null; chunk = (Object[])chunk[4]) {
                for (int i = 0; i < 4; ++i) {
                    Object o = chunk[i];
                    if (o == null) {
                        break;
                    }
                    if (j_2.b(observer, o)) {
                        return;
                    }
                }
            }
        }
    }

    public SerializedObserver(q_2 actual) {
        this.downstream = actual;
    }

    public final q_2 downstream;
    public hn.b upstream;
    public volatile boolean done;
    public boolean emitting;
    public c0_2 queue;
}
