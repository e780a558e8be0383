package ads.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The observers a session's scripts added. */
public class ObserverRegistry {
    public final List<ObserverBinding> observers = new CopyOnWriteArrayList<>();
}
