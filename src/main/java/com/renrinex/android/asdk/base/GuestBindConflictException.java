package com.renrinex.android.asdk.base;

public final class GuestBindConflictException extends ASDKException {
    /**
     * Pass-through constructor; message and cause go straight to ASDKException.
     */
    public GuestBindConflictException(String message, Throwable cause) {
        super(message, cause);
    }
}
