package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Emits the body of each response instead of the response; a null body ends the stream with a
 * NullPointerException, since Rx allows no null items.
 */
public final class BodyObservable<T> extends Observable<T> {
    private final Observable<NSResponse<T>> upstream;

    public BodyObservable(Observable<NSResponse<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        this.upstream.subscribe(new BodyObserver<T>(observer));
    }

    static final class BodyObserver<R> implements Observer<NSResponse<R>> {
        private final Observer<? super R> observer;
        private boolean terminated;

        BodyObserver(Observer<? super R> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.observer.onSubscribe(d);
        }

        @Override
        public void onNext(NSResponse<R> response) {
            if (response.body != null) {
                this.observer.onNext(response.body);
                return;
            }
            this.terminated = true;
            Throwable error = new NullPointerException("response body is null, code " + response.code);
            try {
                this.observer.onError(error);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(error, inner));
            }
        }

        @Override
        public void onComplete() {
            if (!this.terminated) {
                this.observer.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (!this.terminated) {
                this.observer.onError(t);
            } else {
                // The stream already ended with the null-body error; this one goes to the global handler.
                RxJavaPlugins.onError(new AssertionError("This should never happen! Report as a bug with the full stacktrace.", t));
            }
        }
    }
}
