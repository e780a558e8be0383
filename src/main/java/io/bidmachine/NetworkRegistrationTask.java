/*
 * Wraps one network registration so it can be scheduled. run submits the task to TaskExecutor,
 * onRun registers the named network, and onThrows passes failures together with the task to
 * ThrowableHandler.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.internal.ExceptionSafeRunnable;
import io.bidmachine.internal.ThrowableHandler;
import tasks.TaskExecutor;

public final class NetworkRegistrationTask implements ExceptionSafeRunnable {

    public final Context context;
    public final String name;
    public final NetworkRegistryCallback callback;

    public NetworkRegistrationTask(Context context, String str, NetworkRegistryCallback e) {
        this.context = context;
        this.name = str;
        this.callback = e;
    }

    @Override
    public final void onRun() {
        // The context, name and callback are those given at construction, and nothing here checks
        // them for null.
        NetworkRegistry.register(context, name, callback);
    }

    @Override
    public final void onThrows(Throwable th) {
        ThrowableHandler.handle(this, th);
    }

    @Override
    public final void run() {
        TaskExecutor.execute(this);
    }
}
