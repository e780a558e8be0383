/*
 * Singleton observer that ignores every signal, errors included, and never disposes its
 * subscription.
 */
package rx.internal;

import io.reactivex.Observer;

public enum EmptyObserver implements Observer {
    INSTANCE;

    EmptyObserver() {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Object value) {
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
    }
}
