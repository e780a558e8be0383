// Stand-in for media3 extractor's VorbisComment (media3 is not served): a key and value read from
// a parcel in that order, called members only.
package androidx.media3.extractor.metadata.vorbis;

import android.os.Parcel;

public class VorbisComment {
    public final String key;
    public final String value;

    public VorbisComment(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }
}
