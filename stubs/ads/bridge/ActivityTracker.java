package ads.bridge;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The activity on top, as the SDK tracks it (set by whoever sees it resume; none here). */
public final class ActivityTracker {
    private static ActivityTracker instance;
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public synchronized Activity getCurrent() {
        return current.get();
    }
}
