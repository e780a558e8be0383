// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public class x00_2 {
    public static final java.util.concurrent.atomic.AtomicInteger v = new java.util.concurrent.atomic.AtomicInteger();
}
