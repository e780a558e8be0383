/*
 * Fires an expiration listener when the task runs, holding it only weakly so a pending task does
 * not keep the listener reachable.
 */
package io.bidmachine;

import io.bidmachine.utils.task.CancelableTask;

import java.lang.ref.WeakReference;

public final class ExpirationTask extends CancelableTask {

    public final WeakReference listenerRef;

    public ExpirationTask(ExpirationHandler.Listener listener) {
        this.listenerRef = new WeakReference(listener);
    }

    @Override
    public final void runTask() {
        ExpirationHandler.Listener listener = (ExpirationHandler.Listener) listenerRef.get();
        // If the listener has already been garbage-collected, the run does nothing.
        if (listener != null) {
            listener.onExpired();
        }
    }
}
