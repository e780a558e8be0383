/*
 * Base for feedback JSON requests, which all go through one static FeedbackExecutor.
 * getResponseType reads the type argument that a subclass gives for T, so the response class
 * follows from how the subclass extends this type.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.hyns.volley.VolleyExecutor;

import java.util.Map;

import monitor.base.AbstractTracker;

public abstract class FeedbackJsonFunction<T> extends JsonFunction<T> {
    public final static FeedbackExecutor EXECUTOR =
            new FeedbackExecutor(new VolleyExecutor(), false);

    public FeedbackJsonFunction(Map<String, String> params) {
        super(params);
        setFunctionExecutor(EXECUTOR);
    }

    @Override
    public String getCgi() {
        return null;
    }

    @Override
    public abstract String getCacheKey();

    @Override
    public abstract int getMethod();


    @Override
    public abstract void onResponse(T o, boolean z);

    @Override
    public Class<T> getResponseType() {
        // Generic types are erased at run time, so only a concrete type argument written in a
        // subclass declaration can be read back here.
        return (Class<T>) getSuperclassTypeParameter(getClass(),FeedbackJsonFunction.class);
    }

    @Override
    public AbstractTracker initDefaultTransporter() {
        return null;
    }
}
