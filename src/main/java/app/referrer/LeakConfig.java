/*
 * Acts as the ServiceConnection for two bound services, with kind choosing the behaviour. Kind 0
 * handles the install referrer service for a ReferrerHolder owner, and any other kind handles an
 * MSA id service for a MsaHolder owner. On connect, the binder is turned into a typed interface:
 * either the in-process object or a proxy around the remote binder. The referrer path then posts a
 * ReferrerCallback to the app scheduler, while the MSA path stores the interface on the holder and
 * starts an MsaIdTask with the stored callback. On disconnect, the referrer path only logs, and
 * the MSA path clears the holder's service.
 */
package app.referrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n0_2;

import identity.TaskCallback;
import install.ReferrerHolder;
import msa.MsaIdConstants;
import deviceid.MsaIdInterface;
import deviceid.MsaIdProxy;
import msa.MsaIdTask;
import oaid.MsaHolder;
import tasks.ReferrerCallback;

public final class LeakConfig implements ServiceConnection {
    /**
     * 0 selects the install referrer path and every other value selects the MSA path. Owner must
     * match the kind, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    /**
     * Read only on the MSA path, where it is cast to TaskCallback and handed to the task; the
     * referrer path ignores it.
     */
    public final Object callback;

    public LeakConfig(int kind, Object owner, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        TaskCallback taskCallback;
        k0_2 referrerService;
        MsaIdInterface msaIdInterface = null;
        switch (kind) {
            case 0:
                ReferrerHolder referrerHolder = (ReferrerHolder) owner;
                // A null binder is logged as an error and the method returns early, so no callback
                // is posted.
                if (iBinder == null) {
                    Logger2 logger = ((AppComponents) referrerHolder.components).logger;
                    AppComponents.checkInitialized(logger);
                    logger.error.log("Install Referrer connection returned with null binder");
                    return;
                }
                try {
                    int stubCode = n0_2.b;
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // queryLocalInterface yields the stub object only when the service runs in
                    // this process; otherwise m0_2 wraps the raw binder under the same descriptor.
                    if (queryLocalInterface instanceof k0_2) {
                        referrerService = (k0_2) queryLocalInterface;
                    } else {
                        referrerService = new m0_2(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 0);
                    }
                    Logger2 logger = ((AppComponents) referrerHolder.components).logger;
                    AppComponents.checkInitialized(logger);
                    logger.verbose.log("Install Referrer Service connected");
                    Scheduler scheduler = ((AppComponents) referrerHolder.components).scheduler;
                    AppComponents.checkInitialized(scheduler);
                    // Further work runs on the scheduler rather than inside this callback, and the
                    // connection itself is passed in twice.
                    scheduler.post(new ReferrerCallback(this, referrerService, this));
                    return;
                } catch (RuntimeException e) {
                    Logger2 logger = ((AppComponents) referrerHolder.components).logger;
                    AppComponents.checkInitialized(logger);
                    logger.error.logValue("Exception occurred while calling Install Referrer API", e);
                    return;
                }
            default:
                // Holds this connection's monitor while the holder's service is replaced and the
                // task is started.
                synchronized (this) {
                    MsaHolder msaHolder = (MsaHolder) owner;
                    int stubCode = MsaIdConstants.stubCode;
                    // With a null binder, idService becomes null and the task still starts, with a
                    // null service.
                    if (iBinder != null) {
                        IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface");
                        if (queryLocalInterface2 == null || !(queryLocalInterface2 instanceof MsaIdInterface)) {
                            MsaIdProxy msaIdProxy = new MsaIdProxy();
                            msaIdProxy.remote = iBinder;
                            msaIdInterface = msaIdProxy;
                        } else {
                            msaIdInterface = (MsaIdInterface) queryLocalInterface2;
                        }
                    }
                    msaHolder.idService = msaIdInterface;
                    // Reads back the value just stored on the holder, so the task receives the
                    // same interface.
                    MsaIdInterface msaIdInterface2 = (MsaIdInterface) ((MsaHolder) owner).idService;
                    taskCallback = (TaskCallback) callback;
                    MsaIdTask msaIdTask = new MsaIdTask();
                    msaIdTask.service = msaIdInterface2;
                    msaIdTask.callback = taskCallback;
                    msaIdTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    return;
                }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (kind) {
            case 0:
                Logger2 logger = ((AppComponents) ((ReferrerHolder) owner).components).logger;
                AppComponents.checkInitialized(logger);
                logger.verbose.log("Install Referrer Service disconnected");
                return;
            default:
                MsaHolder msaHolder = (MsaHolder) owner;
                // The MSA path drops the stored interface, so later reads of idService see null.
                msaHolder.idService = null;
                msaHolder.idService = null;
                return;
        }
    }
}
