/*
 * Receives the device id from the adapter for an IdentifierState. On success it stores the id; on
 * failure it logs the message. Both paths close the device-id interval in the shared
 * TimingRecorder.
 */
package com.yandex.varioqub.config.impl;

import com.yandex.varioqub.analyticadapter.AdapterIdentifiersCallback;

public final class DeviceIdCallback implements AdapterIdentifiersCallback {
    public final IdentifierState state;

    public DeviceIdCallback(final IdentifierState state) {
        super();
        this.state = state;
    }

    @Override
    public final void onError(final String message) {
        TaggedLogger logger = this.state.logger;
        if (logger.enabled) {
            logger.logError("[IdentifierProvider]", message, null);
        }
        // Recording on error as well means the timing entry also covers a failed attempt, not only
        // a successful one.
        this.state.stats.recordElapsed(TimingEvent.DEVICE_ID_ACQUIRE_TIME);
    }

    @Override
    public final void onSuccess(String deviceId) {
        TaggedLogger logger = this.state.logger;
        logger.logDebug("[IdentifierProvider]", "received deviceId from adapter - " + deviceId);
        this.state.deviceId = deviceId;
        this.state.stats.recordElapsed(TimingEvent.DEVICE_ID_ACQUIRE_TIME);
    }
}
