package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class ListenerProxy {
    /** The app's own listener, which the proxy passes each event on to. */
    public final Object listener;

    public ListenerProxy(Object listener) {
        this.listener = listener;
    }
}
