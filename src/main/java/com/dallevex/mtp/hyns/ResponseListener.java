/*
 * Receives lifecycle events for one NSFunction: start, progress, and either success with a
 * response or an error with a DataException.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;

import tracker.BaseTracker;

/**
 * Listener for network request lifecycle events.
 */
public interface ResponseListener {
    void onStart(NSFunction nsFunction);

    void onSuccess(NSFunction nsFunction, NSResponse nsResponse, BaseTracker baseTracker);

    void onProgress(NSFunction nsFunction, int i);

    void onError(NSFunction nsFunction, DataException dataException, BaseTracker baseTracker);
}
