// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an ad show request: e its shown flag, p its response-info sink.
package com.google.android.gms.internal.ads;

public class mg0_2 {
    public Slot e = new Slot();
    public Slot p = new Slot();

    /** One value, set by zzc or b. */
    public static class Slot {
        public Object value;

        public void zzc(Object value) {
            this.value = value;
        }

        public void b(Object value) {
            this.value = value;
        }
    }
}
