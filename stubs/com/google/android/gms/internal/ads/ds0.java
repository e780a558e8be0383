// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

/** A rewarded ad adapter: b sets immersive mode, a is the ad it shows. */
public class ds0 {
    public boolean immersive;
    public Ad a;

    public void b(boolean immersive) {
        this.immersive = immersive;
    }

    /** The ad shown: zzp shows it. */
    public interface Ad {
        void zzp();
    }
}
