/*
 * Turns process lifecycle events into app-wide state. On stop it clears
 * AppLifecycleManager.isForeground and notifies the background listeners; on start it sets the
 * flag and notifies the foreground listeners. The flag is written before any listener runs, so a
 * listener that reads it sees the new state.
 */
package app.asdk.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Iterator;

public final class AppLifecycleObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppBackgrounded() {
        AppLifecycleManager.log.info("AppState : App进入后台");
        AppLifecycleManager.isForeground = false;
        AppLifecycleManager.log.info("setAppOut, IsBackground: {}", true);
        if (!AppLifecycleManager.backgroundListeners.isEmpty()) {
            AppLifecycleManager.log.info("enter background");
            // Each background listener receives true, the negation of the flag just cleared; the
            // lists must not change during this loop, because the ArrayList iterator fails fast.
            Iterator it = AppLifecycleManager.backgroundListeners.iterator();
            while (it.hasNext()) {
                ((FlagSupplier) it.next()).onStateChanged(!AppLifecycleManager.isForeground);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForegrounded() {
        AppLifecycleManager.log.info("AppState : App回到前台");
        AppLifecycleManager.isForeground = true;
        AppLifecycleManager.log.info("setAppIn, IsBackground: {}", false);
        if (!AppLifecycleManager.foregroundListeners.isEmpty()) {
            AppLifecycleManager.log.info("enter foreground");
            // Foreground listeners receive false, the negation of the flag just set.
            Iterator it = AppLifecycleManager.foregroundListeners.iterator();
            while (it.hasNext()) {
                ((FlagSupplier) it.next()).onStateChanged(!AppLifecycleManager.isForeground);
            }
        }
    }
}
