// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

/** Relative padding: start, top, end, bottom. */
public class hn0 {
    public int a;
    public int b;
    public int c;
    public int d;
}
