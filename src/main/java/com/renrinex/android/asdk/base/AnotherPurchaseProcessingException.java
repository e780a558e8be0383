package com.renrinex.android.asdk.base;

/**
 * Fixed message and no cause, marking that another purchase is still processing.
 */
public final class AnotherPurchaseProcessingException extends PurchaseException {
    public AnotherPurchaseProcessingException() {
        super("Currently processing other purchases", null);
    }
}
