/*
 * Deferred task that reports a completed seek of the given MediaPlayer, together with its relay,
 * to the holder's listener. The listener is read when the task runs, not when it is built.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class MediaPlayerTask extends SafeRunnable {
    public final MediaPlayer player;
    public final SeekCompleteRelay relay;
    public final PlayerHolder holder;

    public MediaPlayerTask(PlayerHolder playerHolder, SeekCompleteRelay seekCompleteRelay, MediaPlayer mediaPlayer) {
        super();
        this.holder = playerHolder;
        this.relay = seekCompleteRelay;
        this.player = mediaPlayer;
    }

    @Override
    public final void doWork() {
        this.holder.listener.seekComplete(this.relay, this.player);
    }
}
