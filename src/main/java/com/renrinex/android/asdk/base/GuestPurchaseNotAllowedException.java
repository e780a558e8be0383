package com.renrinex.android.asdk.base;

/**
 * A PurchaseException, so handlers catching PurchaseException also receive this one.
 */
public final class GuestPurchaseNotAllowedException extends PurchaseException {
    public GuestPurchaseNotAllowedException(String message, Throwable cause) {
        super(message, cause);
    }
}
