/*
 * Callbacks for app foreground and background changes and for per-activity touch, resume and
 * pause; the touch callback returns a boolean.
 */
package app.monitor;

import android.app.Activity;

public interface ActivityListener2 {
    void onForeground(AppEvent message);
    void onBackground(AppEvent message);
    boolean onActivityTouch(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);
}
