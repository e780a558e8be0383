package com.dallevex.mtp.hyns;

/**
 * Async callback notified on success, failure, or cancellation.
 */
public interface ResponseCallback {
    /**
     * QueuedCall.execute rethrows the failure it receives as NSException.
     */
    void onFailure(NSException exception);

    void onResponse2(NSResponse response);

    void onCancelled();
}
