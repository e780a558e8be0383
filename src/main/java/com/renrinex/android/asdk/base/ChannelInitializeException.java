package com.renrinex.android.asdk.base;

public final class ChannelInitializeException extends ASDKException {
    /**
     * Pass-through constructor; message and cause reach ASDKException unchanged.
     */
    public ChannelInitializeException(String message, Throwable cause) {
        super(message, cause);
    }
}
