package com.renrinex.android.asdk.base;

/**
 * PurchaseException subtype; catch it before PurchaseException to handle it separately.
 */
public final class OrderAlreadyExistException extends PurchaseException {
    public OrderAlreadyExistException(String message, Throwable cause) {
        super(message, cause);
    }
}
