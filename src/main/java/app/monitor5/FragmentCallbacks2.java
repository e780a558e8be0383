package app.monitor5;

import android.app.Activity;

/**
 * A fragment lifecycle watcher: tells whether an activity hosts support fragments, registers on and
 * unregisters from its fragment manager, and keeps the listeners it forwards the events to.
 */
public interface FragmentCallbacks2 {
    boolean isFragmentActivity(Activity activity);

    void registerFragment(Activity activity);

    void unregisterFragment(Activity activity);

    void addListener(FragmentListener listener);

    void removeListener(FragmentListener listener);
}
