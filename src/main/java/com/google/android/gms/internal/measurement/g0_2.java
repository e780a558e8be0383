package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of a client-side binder proxy: B() starts a request parcel with the interface token, z()
 * sends it with a transaction code and returns the reply after checking it for an exception.
 */
public class g0_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int version;

    public g0_2(IBinder remote, String descriptor, int version) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.version = version;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel B() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** Sends data with code; data is recycled, the reply is the caller's to recycle. */
    public final Parcel z(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
