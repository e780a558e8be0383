// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; its device helpers): called members only.
package io.bidmachine.media3.common.util;

public final class Util {
    private Util() {
    }

    /** Whether [context] runs on a watch. */
    public static boolean isWear(android.content.Context context) {
        return context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_WATCH);
    }

    /** A new audio session id from the system's audio manager (AudioManager.ERROR when there is none). */
    public static int generateAudioSessionIdV21(android.content.Context context) {
        android.media.AudioManager audioManager =
                (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        return audioManager == null ? android.media.AudioManager.ERROR : audioManager.generateAudioSessionId();
    }
}
