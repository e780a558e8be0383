// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): one stream's volume record.
package io.bidmachine.media3.exoplayer;

public final class c2_2 {
    /** The audio stream type. */
    public final int a;
    /** The volume. */
    public final int b;
    /** Muted. */
    public final boolean c;
    /** The lowest volume. */
    public final int d;
    /** The highest volume. */
    public final int e;

    public c2_2(int streamType, int volume, int minVolume, int maxVolume, boolean muted) {
        this.a = streamType;
        this.b = volume;
        this.d = minVolume;
        this.e = maxVolume;
        this.c = muted;
    }
}
