package com.renrinex.android.asdk.base;

public final class LoginFailException extends ASDKException {
    /**
     * Message and cause are both null; callers must not rely on getMessage.
     */
    protected LoginFailException() {
        super(null, null);
    }
}
