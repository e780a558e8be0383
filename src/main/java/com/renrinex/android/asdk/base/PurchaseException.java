package com.renrinex.android.asdk.base;

/**
 * Non-final base; catching it covers the Order* and guest-purchase subtypes.
 */
public class PurchaseException extends ASDKException {
    public PurchaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
