// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; minified "p": the audio device tracker): called members only.
package io.bidmachine.media3.exoplayer;

public class p {
    public android.media.AudioManager a;
    public android.media.AudioDeviceCallback b;
    public io.bidmachine.media3.common.util.BackgroundThreadStateHandler c;

    /** Whether an audio output device other than the built-in speaker is connected. */
    public Boolean a() {
        if (a == null) {
            return Boolean.FALSE;
        }
        for (android.media.AudioDeviceInfo device : a.getDevices(android.media.AudioManager.GET_DEVICES_OUTPUTS)) {
            if (device.getType() != android.media.AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                    && device.getType() != android.media.AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
