/*
 * Runs one NSCall synchronously for each subscription and emits its NSResponse as a single item
 * followed by completion, or an error. Each subscriber gets a cloned call. The CallDisposable
 * handed to onSubscribe cancels that clone, so disposal stops both the request and any later
 * signals.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSResponse;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.plugins.RxJavaPlugins;

public class CallExecuteObservable<T> extends NSObservable<NSResponse<T>> {
    private final NSCall<T> originalCall;

    public CallExecuteObservable(NSCall<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    public void subscribeActual(Observer<? super NSResponse<T>> observer) {
        // Cloning keeps the original call reusable, so each subscription sends its own request.
        NSCall<T> call = originalCall.clone();
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);

        NSResponse<T> response;
        boolean terminated = false;
        try {
            // Blocks the subscribing thread and uses the settings inherited from NSObservable.
            response = call.execute(getNSSettings());

            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }

            if (!disposable.isDisposed()) {
                // Set before onComplete, so an exception thrown from the observer's onComplete
                // goes to RxJavaPlugins instead of a second terminal onError.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    public static final class CallDisposable implements Disposable {
        private final NSCall<?> call;
        private volatile boolean disposed;

        public CallDisposable(NSCall<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
