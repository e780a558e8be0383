// Stand-in for a Firebase measurement SDK internal under its minified name (the SDK is not served): a
// bundle result.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzao {
    public final Bundle bundle;

    public zzao(Bundle bundle) {
        this.bundle = bundle;
    }
}
