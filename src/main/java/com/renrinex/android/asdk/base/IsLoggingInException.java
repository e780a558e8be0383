package com.renrinex.android.asdk.base;

public final class IsLoggingInException extends ASDKException {
    /**
     * Protected constructor leaves message and cause null, so getMessage returns null.
     */
    protected IsLoggingInException() {
        super(null, null);
    }
}
