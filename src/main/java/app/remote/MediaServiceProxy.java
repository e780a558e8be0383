/*
 * Client calls that each take the Parcel returned by B(), write the caller's stub, a type string
 * and further values, and pass the parcel to z with a fixed code: 2, 4, 8 or 7. The strong binder
 * in the reply is converted with RemoteMediaServiceStub.asInterface, and the reply parcel is
 * recycled once the binder has been read. For every code, the order of the writes has to match the
 * order the remote side reads them in.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.g0_2;

import media.RemoteMediaService;
import media.RemoteMediaServiceStub;

import ipc.ParcelHelper;

// Binder proxy: every call writes its arguments, sends them with its own code and reads back a service binder.
public final class MediaServiceProxy extends g0_2 {
    public MediaServiceProxy(IBinder remote, String interfaceName, int version) {
        super(remote, interfaceName, version);
    }

    public final RemoteMediaService createInstance(RemoteMediaServiceStub remoteMediator, String type, int version) throws RemoteException {
        Parcel p = this.B();
        ParcelHelper.writeInterface(p, remoteMediator);
        p.writeString(type);
        p.writeInt(version);

        // Code 2 uses the stub, type and version layout.
        Parcel response = this.z(p, 2);
        IBinder result = response.readStrongBinder();
        RemoteMediaService service = RemoteMediaServiceStub.asInterface(result);
        response.recycle();

        return service;
    }

    /**
     * Same layout as createInstance, sent under code 4 instead of 2.
     */
    public final RemoteMediaService findInstance(RemoteMediaServiceStub remoteMediator, String type, int version) throws RemoteException {
        Parcel p = this.B();
        ParcelHelper.writeInterface(p, remoteMediator);
        p.writeString(type);
        p.writeInt(version);

        Parcel response = this.z(p, 4);
        IBinder result = response.readStrongBinder();
        RemoteMediaService service = RemoteMediaServiceStub.asInterface(result);
        response.recycle();

        return service;
    }

    public final RemoteMediaService createInstanceWithExtra(RemoteMediaServiceStub remoteMediator, String type, int version, RemoteMediaServiceStub extra) throws RemoteException {
        Parcel p = this.B();
        ParcelHelper.writeInterface(p, remoteMediator);
        p.writeString(type);
        p.writeInt(version);
        // The extra stub is written last, after version, and the parcel is sent under code 8.
        ParcelHelper.writeInterface(p, extra);

        Parcel response = this.z(p, 8);
        IBinder result = response.readStrongBinder();
        RemoteMediaService service = RemoteMediaServiceStub.asInterface(result);
        response.recycle();

        return service;
    }

    public final RemoteMediaService createWithFlags(RemoteMediaServiceStub remoteMediator, String type, boolean value, long extra) throws RemoteException {
        Parcel p = this.B();
        ParcelHelper.writeInterface(p, remoteMediator);
        p.writeString(type);
        // The boolean travels as an int, 1 for true and 0 for false, followed by the long. This
        // layout is sent under code 7.
        int pint = value ? 1 : 0;
        p.writeInt(pint);
        p.writeLong(extra);

        Parcel response = this.z(p, 7);
        IBinder result = response.readStrongBinder();
        RemoteMediaService service = RemoteMediaServiceStub.asInterface(result);
        response.recycle();

        return service;
    }
}
