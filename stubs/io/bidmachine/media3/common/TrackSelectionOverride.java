// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the tracks chosen in one track group, kept in a bundle.
package io.bidmachine.media3.common;

import android.os.Bundle;

public final class TrackSelectionOverride {
    public final int groupIndex;
    public final int[] trackIndices;

    public TrackSelectionOverride(int groupIndex, int[] trackIndices) {
        this.groupIndex = groupIndex;
        this.trackIndices = trackIndices;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("0", groupIndex);
        bundle.putIntArray("1", trackIndices);
        return bundle;
    }

    public static TrackSelectionOverride fromBundle(Bundle bundle) {
        int[] tracks = bundle.getIntArray("1");
        return new TrackSelectionOverride(bundle.getInt("0"), tracks == null ? new int[0] : tracks);
    }
}
