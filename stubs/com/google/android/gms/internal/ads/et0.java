// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public interface et0 {
    void w(bt0 source, Object value, Throwable error);
}
