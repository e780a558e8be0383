/*
 * Runs one of two startup jobs: type 0 loads install info into the given InstallInfoProvider, and
 * any other type asks the AppSet client for the app set id and attaches a success listener built
 * from the SessionView. run hands the task to TaskExecutor, and onThrows passes any throwable to
 * ThrowableHandler.
 */
package io.bidmachine;

import android.content.Context;

import com.google.android.gms.appset.AppSet;

import tasks.TaskExecutor;
import io.bidmachine.internal.ExceptionSafeRunnable;
import io.bidmachine.internal.ThrowableHandler;

import app.monitor5.oa;

public final class InitTask implements ExceptionSafeRunnable {
    public final int type;
    public final Object payload;
    public final Context context;

    public InitTask(Context context, int type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public void onRun() {
        switch (type) {
            case 0:
                InstallInfoProvider.loadInstallInfo((InstallInfoProvider) payload, context);
                break;
            default:
                SessionView sessionView = (SessionView) payload;
                AppSet.getClient(context).getAppSetIdInfo().addOnSuccessListener(new oa(sessionView, 12));
                break;
        }
    }

    @Override
    public void onThrows(Throwable throwable) {
        ThrowableHandler.onThrows(this, throwable);
    }

    @Override
    public final void run() {
        TaskExecutor.run(this);
    }

}
