/*
 * Wraps an upstream stream of NSResponse values so that every outcome reaches downstream as a
 * Result item. Successful responses become Result.response. An upstream error becomes a
 * Result.error item followed by onComplete, so subscribers normally see no onError. Subscription
 * and completion signals pass through unchanged.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSResponse;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.Observable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 检测请求返回值并封装为 {@link Result} 对象
 */
public class ResultObservable<T> extends NSObservable<Result<T>> {

    private final Observable<NSResponse<T>> upstream;

    public ResultObservable(Observable<NSResponse<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribeActual(Observer<? super Result<T>> observer) {
        upstream.subscribe(new ResultObserver<T>(observer));
    }

    public static class ResultObserver<R> implements Observer<NSResponse<R>> {
        private final Observer<? super Result<R>> observer;

        public ResultObserver(Observer<? super Result<R>> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Forwarding the upstream Disposable lets downstream disposal reach the upstream
            // directly.
            observer.onSubscribe(d);
        }

        @Override
        public void onNext(NSResponse<R> response) {
            observer.onNext(Result.response(response));
        }

        @Override
        public void onError(Throwable t) {
            // If delivering the error item throws, that failure goes to onError instead and
            // completion is skipped. An onError that also throws is reported to RxJavaPlugins
            // together with it.
            try {
                observer.onNext(Result.error(t));
            } catch (Throwable inner) {
                try {
                    observer.onError(inner);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(new CompositeException(inner, ex));
                }
                return;
            }
            observer.onComplete();
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }
}
