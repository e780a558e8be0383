package ads.bridge;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. Hears a load's outcome; the first outcome marks the load done. */
public class LoadListener {
    public final AtomicBoolean done;
    public final ResultCallback callback;

    public LoadListener(AtomicBoolean done, ResultCallback callback) {
        this.done = done;
        this.callback = callback;
    }

    /** The request got no ad. */
    public void onNoFill(AdRequest request) {
        done.set(true);
    }
}
