/*
 * Abstract base observer that accepts exactly one upstream Disposable, stored atomically. The
 * first onSubscribe wins the compare-and-set; any later Disposable is disposed. That later one is
 * reported as a double subscription unless dispose ran first, which leaves the DISPOSED marker in
 * the slot.
 */
package rx.internal;

import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SetOnceObserver implements Observer, io.reactivex.disposables.Disposable {
    @Override
    public final void dispose() {
        // Disposes the stored upstream and leaves the DISPOSED marker, so a later onSubscribe is
        // disposed without a report.
        io.reactivex.internal.disposables.DisposableHelper.dispose(this.upstream);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable next) {
        // The concrete subclass is captured only to name it in a double-subscription report.
        Class<?> clazz = getClass();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(next, "next is null");
        AtomicReference<io.reactivex.disposables.Disposable> atomicReference;
        // The loop retries only while the slot still reads null, that is, when the compare-and-set
        // failed to a value that has since been cleared.
        do {
            atomicReference = this.upstream;
            if (atomicReference.compareAndSet(null, next)) {
                return;
            }
        } while (atomicReference.get() == null);
        next.dispose();
        // A late upstream after dispose is expected and is dropped without a report.
        if (atomicReference.get() != io.reactivex.internal.disposables.DisposableHelper.DISPOSED) {
            io.reactivex.internal.util.EndConsumerHelper.reportDoubleSubscription(clazz);
        }

    }

    public final AtomicReference<io.reactivex.disposables.Disposable> upstream = new AtomicReference<>();
}
