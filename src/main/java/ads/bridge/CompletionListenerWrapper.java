/*
 * Wraps a media player's completion listener so that the playback listener hears of the completion
 * first and the original listener still runs afterwards.
 */
package ads.bridge;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CompletionListenerWrapper extends BaseListenerWrapper implements MediaPlayer.OnCompletionListener {

    public static final String logTag = StringFog.decrypt("", "");
    public final PlaybackListener playbackListener;

    public CompletionListenerWrapper(final MediaPlayer.OnCompletionListener onCompletionlistener, final PlaybackListener playbackListener) {
        super(onCompletionlistener);
        this.playbackListener = playbackListener;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        try {
            playbackListener.onPlayerReady(this, mediaPlayer);
        } catch (Throwable throwable) {
            ResultCallback.report(logTag, StringFog.decrypt("", ""), throwable, false);
        }
        // With no original listener, only the playback notice is sent.
        if (delegate != null) {
            ((MediaPlayer.OnCompletionListener) delegate).onCompletion(mediaPlayer);
        }
    }
}
