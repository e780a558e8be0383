/*
 * Bundles two startup actions and a lazy value in one class. get builds BuildInfo from the context
 * whatever the mode. run with mode 1 registers activity lifecycle callbacks on the Application,
 * and any other mode initializes BidMachineAnalytics.
 */
package io.bidmachine;

import android.app.Application;
import android.content.Context;

import io.bidmachine.analytics.BidMachineAnalytics;
import io.bidmachine.core.Logger;
import io.bidmachine.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;

import lifecycle.ActivityCallbacks;

public final class InitializationTask implements LazyValue, ThrowableRunnable {
    public final int mode;
    public final Context context;

    public InitializationTask(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        return BuildInfo.create(context);
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                // Lifecycle callbacks are registered only once.
                if (ActivityLifecycleRegistration.registered.compareAndSet(false, true)) {
                    try {
                        Context applicationContext = this.context.getApplicationContext();
                        // When the application context is not an Application nothing is
                        // registered, yet the flag is already set, so later tasks do not try
                        // again.
                        if (applicationContext instanceof Application) {
                            ((Application) applicationContext)
                                    .registerActivityLifecycleCallbacks(new ActivityCallbacks(3));
                        }
                    } catch (Throwable throwable) {
                        // A registration failure is only logged and does not stop the caller.
                        Logger.w(throwable);
                    }
                }
                break;
            default:
                Context context = this.context;
                try {
                    BidMachineAnalytics.initialize(context);
                } catch (Throwable ignored) {
                    return;
                }
                break;
        }
    }
}
