package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The visibility registry's callback that the SDK's view watcher calls; no view is watched here, so it is never called. */
public class RegistryCallback {
    /** The ListenerRegistry it belongs to (typed loosely: the registry is not in the stand-in set). */
    public final Object registry;

    public RegistryCallback(Object registry) {
        this.registry = registry;
    }
}
