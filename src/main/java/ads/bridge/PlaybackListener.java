/*
 * Callback that receives a CompletionListenerWrapper together with a MediaPlayer.
 */
package ads.bridge;

import android.media.MediaPlayer;

public interface PlaybackListener {
    void onPlayerReady(CompletionListenerWrapper wrapper, MediaPlayer player);
}
