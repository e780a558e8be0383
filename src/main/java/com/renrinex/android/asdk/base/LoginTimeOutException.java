package com.renrinex.android.asdk.base;

public final class LoginTimeOutException extends ASDKException {
    /**
     * Fixed message and no cause; a separate type from LoginAutoTimeOutException.
     */
    public LoginTimeOutException() {
        super("login time out.", null);
    }
}
