package com.renrinex.android.asdk.base;

public final class CloseChannelSelectDialogException extends ASDKException {
    /**
     * Shared singleton, so its stack trace is captured once at class load, not at each throw.
     */
    public static final CloseChannelSelectDialogException instance = new CloseChannelSelectDialogException();

    private CloseChannelSelectDialogException() {
        super("WebPay channel, close select dialog.", null);
    }
}
