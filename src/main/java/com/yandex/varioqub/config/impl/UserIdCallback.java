/*
 * Receives the user id from the adapter for an IdentifierState. It releases the latch on both
 * success and error, so a waiting thread resumes whether the request succeeds or fails.
 */
package com.yandex.varioqub.config.impl;

import com.yandex.varioqub.analyticadapter.AdapterIdentifiersCallback;

public final class UserIdCallback implements AdapterIdentifiersCallback {
    public final IdentifierState state;

    public UserIdCallback(final IdentifierState state) {
        super();
        this.state = state;
    }

    @Override
    public final void onError(final String message) {
        this.state.latch.countDown();
        TaggedLogger logger = this.state.logger;
        if (logger.enabled) {
            logger.logError("[IdentifierProvider]", message, null);
        }
    }

    @Override
    public final void onSuccess(String userId) {
        TaggedLogger logger = this.state.logger;
        logger.logDebug("[IdentifierProvider]", "received userId from adapter - " + userId);
        // The id is stored before countDown, so a thread returning from await sees the new value.
        this.state.userId = userId;
        this.state.latch.countDown();
    }
}
