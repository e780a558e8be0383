// Stand-in for a piece of the media player library that Play services ads bundles under minified
// names (not served by Maven Central): a sample's crypto info: a iv, b key,
// c mode, d clear sizes, e encrypted sizes, f subsample count, g / h pattern blocks, i the codec's
// CryptoInfo, j its pattern holder.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class pt1 {
    public byte[] a;
    public byte[] b;
    public int c;
    public int[] d;
    public int[] e;
    public int f;
    public int g;
    public int h;
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
    public final Object j = new ot1(i);
}
