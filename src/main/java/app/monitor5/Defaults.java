/*
 * Holds one shared static instance, constructed with argument 2.
 */
package app.monitor5;

import com.google.android.gms.internal.ads.cu0;

public abstract class Defaults {
    public static final cu0 pool = new cu0(2);
}
