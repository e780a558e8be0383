/*
 * Client calls for two session requests that write the same layout: caller stub, type, version and
 * target stub. They send it under code 2 or 3 and convert the returned strong binder with
 * RemoteMediaServiceStub.asInterface before recycling the reply.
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
public final class MediaServiceProxyLite extends g0_2 {
    public MediaServiceProxyLite(IBinder remote, String interfaceName, int version) {
        super(remote, interfaceName, version);
    }

    /**
     * Sent under code 2.
     */
    public final RemoteMediaService createSession(RemoteMediaServiceStub remoteMediator, String type, int version, RemoteMediaServiceStub targetId) throws RemoteException {
        Parcel p = this.B();
        ParcelHelper.writeInterface(p, remoteMediator);
        p.writeString(type);
        p.writeInt(version);
        ParcelHelper.writeInterface(p, targetId);

        Parcel response = this.z(p, 2);
        IBinder result = response.readStrongBinder();
        RemoteMediaService instance = RemoteMediaServiceStub.asInterface(result);
        response.recycle();

        return instance;
    }

    /**
     * Same parcel layout as createSession; only the code, 3, differs.
     */
    public final RemoteMediaService createSessionWithCode(RemoteMediaServiceStub remoteMediator, String type, int version, RemoteMediaServiceStub targetId) throws RemoteException {
        Parcel p = this.B();
        ParcelHelper.writeInterface(p, remoteMediator);
        p.writeString(type);
        p.writeInt(version);
        ParcelHelper.writeInterface(p, targetId);

        Parcel response = this.z(p, 3);
        IBinder result = response.readStrongBinder();
        RemoteMediaService instance = RemoteMediaServiceStub.asInterface(result);
        response.recycle();

        return instance;
    }
}
