package com.renrinex.android.asdk.base;

/**
 * PurchaseException subtype, distinct from OrderVerifyFailedException; neither extends the other.
 */
public final class OrderVerifySubmitFailedException extends PurchaseException {
    public OrderVerifySubmitFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
