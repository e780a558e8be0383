// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; minified "o": the audio device tracker's device callback): called members only.
package io.bidmachine.media3.exoplayer;

public class o extends android.media.AudioDeviceCallback {
    private final p tracker;

    public o(p tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAudioDevicesAdded(android.media.AudioDeviceInfo[] addedDevices) {
        tracker.c.setStateInBackground(tracker.a());
    }

    @Override
    public void onAudioDevicesRemoved(android.media.AudioDeviceInfo[] removedDevices) {
        tracker.c.setStateInBackground(tracker.a());
    }
}
