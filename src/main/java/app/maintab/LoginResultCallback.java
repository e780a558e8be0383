package app.maintab;

import androidx.activity.result.ActivityResult;

import app.auth2.LoginManager;
import app.log.VerificationLogger;
import app.report.LaunchAttempt;
import app.report.MiniGameReporter;
import app.report.MiniGameTracker;
import app.result.ActivityResultHandler;

import com.obsator.page.maintab.ObsaTorMainActivity;

/**
 * Handles the result of the login screen, using the pending shortcut and mini-game launch stored
 * on the activity.
 */
public final class LoginResultCallback implements ActivityResultHandler {
    public final ObsaTorMainActivity activity;

    public LoginResultCallback(ObsaTorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ObsaTorMainActivity activity = this.activity;
        String str = activity.miniGameLaunchId;
        // The tracker is null when no mini-game launch matches the id. Then only the shortcut
        // handling below runs.
        MiniGameTracker tracker = MiniGameReporter.findAttempt(str);
        LaunchAttempt launchAttempt;
        if (tracker != null) {
            launchAttempt = tracker.getStage("HostLogin");
            if (launchAttempt != null) {
                VerificationLogger logger = LoginManager.logger;
                // Closes the HostLogin stage with the current login state before branching.
                LaunchAttempt.finish$default(launchAttempt, LoginManager.isLoggedIn(), "CLIENT_LOGIN_NOT_COMPLETED", null, null, 12);
            }
        }
        VerificationLogger logger = LoginManager.logger;
        // On login the pending shortcut runs. Otherwise the launch is marked failed and the
        // pending app id is cleared, so it cannot run later.
        if (LoginManager.isLoggedIn()) {
            activity.runPendingShortcut();
            return;
        }
        if (tracker != null) {
            MiniGameTracker.finish$default(tracker, false, "CLIENT_LOGIN_NOT_COMPLETED", null, null, 12);
        }
        activity.pendingShortcutAppId = null;
    }
}
