/*
 * Exposes a stored binder as the callback interface; asBinder returns null until binder is
 * assigned.
 */
package app.obtator;

import android.os.IBinder;

public final class UnusedAppRestrictionsBinderProxy implements UnusedAppRestrictionsCallback {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
