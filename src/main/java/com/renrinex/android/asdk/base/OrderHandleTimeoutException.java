package com.renrinex.android.asdk.base;

/**
 * PurchaseException subtype; message and cause pass through unchanged.
 */
public final class OrderHandleTimeoutException extends PurchaseException {
    public OrderHandleTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
