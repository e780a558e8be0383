package com.renrinex.android.asdk.base;

/**
 * Caught by any PurchaseException handler unless a narrower catch comes first.
 */
public final class OrderCreateFailedException extends PurchaseException {
    public OrderCreateFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
