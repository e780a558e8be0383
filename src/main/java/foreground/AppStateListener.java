package foreground;

import android.app.Activity;

/**
 * Told when the app comes to the foreground or leaves it, and when one of its activities pauses or
 * resumes (what lifecycle.VideoReportLifecycle implements).
 */
public interface AppStateListener {
    void onAppIn();

    void onAppOut();

    void onActivityPause(Activity activity);

    void onActivityResume(Activity activity);
}
