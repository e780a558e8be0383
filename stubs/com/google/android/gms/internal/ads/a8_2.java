// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

/** A WebVTT style rule: id (a), element (b), classes (c), voice (d), font family (e), colour (f, set: g),
 * background (h, set: i), underline (j), bold (k), italic (l), font size unit (m) and size (n), ruby position (o),
 * combined upright text (p). */
public class a8_2 {
    public String a;
    public String b;
    public java.util.Set<String> c;
    public String d;
    public String e;
    public int f;
    public boolean g;
    public int h;
    public boolean i;
    public int j;
    public int k;
    public int l;
    public int m;
    public float n;
    public int o;
    public boolean p;
}
