/*
 * Routes Android service connect and disconnect callbacks to one of several owner objects, chosen
 * by the integer kind given at construction. Each kind casts the owner to a different type, so
 * kind and owner must be passed as a matching pair or the cast fails with ClassCastException. The
 * identity-service kinds turn the raw binder into a typed interface, store it on the owner, then
 * signal waiters or callbacks. The other kinds post work to a manager or handler. Disconnection
 * undoes each connect by clearing the stored reference or posting a matching task.
 */
package app.util2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.util.Log;

import asus.AsusIdConnection;
import callbacks.ConnectionCallback;
import connection.ConnectedTask;
import connection.ConnectionContext;
import connection.DisconnectedTask;
import app.credentials.AsusDidProxy;
import app.credentials.AsusDidService;
import app.credentials.AsusIdConstants;
import app.credentials.DeviceIdProvider;
import app.credentials.DeviceIdService;
import app.credentials.OpenIdConstants;
import app.credentials.OpenIdProxy;
import app.credentials.OpenIdService;
import app.credentials.OpenIdState;
import app.credentials.SamsungIdConstants;
import deviceid.DeviceidInterfaceProxy;
import deviceid.DeviceidInterface;
import deviceid.DeviceidInterfaceStub;
import deviceid.PrewarmState;
import identity.IdentityRequest;
import logging.LogUtil;
import app.monitor5.ServiceHub;
import app.monitor5.WarmUpState;
import results.ResultListener;
import app.task3.TaskRunnable;

public final class ServiceConnectionDispatcher implements ServiceConnection {
    /**
     * Kept for the dispatcher's whole lifetime; its expected type depends entirely on kind.
     */
    public final Object owner;
    // Selects which kind of owner receives the connection events.
    public final int kind;

