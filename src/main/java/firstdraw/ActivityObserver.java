package firstdraw;

import androidx.fragment.app.FragmentActivity;

/**
 * Told of each activity whose first frame is to be watched (app.lifecycle.LifecycleTracker
 * implements it).
 */
public interface ActivityObserver {
    void observe(FragmentActivity activity);
}
