// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the key of one stream of a media (period, group, stream index), kept in a bundle.
package io.bidmachine.media3.common;

import android.os.Bundle;

public final class StreamKey {
    public final int periodIndex;
    public final int groupIndex;
    public final int streamIndex;

    public StreamKey(int periodIndex, int groupIndex, int streamIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("0", periodIndex);
        bundle.putInt("1", groupIndex);
        bundle.putInt("2", streamIndex);
        return bundle;
    }

    public static StreamKey fromBundle(Bundle bundle) {
        return new StreamKey(bundle.getInt("0"), bundle.getInt("1"), bundle.getInt("2"));
    }
}
