/*
 * Shared by UserIdCallback and DeviceIdCallback, which write the ids, log through the logger and
 * record timings; the one-count latch is released when the user-id request ends.
 */
package com.yandex.varioqub.config.impl;

import java.util.concurrent.CountDownLatch;

public final class IdentifierState {
    public final ConfigState config;
    public final TaggedLogger logger;
    public final TimingRecorder stats;
    public final CountDownLatch latch;
    public String userId;
    public String deviceId;

    public IdentifierState(
            final ConfigState config,
            final TaggedLogger logger,
            final TimingRecorder stats
    ) {
        this.config = config;
        this.logger = logger;
        this.stats = stats;
        this.latch = new CountDownLatch(1);
        this.userId = "";
        this.deviceId = "";
    }
}
