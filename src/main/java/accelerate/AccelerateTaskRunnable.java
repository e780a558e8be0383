/*
 * Runnable that performs one of four actions on an AccelerateResultActivity, chosen by the fixed
 * index given at construction. Each action rechecks the activity's flags when it runs, so a task
 * queued earlier does nothing if the state has changed since. Index 0 and 1 release resources, 2
 * starts the visible animations, and any other index launches the selected game.
 */
package accelerate;

import com.airbnb.lottie.LottieAnimationView;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.page.accelerate.AccelerateResultActivity;

import java.util.ArrayList;

import app.text.StringFormatter;
import booster.GameInfoParser;

public final class AccelerateTaskRunnable implements Runnable {

    /**
     * 0, 1 and 2 pick their own cases; any other value, negatives included, takes the game-launch
     * branch.
     */
    public final int index;
    public final AccelerateResultActivity activity;

    public AccelerateTaskRunnable(AccelerateResultActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = index;
        AccelerateResultActivity a = activity;
        switch (i) {
            case 0: {
                // Images are released only while isStarted is false at run time.
                if (!a.isStarted) a.releaseImages();
                return;
            }
            case 1: {
                if (!a.animationsEnabled) a.releaseAnimationTasks();
                return;
            }
            case 2: {
                // Both flags must be true; if either is false nothing plays and
                // isCountdownDisplayed keeps its previous value.
                if (a.animationsEnabled && a.isOnline) {
                    Iterable animViews = (Iterable) a.getAnimationViews();
                    Iterable animViews2 = animViews;
                    // The visibility of every view is checked before any playback starts, so the
                    // set to play is fixed before the first one begins.
                    ArrayList dest = new ArrayList();
                    for (Object o : animViews2) {
                        if (((LottieAnimationView) o).isShown()) {
                            dest.add(o);
                        }
                    }
                    for (LottieAnimationView view : (ArrayList<LottieAnimationView>) dest) {
                        a.playLottieIfVisible(view);
                    }
                    // Records whether the success animation is shown at this moment, after all
                    // playback calls have been made.
                    a.isCountdownDisplayed = a.getSuccessAnimation().isShown();
                }
                return;
            }
            default: {
                ServiceGameInfo gameInfo = a.serviceGameInfo;
                // With no game info the branch returns without logging or launching.
                if (gameInfo != null) {
                    String normalizedPackageName = GameInfoParser.packageKeyOf(gameInfo);
                    AccelerateResultActivity
                            .log3
                            .logRaw(
                                    4,
                                    StringFormatter.concat(
                                            "自动拉起游戏: original=",
                                            gameInfo.packageName,
                                            ", normalized=",
                                            normalizedPackageName));
                    // The normalized key, not the raw packageName, goes to both calls:
                    // prepareLaunch runs first with the mode parsed from launchMode, then
                    // launchGame.
                    a.prepareLaunch(normalizedPackageName, GameInfoParser.launchModeOf(gameInfo.launchMode));
                    a.launchGame(normalizedPackageName);
                }
                return;
            }
        }
    }
}
