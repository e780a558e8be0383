package com.renrinex.android.asdk.base;

public final class NoAvailablePaymentChannelException extends ASDKException {
    /**
     * Shared singleton; its stack trace points at class initialization, not the throw site.
     */
    public static final NoAvailablePaymentChannelException instance = new NoAvailablePaymentChannelException();

    private NoAvailablePaymentChannelException() {
        super("No available payment channel", null);
    }
}
