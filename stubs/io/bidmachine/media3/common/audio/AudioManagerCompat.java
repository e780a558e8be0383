// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; its audio manager access): called members only.
package io.bidmachine.media3.common.audio;

public final class AudioManagerCompat {
    private static android.media.AudioManager audioManager;

    private AudioManagerCompat() {
    }

    /** Takes the audio service of [context], then opens [ready]. */
    public static void a(android.content.Context context, io.bidmachine.media3.common.util.ConditionVariable ready) {
        audioManager = (android.media.AudioManager) context.getApplicationContext().getSystemService(android.content.Context.AUDIO_SERVICE);
        ready.open();
    }
}
