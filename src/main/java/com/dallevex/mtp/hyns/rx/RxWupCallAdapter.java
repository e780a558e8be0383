/*
 * Turns an NSCall into the reactive type a service method declared. adapt always starts from a
 * CallExecuteObservable and may wrap it in a ResultObservable or a BodyObservable, depending on
 * the mode flags. It then converts the result to Flowable, Single, Maybe or Completable, or leaves
 * it an Observable.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.CallAdapter;
import com.dallevex.mtp.hyns.NSCall;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Scheduler;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class RxWupCallAdapter<R> implements CallAdapter {
    private final Type responseType;
    private final Scheduler scheduler = null;
    private final boolean isAsync = false;
    private final boolean isResult;
    private final boolean isBody;
    private final boolean isFlowable;
    private final boolean isSingle;
    private final boolean isMaybe;
    private final boolean isCompletable;

    public RxWupCallAdapter(Type responseType, boolean isResult, boolean isBody, boolean isFlowable,
                     boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object adapt(NSCall call) {
        Observable<?> observable = new CallExecuteObservable<>(call);
        Observable<?> adaptation = observable;
        // isResult takes precedence over isBody. When both are false, the raw NSResponse stream is
        // kept.
        if (isResult) {
            adaptation = new ResultObservable(adaptation);
        } else if (isBody) {
            adaptation = new BodyObservable(adaptation);
        }

        if (scheduler != null) {
            adaptation = adaptation.subscribeOn(scheduler);
        }

        // The flags are checked in this order, so the first true one decides. Flowable keeps only
        // the latest item under backpressure, and singleOrError fails unless exactly one item
        // arrives.
        if (isFlowable) {
            return adaptation.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isSingle) {
            return adaptation.singleOrError();
        }
        if (isMaybe) {
            return adaptation.singleElement();
        }
        if (isCompletable) {
            return adaptation.ignoreElements();
        }
        return adaptation;
    }
}
