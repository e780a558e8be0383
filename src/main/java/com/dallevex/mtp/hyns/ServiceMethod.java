package com.dallevex.mtp.hyns;

import java.lang.reflect.Method;

/**
 * Abstract template for executing a network service method call.
 * Subclasses provide concrete implementations for request construction, invocation, and execution.
 */
public abstract class ServiceMethod {
    public final Class serviceClass;
    public final Object target;
    public final Method method;
    public final Object[] args;

    /**
     * The args array is kept as passed in, not copied.
     */
    public ServiceMethod(Class cls, Object obj, Method method, Object[] objArr) {
        this.serviceClass = cls;
        this.target = obj;
        this.method = method;
        this.args = objArr;
    }

    public abstract Object invoke();

    public abstract NetRequest createRequest();

    /**
     * Failures surface as NSException, to be thrown to the caller.
     */
    public abstract NSResponse executeCall(ProducerContext producerContext, NSFunction nSFunction) throws NSException;
}