    /**
     * Kinds 0 to 5 have their own branches; every other value, negative ones included, is handled
     * as a ConnectionContext owner.
     */
    public ServiceConnectionDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 0:
                // Level 4 is Log.INFO, so the message is built only when INFO logging is enabled
                // for this tag.
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "onServiceConnected: ".concat(String.valueOf(componentName)));
                }
                // The binder is not used here directly; it is wrapped together with this
                // dispatcher and fixed arguments into a task that goes to the manager's post
                // method.
                io.bidmachine.iab.vast.e connectTask = new io.bidmachine.iab.vast.e(this, iBinder, false, 11);
                ServiceConnManager serviceConnManager = (ServiceConnManager) this.owner;
                serviceConnManager.post(connectTask);
                return;
            case 1:
                OpenIdState openIdState = (OpenIdState) this.owner;
                int openIdConstant = OpenIdConstants.VALUE;
                OpenIdService openIdService = null;
                // A null binder leaves openIdService null, so the owner ends up with no service
                // but a waiter is still woken.
                if (iBinder != null) {
                    // queryLocalInterface is the Binder pattern: it returns the in-process
                    // implementation when the service lives in this process, and otherwise a proxy
                    // is built around the remote binder.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (queryLocalInterface != null && (queryLocalInterface instanceof OpenIdService)) {
                        openIdService = (OpenIdService) queryLocalInterface;
                    } else {
                        OpenIdProxy openIdProxy = new OpenIdProxy();
                        openIdProxy.remote = iBinder;
                        openIdService = openIdProxy;
                    }
                }
                // The service is stored before notify so that a woken thread reads the new value;
                // notify wakes only one thread waiting on the lock.
                openIdState.service = openIdService;
                synchronized (openIdState.lock) {
                    openIdState.lock.notify();
                }
                return;
            case 2:
                AsusIdConnection asusIdConnection = (AsusIdConnection) this.owner;
                int asusConstant = AsusIdConstants.VALUE;
                Object asusDidService = null;
                if (iBinder != null) {
                    // Uses the same local-or-proxy lookup as the OpenID branch, with the test
                    // written in inverted form.
                    IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    if (queryLocalInterface2 == null || !(queryLocalInterface2 instanceof AsusDidService)) {
                        AsusDidProxy asusDidProxy = new AsusDidProxy();
                        asusDidProxy.remote = iBinder;
                        asusDidService = asusDidProxy;
                    } else {
                        asusDidService = (AsusDidService) queryLocalInterface2;
                    }
                }
                asusIdConnection.service = asusDidService;
                // The connected flag is raised only after service is stored, so code that reacts
                // to it sees the binder.
                asusIdConnection.setConnected(true);
                return;
            case 3:
                // Serializes with other code synchronized on this dispatcher instance; the owner's
                // own monitor is not taken.
                synchronized (this) {
                    PrewarmState prewarmState = (PrewarmState) this.owner;
                    int samsungConstant = SamsungIdConstants.VALUE;
                    DeviceIdService deviceIdService;
                    if (iBinder == null) {
                        deviceIdService = null;
                    } else {
                        IInterface queryLocalInterface3 = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                        if (queryLocalInterface3 != null && queryLocalInterface3 instanceof DeviceIdService) {
                            deviceIdService = (DeviceIdService) queryLocalInterface3;
                        } else {
                            DeviceIdProvider deviceIdProvider = new DeviceIdProvider();
                            deviceIdProvider.remote = iBinder;
                            deviceIdService = deviceIdProvider;
                        }
                    }
                    prewarmState.service = deviceIdService;
                    // After the service is stored, the owner's supplier, if present, is treated as
                    // an IdentityRequest whose listener gets its three results; if there is no
                    // supplier or no listener, nothing is reported.
                    IdentityRequest identityRequest = (IdentityRequest) ((PrewarmState) this.owner).supplier;
                    if (identityRequest != null) {
                        ResultListener resultListener = (ResultListener) identityRequest.listener;
                        if (resultListener != null) {
                            resultListener.onResult(identityRequest.primaryResult(), identityRequest.secondaryResult(), identityRequest.extraResult());
                        }
                    }
                }
                return;
            case 4:
                synchronized (this) {
                    ServiceHub serviceHub = (ServiceHub) this.owner;
                    int zuiConstant = DeviceidInterfaceStub.defaultValue;
                    DeviceidInterface zuiDeviceIdService;
                    if (iBinder == null) {
                        zuiDeviceIdService = null;
                    } else {
                        // Uses the same local-or-proxy lookup as the branches above, for the zui
                        // interface.
                        IInterface queryLocalInterface4 = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
                        if (queryLocalInterface4 != null && queryLocalInterface4 instanceof DeviceidInterface) {
                            zuiDeviceIdService = (DeviceidInterface) queryLocalInterface4;
                        } else {
                            DeviceidInterfaceProxy zuiDeviceIdProxy = new DeviceidInterfaceProxy();
                            zuiDeviceIdProxy.remote = iBinder;
                            zuiDeviceIdService = zuiDeviceIdProxy;
                        }
                    }
                    serviceHub.service = zuiDeviceIdService;
                    // onConnected runs while this dispatcher's monitor is held and after the
                    // service is stored.
                    ConnectionCallback connectionCallback = (ConnectionCallback) ((ServiceHub) this.owner).callback;
                    if (connectionCallback != null) {
                        connectionCallback.onConnected();
                    }
                }
                return;
            case 5:
                WarmUpState warmUpState = (WarmUpState) this.owner;
                // The messenger is set before the flag so that threads woken by notifyAll can use
                // it immediately.
                warmUpState.messenger = new Messenger(iBinder);
                synchronized (warmUpState.connectedFlag) {
                    // The one-element array is both the shared flag and its monitor; notifyAll
                    // wakes every thread waiting on it.
                    boolean[] connected = warmUpState.connectedFlag;
                    connected[0] = true;
                    connected.notifyAll();
                }
                LogUtil.info("Matrix.WarmUpInvoker", "This remote invoker(%s) connected.", this);
                return;
            default:
                ConnectionContext connectionContext = (ConnectionContext) this.owner;
                connectionContext.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // Connection handling runs later on the context's handler instead of inside this
                // callback.
                connectionContext.handler().post(new ConnectedTask(this, iBinder));
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0:
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "onServiceDisconnected: ".concat(String.valueOf(componentName)));
                }
                // Posts a task built from this dispatcher and a fixed code, mirroring the task
                // posted on connect.
                TaskRunnable taskRunnable = new TaskRunnable(this, 21);
                ServiceConnManager serviceConnManager = (ServiceConnManager) this.owner;
                serviceConnManager.post(taskRunnable);
                return;
            case 1:
                ((OpenIdState) this.owner).service = null;
                return;
            case 2:
                ((AsusIdConnection) this.owner).setConnected(false);
                return;
            case 3:
                ((PrewarmState) this.owner).service = null;
                return;
            case 4:
                ((ServiceHub) this.owner).service = null;
                return;
            case 5:
                WarmUpState warmUpState = (WarmUpState) this.owner;
                // Clears the messenger and then the flag under the same monitor used on connect,
                // so waiters observe the disconnection.
                warmUpState.messenger = null;
                synchronized (warmUpState.connectedFlag) {
                    boolean[] connected = warmUpState.connectedFlag;
                    connected[0] = false;
                    connected.notifyAll();
                }
                LogUtil.info("Matrix.WarmUpInvoker", "This remote invoker(%s) disconnected.", this);
                // Also empties the pending response slot and wakes its waiters, so a thread
                // waiting for a reply is released with null instead of blocking.
                synchronized (warmUpState.response) {
                    Bundle[] response = warmUpState.response;
                    response[0] = null;
                    response.notifyAll();
                }
                return;
            default:
                ConnectionContext connectionContext = (ConnectionContext) this.owner;
                connectionContext.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                // Mirrors the default connect branch by posting a disconnect task to the same
                // handler.
                connectionContext.handler().post(new DisconnectedTask(this, 0));
                return;
        }
    }
}
