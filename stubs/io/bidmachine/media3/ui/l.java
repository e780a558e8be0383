// Stand-in for a class of the BidMachine ad SDK's repackaged media3 UI (not served; minified "ui.l";
// called members only): a track row of the track selection list: its group, its track index and its name.
package io.bidmachine.media3.ui;

public final class l {
    public final io.bidmachine.media3.common.Tracks.Group a;
    public final int b;
    public final String c;

    public l(io.bidmachine.media3.common.Tracks.Group group, int trackIndex, String trackName) {
        this.a = group;
        this.b = trackIndex;
        this.c = trackName;
    }
}
