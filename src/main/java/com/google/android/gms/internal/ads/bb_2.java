package com.google.android.gms.internal.ads;

/**
 * A handle the code only holds (Codec.instance, read before Codec's static helpers are used); no
 * member of it is called.
 */
public final class bb_2 {
}
