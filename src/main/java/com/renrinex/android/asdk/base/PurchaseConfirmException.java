package com.renrinex.android.asdk.base;

public class PurchaseConfirmException extends ASDKException {
    /**
     * Not a PurchaseException; it extends ASDKException directly, with null message and cause.
     */
    protected PurchaseConfirmException() {
        super(null, null);
    }
}
