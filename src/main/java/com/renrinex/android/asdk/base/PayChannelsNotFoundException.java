package com.renrinex.android.asdk.base;

/**
 * Direct ASDKException subclass; message and cause are passed through unchanged.
 */
public final class PayChannelsNotFoundException extends ASDKException {
    public PayChannelsNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
