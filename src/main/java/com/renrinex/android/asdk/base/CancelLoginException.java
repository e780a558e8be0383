package com.renrinex.android.asdk.base;

public final class CancelLoginException extends ASDKException {
    /**
     * Reason must be non-null; concat throws NullPointerException on null.
     */
    public CancelLoginException(String reason) {
        super("login cancel, reason: ".concat(reason), null);
    }
}
