// Stand-in for Google Mobile Ads' offline ping sender service (Play services ads is not served).
package com.google.android.gms.ads.internal.util;

public interface zzbo {
    void zzf(Object context) throws android.os.RemoteException;
}
