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

    /** The group overridden (null for an override made by index). */
    public TrackGroup mediaTrackGroup;

    /** An override of [group] choosing [trackIndices] (boxed ints). */
    public TrackSelectionOverride(TrackGroup group, java.util.List<?> trackIndices) {
        this(-1, toInts(trackIndices));
        this.mediaTrackGroup = group;
    }

    /** The overridden group's track type (-1 when made by index). */
    public int getType() {
        return mediaTrackGroup != null ? mediaTrackGroup.type : -1;
    }

    private static int[] toInts(java.util.List<?> values) {
        int[] ints = new int[values.size()];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = ((Number) values.get(i)).intValue();
        }
        return ints;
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
