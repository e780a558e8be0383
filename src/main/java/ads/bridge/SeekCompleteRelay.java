/*
 * Wraps an existing OnSeekCompleteListener. On each seek completion it first hands the event and
 * this relay to the SeekOwner, then forwards the event to the wrapped listener if there is one. A
 * Throwable from the owner is logged and does not stop the forwarding.
 */
package ads.bridge;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SeekCompleteRelay extends ListenerProxy implements MediaPlayer.OnSeekCompleteListener {
    public static final String LOG_TAG = StringFog.decrypt("", "");
    public final SeekOwner owner;

    public SeekCompleteRelay(MediaPlayer.OnSeekCompleteListener listener, SeekOwner seekOwner) {
        super(listener);
        this.owner = seekOwner;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            // Runs before the wrapped listener, so the owner always sees the event first.
            this.owner.handle(this, mediaPlayer);
        } catch (Throwable th) {
            ResultCallback.logThrowable(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        Object listener = this.listener;
        // With no wrapped listener present, only the owner is notified.
        if (listener != null) {
            ((MediaPlayer.OnSeekCompleteListener) listener).onSeekComplete(mediaPlayer);
        }
    }
}
