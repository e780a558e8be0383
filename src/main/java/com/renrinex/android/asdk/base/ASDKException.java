package com.renrinex.android.asdk.base;

/**
 * Base checked exception for the SDK; subclasses pass a message and an optional cause.
 */
public class ASDKException extends Exception {

    public ASDKException(String message, Throwable cause) {
        super(message, cause);
    }
}
