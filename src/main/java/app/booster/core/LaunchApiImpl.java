/*
 * Exposes the network launch API by forwarding client IP and GUID queries to a signal wrapper. It
 * maps each GuidObserver to a GuidListenerStub in a concurrent map, so the same observer can later
 * be unregistered from the wrapper. Both fields are public and unset here, so they must be
 * assigned before any method runs.
 */
package app.booster.core;

import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;
import com.dallevex.mtp.hyns.api.NSLaunchApi;

import app.netapi.DeviceInfo2;

import app.guid.GuidListener;

import java.util.concurrent.ConcurrentHashMap;

import transport.GuidObserver;

public final class LaunchApiImpl implements NSLaunchApi {
    public LorvaVelWrapper signalWrapper;
    public ConcurrentHashMap guidListeners;

    @Override
    public final String getClientIp() {
        return this.signalWrapper.getClientIp();
    }

    @Override
    public final String getGuid() {
        return this.signalWrapper.getGuid();
    }

    /**
     * Stores a new stub under the given listener, so each listener keeps its own registration.
     */
    @Override
    public final void addGuidListener(GuidObserver listener) {
        GuidListenerStub guidListenerStub = new GuidListenerStub();
        this.guidListeners.put(listener, guidListenerStub);
        DeviceInfo2 deviceInfo2 = this.signalWrapper;
        // The stub is registered before getGuid is called, and the value getGuid returns is
        // ignored.
        deviceInfo2.addGuidListener(guidListenerStub);
        deviceInfo2.getGuid();
    }

    @Override
    public final void removeGuidListener(GuidObserver listener) {
        // Removes the stub registered for the listener that was passed in.
        GuidListener guidListener = (GuidListener) this.guidListeners.remove(listener);
        if (guidListener != null) {
            this.signalWrapper.removeGuidListener(guidListener);
        }
    }
}
