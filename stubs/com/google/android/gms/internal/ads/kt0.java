// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a loaded ad: zzd marks it shown, zzm gives its response info.
package com.google.android.gms.internal.ads;

public class kt0 {
    public boolean shown;
    public Object responseInfo;

    public void zzd(boolean shown) {
        this.shown = shown;
    }

    public Object zzm() {
        return responseInfo;
    }

    public Throwable error;

    public void d(Throwable error) {
        this.error = error;
    }
}
