package com.dallevex.mtp.hyns;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * Default adapter factory: wraps any NSCall return type as an IdentityAdapter
 * (i.e., returns the call itself).
 */
public final class DefaultAdapterFactory extends CallAdapterFactory {
    @Override
    public final CallAdapter getAdapter(Method method) {
        Type returnType = method.getGenericReturnType();
        // Null means this factory does not handle the method. Only a raw return type assignable to
        // NSCall gets an adapter.
        if (!NSCall.class.isAssignableFrom(CallAdapterFactory.getRawType(returnType))) {
            return null;
        }
        return new IdentityAdapter();
    }
}
