// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public interface db0_2 {
    void h(boolean immersive, android.content.Context context, f80_2 listener) throws zzdol;
}
