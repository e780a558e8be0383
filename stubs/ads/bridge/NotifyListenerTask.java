package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. Would tell a new listener the watched views' state; no view is watched here, so there is nothing to tell. */
public class NotifyListenerTask implements Runnable {
    /** The ListenerRegistry it reports for (typed loosely: the registry is not in the stand-in set). */
    public final Object registry;
    public final ViewVisibilityListener listener;

    public NotifyListenerTask(Object registry, ViewVisibilityListener listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
