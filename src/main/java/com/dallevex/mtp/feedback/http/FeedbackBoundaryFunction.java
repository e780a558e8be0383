/*
 * Multipart request base for feedback uploads. Each instance is sent through the shared executor
 * held in FeedbackHttpHolder.config, and an error goes to the parent's handling before a warning
 * is logged.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;

import app.shared2.SharedResources;

public abstract class FeedbackBoundaryFunction extends BoundaryFunction {
    private static final String TAG = "FeedbackBoundaryFunction";

    public FeedbackBoundaryFunction(MultipartParams params) {
        super(params);
        setFunctionExecutor((FeedbackExecutor) FeedbackHttpHolder.config.executor);
    }

    @Override
    public void onError(DataException param1, boolean param2) {
        super.onError(param1, param2);
        SharedResources.configStore.warn(TAG, "AddDeviceDetails onFail msg=" + param1.getMessage());
    }

    @Override
    public abstract String getCacheKey();

    @Override
    public abstract String getUrl();

    @Override
    public abstract void onResponse(Object o, boolean z);
}
