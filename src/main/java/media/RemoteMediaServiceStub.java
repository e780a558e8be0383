package media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local side of a media service binder; asInterface turns a received binder into the service.
 */
public abstract class RemoteMediaServiceStub extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The service behind binder: the local object when in this process, else a proxy; null for null. */
    public static RemoteMediaService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(RemoteMediaService.DESCRIPTOR);
        if (local instanceof RemoteMediaService) {
            return (RemoteMediaService) local;
        }
        return new Proxy(binder);
    }

    /** A service in another process, reached through its binder. */
    static final class Proxy implements RemoteMediaService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }
    }
}
