package com.renrinex.android.asdk.base;

import text.StringFormatter;

public final class PaymentChannelInternalError extends ASDKException {
    /**
     * This field shadows Throwable's cause; getCause returns it, typed as IllegalStateException at
     * construction.
     */
    public final IllegalStateException cause;

    public PaymentChannelInternalError(long channelId, IllegalStateException cause) {
        super(StringFormatter.surround(channelId, "Channel ", " internal error"), cause);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
