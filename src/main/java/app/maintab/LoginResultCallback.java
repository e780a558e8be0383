/*
 * Handles the login screen's result for the main activity. When a mini-game launch attempt is
 * tracked under the activity's miniGameLaunchId, it first closes that attempt's HostLogin stage
 * with the current login state. It then either runs the shortcut that was waiting on login, or
 * fails the tracked attempt and drops the pending shortcut id.
 */
package app.maintab;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.auth2.LoginManager;
import app.log.VerificationLogger;
import app.report.LaunchAttempt;
import app.report.MiniGameReporter;
import app.report.MiniGameTracker;

import java.util.Collections;

import com.obsator.page.maintab.ObsaTorMainActivity;

public final class LoginResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ObsaTorMainActivity activity;

    public LoginResultCallback(ObsaTorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        ObsaTorMainActivity activity = this.activity;
        String str = activity.miniGameLaunchId;
        // findAttempt may return null when no launch is being tracked; both tracker branches below
        // are then skipped and only the shortcut handling runs.
        MiniGameTracker tracker = MiniGameReporter.INSTANCE.findAttempt(str);
        LaunchAttempt launchAttempt;
        if (tracker != null) {
            launchAttempt = tracker.getStage("HostLogin");
            if (launchAttempt != null) {
                VerificationLogger logger = LoginManager.INSTANCE.getLog();
                // The stage is closed with CLIENT_LOGIN_NOT_COMPLETED in every case, and the last
                // argument records whether login actually succeeded.
                launchAttempt.finish("CLIENT_LOGIN_NOT_COMPLETED", null, Collections.emptyMap(), LoginManager.INSTANCE.isLoggedIn());
            }
        }
        VerificationLogger logger = LoginManager.INSTANCE.getLog();
        if (LoginManager.INSTANCE.isLoggedIn()) {
            // The early return keeps pendingShortcutAppId intact for runPendingShortcut to use.
            activity.runPendingShortcut();
            return;
        }
        if (tracker != null) {
            tracker.finish(false, "CLIENT_LOGIN_NOT_COMPLETED", null, Collections.emptyMap());
        }
        // Without a login, the shortcut that was waiting on it is discarded rather than kept.
        activity.pendingShortcutAppId = null;
    }
}
