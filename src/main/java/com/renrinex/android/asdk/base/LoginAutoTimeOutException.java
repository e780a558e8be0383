package com.renrinex.android.asdk.base;

/**
 * Separate from LoginTimeOutException; neither extends the other, so each needs its own catch.
 */
public final class LoginAutoTimeOutException extends ASDKException {
    public LoginAutoTimeOutException() {
        super("login auto time out.", null);
    }
}
