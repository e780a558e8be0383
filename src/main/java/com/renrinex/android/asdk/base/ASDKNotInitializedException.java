package com.renrinex.android.asdk.base;

public final class ASDKNotInitializedException extends ASDKException {
    public ASDKNotInitializedException() {
        this("");
    }

    /**
     * A null reason throws NullPointerException from concat, before the exception exists.
     */
    public ASDKNotInitializedException(String reason) {
        super("ASDK not initialized. reason: ".concat(reason), null);
    }
}
