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
     * Stores a new stub under a null key, so only one registration is ever kept and each call
     * replaces the previous one.
     */
    @Override
    public final void addGuidListener(GuidObserver listener) {
        GuidListenerStub guidListenerStub = new GuidListenerStub();
        this.guidListeners.put(null, guidListenerStub);
        DeviceInfo2 deviceInfo2 = this.signalWrapper;
        deviceInfo2.addGuidListener(guidListenerStub);
        deviceInfo2.getGuid();
        throw null;
    }

    @Override
    public final void removeGuidListener(GuidObserver listener) {
        // Removes whatever sits under the null key, whichever listener was passed in.
        GuidListener guidListener = (GuidListener) this.guidListeners.remove(null);
        if (guidListener != null) {
            this.signalWrapper.removeGuidListener(guidListener);
        }
    }
}
