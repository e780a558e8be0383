// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; the SDK's name decoder. Its encoded names are not decoded here:
// a() refuses with zzgiu.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class d11 {
    public static final Charset a = StandardCharsets.UTF_8;

    public static byte[] a(String encoded, byte[] key) throws zzgiu {
        throw new zzgiu("encoded names are not decoded here");
    }
}
