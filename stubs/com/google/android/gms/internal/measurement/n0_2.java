// Stand-in for the Play services measurement engine's install-referrer binder stub constant
// (play-services-measurement is not served; as the held AIDL stubs, 0).
package com.google.android.gms.internal.measurement;

public final class n0_2 {
    public static final int b = 0;

    private n0_2() {
    }
}
