// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (not served; called members
// only): a group of tracks of one type.
package io.bidmachine.media3.common;

public final class TrackGroup {
    public final int type;
    public final int length;

    public TrackGroup(int type, int length) {
        this.type = type;
        this.length = length;
    }
}
