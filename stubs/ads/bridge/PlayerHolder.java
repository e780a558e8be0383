package ads.bridge;

import android.media.MediaPlayer;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class PlayerHolder {
    public SeekListener listener;

    /** Told when a watched player's seek completed. */
    public interface SeekListener {
        void seekComplete(SeekCompleteRelay relay, MediaPlayer player);
    }
}
