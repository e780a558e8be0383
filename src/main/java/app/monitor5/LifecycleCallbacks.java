/*
 * Callbacks a listener receives on start, stop and release.
 */
package app.monitor5;

import lifecycle.Listener;

public interface LifecycleCallbacks extends Listener {
    void onStart();
    void onStop();
    void onRelease();
}
