package com.renrinex.android.asdk.base;

import text.StringFormatter;

public final class PayChannelCreateFailed extends ASDKException {
    /**
     * Message is built from channelId and the two fixed text pieces; no cause is kept.
     */
    public PayChannelCreateFailed(long channelId) {
        super(StringFormatter.surround(channelId, "PayChannel '", "' create failed"), null);
    }
}
