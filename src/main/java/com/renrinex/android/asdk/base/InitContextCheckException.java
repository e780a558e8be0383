package com.renrinex.android.asdk.base;

/**
 * Direct ASDKException subclass, not a PurchaseException; carries message and cause.
 */
public final class InitContextCheckException extends ASDKException {
    public InitContextCheckException(String message, Throwable cause) {
        super(message, cause);
    }
}
