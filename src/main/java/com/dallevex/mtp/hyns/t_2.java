package com.dallevex.mtp.hyns;

import java.lang.reflect.Method;

/**
 * A service method whose request is a full request record (x_2: url, content type, method,
 * protocol, path, body source, payload, timeout, retries, channel) and whose answer it reads
 * itself: app.booster.core.SignalRequest, the raw long-link request. It runs as an NSMethod: the
 * record gives the NSRequest, its payload the post body, and the answer is handed on as a y_2.
 */
public abstract class t_2 extends NSMethod {

    public t_2(Class<?> destInterface, Object thisStubObj, Method selectorMethod, Object[] args) {
        super(destInterface, thisStubObj, selectorMethod, args);
    }

    /** The key the call is traced under. */
    public abstract Object c();

    /** The request record this method sends. */
    public abstract x_2 d();

    /** The call's result read from the answer. */
    public abstract NSResponse e(y_2 answer, NSFunction function);

    @Override
    public NSRequest buildRequest() {
        x_2 record = d();
        NSRequestBuilder builder = NSRequest.newBuilder();
        builder.baseUrl = record.a;
        builder.path = record.e;
        builder.method = record.c;
        builder.bodyListener = record.f;
        return builder.build();
    }

    @Override
    public Object getPostBody() {
        return d().g;
    }

    @Override
    public NSResponse parseResponse(LaunchMetricConfig launchMetricConfig, NSFunction nsFunction) throws NSException {
        return e(new y_2(launchMetricConfig.payload), nsFunction);
    }
}
