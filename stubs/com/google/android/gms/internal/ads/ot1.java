// Stand-in for a piece of the media player library that Play services ads bundles under minified
// names (not served by Maven Central): the encryption pattern holder of a codec
// crypto info (API 24+): a sets the pattern's encrypted / clear block counts on it.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class ot1 {
    public final MediaCodec.CryptoInfo info;

    public ot1(MediaCodec.CryptoInfo info) {
        this.info = info;
    }

    public static void a(ot1 holder, int encryptedBlocks, int clearBlocks) {
        holder.info.setPattern(new MediaCodec.CryptoInfo.Pattern(encryptedBlocks, clearBlocks));
    }
}
