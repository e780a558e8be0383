// Stand-in for the Play services measurement engine's binder proxy (play-services-measurement is not
// served): a remote binder under its descriptor; as the install-referrer service it hands each call
// on to the served installreferrer's proxy.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public class m0_2 implements k0_2 {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public m0_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public Bundle c(Bundle args) throws RemoteException {
        return IGetInstallReferrerService.Stub.b(remote).c(args);
    }
}
