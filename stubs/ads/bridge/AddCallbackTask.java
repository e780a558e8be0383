package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. Would add the registry's callback at the SDK's view watcher, which does not exist here. */
public class AddCallbackTask implements Runnable {
    public final AsusPrewarmer watcher;
    public final RegistryCallback callback;

    public AddCallbackTask(AsusPrewarmer watcher, RegistryCallback callback) {
        this.watcher = watcher;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
