package ads.bridge;

import android.media.MediaPlayer;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public interface SeekOwner {
    void handle(SeekCompleteRelay relay, MediaPlayer player);
}
