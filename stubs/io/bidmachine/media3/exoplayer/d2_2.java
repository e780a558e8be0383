// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the stream volume manager. c holds the current stream's volume record,
// e is its volume-change receiver (null once released), f the volume kept for unmuting, a(streamType)
// reads the stream's volume now.
package io.bidmachine.media3.exoplayer;

import android.media.AudioManager;

import io.bidmachine.media3.common.util.BackgroundThreadStateHandler;

public final class d2_2 {
    public final AudioManager audioManager;
    public final BackgroundThreadStateHandler c;
    public Object e;
    public int f;

    public d2_2(AudioManager audioManager, BackgroundThreadStateHandler c) {
        this.audioManager = audioManager;
        this.c = c;
    }

    public final c2_2 a(int streamType) {
        int volume = audioManager.getStreamVolume(streamType);
        int min = android.os.Build.VERSION.SDK_INT >= 28 ? audioManager.getStreamMinVolume(streamType) : 0;
        int max = audioManager.getStreamMaxVolume(streamType);
        boolean muted = android.os.Build.VERSION.SDK_INT >= 23
                ? audioManager.isStreamMute(streamType) : volume == 0;
        return new c2_2(streamType, volume, min, max, muted);
    }
}
