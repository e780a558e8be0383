package rx.internal;

import gn.q_2;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SetOnceObserver implements q_2, hn.b {
    @Override
    public final void dispose() {
        kn.b.a(this.upstream);
    }

    @Override
    public final void onSubscribe(hn.b next) {
        Class<?> clazz = getClass();
        ln.e_2.b("next is null", next);
        AtomicReference<hn.b> atomicReference;
        do {
            atomicReference = this.upstream;
            if (atomicReference.compareAndSet(null, next)) {
                return;
            }
        } while (atomicReference.get() == null);
        next.dispose();
        if (atomicReference.get() != kn.b.DISPOSED) {
            a.a_2.w(clazz);
        }

    }

    public final AtomicReference<hn.b> upstream = new AtomicReference<>();
}
