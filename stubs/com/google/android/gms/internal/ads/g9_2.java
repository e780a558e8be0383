// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public interface g9_2 {
    void b(yq0 source, i2_2 load, l9_2 format);

    void c(g8.q command, b9.s stream, l9_2 format);

    void e(nm0 data);

    void h(Object items, rw1 value);
}
