package com.renrinex.android.asdk.base;

/**
 * PurchaseException subtype; catch it ahead of PurchaseException for its own handling.
 */
public final class OrderVerifyFailedException extends PurchaseException {
    public OrderVerifyFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
