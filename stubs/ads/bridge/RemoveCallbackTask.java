package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. Would remove the registry's callback at the SDK's view watcher, which does not exist here. */
public class RemoveCallbackTask implements Runnable {
    public final AsusPrewarmer watcher;
    public final RegistryCallback callback;

    public RemoveCallbackTask(AsusPrewarmer watcher, RegistryCallback callback) {
        this.watcher = watcher;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
