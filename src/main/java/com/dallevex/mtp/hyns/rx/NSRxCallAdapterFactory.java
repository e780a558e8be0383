/*
 * Picks an RxWupCallAdapter configuration from a service method's generic return type. The raw
 * type chooses the reactive wrapper. The type argument decides whether the adapter emits the body,
 * the full NSResponse or a Result. Unsupported return types yield null.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.CallAdapter;
import com.dallevex.mtp.hyns.CallAdapterFactory;
import com.dallevex.mtp.hyns.NSResponse;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;


public class NSRxCallAdapterFactory extends CallAdapterFactory {

    @Override
    public CallAdapter getAdapter(Method method) {
        Type returnType = method.getGenericReturnType();
        Class<?> rawType = CallAdapterFactory.getRawType(returnType);
        if (rawType == Completable.class) {
            // Completable is not parameterized (which is what the rest of this method deals with) so it
            // can only be created with a single configuration.
            return new RxWupCallAdapter<>(Void.class, false, true, false, false, false, true);
        }

        boolean isFlowable = (rawType == Flowable.class);
        boolean isSingle = (rawType == Single.class);
        boolean isMaybe = (rawType == Maybe.class);
        // Plain Observable and NSObservable both pass with all three wrapper flags false, so the
        // adapter returns an Observable.
        if (rawType != Observable.class && rawType != NSObservable.class && !isFlowable && !isSingle && !isMaybe) {
            return null;
        }

        // A raw Single or Observable without a type argument is rejected because the emitted type
        // cannot be determined.
        if (!(returnType instanceof ParameterizedType)) {
            String name = isFlowable ? "Flowable" : isSingle ? "Single" : isMaybe ? "Maybe" : "Observable";
            throw new IllegalStateException(name + " return type must be parameterized"
                    + " as " + name + "<Foo> or " + name + "<? extends Foo>");
        }

        Type resultType = CallAdapterFactory.getParameterUpperBound((ParameterizedType) returnType);
        Class<?> rawResultType = CallAdapterFactory.getRawType(resultType);

        // Body mode is the default, so Single<Foo> emits Foo. Observable<NSResponse<Foo>> gives
        // responseType Foo with isBody false, and Maybe<Result<Foo>> gives Foo with isResult true.
        boolean isBody = true;
        boolean isResult = false;
        if (rawResultType == NSResponse.class) {
            if (!(resultType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized"
                        + " as Response<Foo> or Response<? extends Foo>");
            }
            resultType = CallAdapterFactory.getParameterUpperBound((ParameterizedType) resultType);
            isBody = false;
        } else if (rawResultType == Result.class) {
            if (!(resultType instanceof ParameterizedType)) {
                throw new IllegalStateException("Result must be parameterized"
                        + " as Result<Foo> or Result<? extends Foo>");
            }
            resultType = CallAdapterFactory.getParameterUpperBound((ParameterizedType) resultType);
            isBody = false;
            isResult = true;
        }

        // The Completable flag is false here because Completable was handled earlier.
        return new RxWupCallAdapter<>(resultType, isResult, isBody, isFlowable, isSingle, isMaybe, false);
    }
}
