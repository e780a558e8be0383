package rx.internal;

import gn.q_2;

public enum EmptyObserver implements q_2 {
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
    public final void onSubscribe(hn.b d) {
    }
}
