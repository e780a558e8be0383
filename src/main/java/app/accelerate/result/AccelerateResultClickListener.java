/*
 * Handles clicks on the accelerate result screen, chosen by an action code fixed at construction:
 * 0 is back, 1 feedback, 2 node selection, 3 stop and any other code play. Most branches first
 * report a click event built from the activity's trackInfo page name and page type, then act. The
 * stop branch passes StopBoostDialog a ResultViewLookup with code 27, which holds the stop
 * routine. The play branch stops a running acceleration state, reports, marks auto-launch
 * completed and launches the game.
 */
package app.accelerate.result;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.common2.AccelerationState;
import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import app.boost.dialog.NodeType;
import app.boost.dialog.StopBoostDialog;
import report.EventMapBuilder;
import app.log.Logger2;
import util.ParcelableExperimentCohort;
import app.network.AppHelper;
import app.serviceinfo.GameInfoUtilKt;

import com.obsator.booster.ServiceGameInfo;
import com.obsator.dialog.SelectNodeBottomDialog;
import com.obsator.page.accelerate.AccelerateResultActivity;
import com.obsator.page.feedback.FeedbackActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccelerateResultClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick, so one listener class serves several buttons with one instance
     * per code.
     */
    public final int action;

    public final AccelerateResultActivity activity;

    public AccelerateResultClickListener(AccelerateResultActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EventType eventType = EventType.click;
        AccelerateResultActivity activity = this.activity;
        switch (i) {
            case 0:
                // Calling getClass() here only forces a null check, so a null trackInfo throws
                // NullPointerException before anything is reported.
                ParcelableExperimentCohort accelerateSession = activity.trackInfo;
                accelerateSession.getClass();
                app.report.ObsaTorReporter.report(
                        "dt_clck/detail/back",
                        EventMapBuilder.build(
                                (String) accelerateSession.pageName,
                                ActionType.back,
                                eventType,
                                (PageType) accelerateSession.pageType,
                                ""));
                // The event is reported first, then the screen is closed.
                activity.finish();
                return;
            case 1:
                AccelerateResultActivity.LOG.log(4, "Feedback button clicked");
                ParcelableExperimentCohort accelerateSession2 = activity.trackInfo;
                accelerateSession2.getClass();
                app.report.ObsaTorReporter.report(
                        "dt_clck/detail/feedback",
                        EventMapBuilder.build(
                                (String) accelerateSession2.pageName,
                                ActionType.feedback,
                                eventType,
                                (PageType) accelerateSession2.pageType,
                                ""));
                activity.startActivity(
                        new Intent(activity, (Class<?>) FeedbackActivity.class));
                return;
            case 2:
                // Node selection does nothing while accelerating is true or when no game info is
                // loaded, and gives no message in either case.
                if (!activity.accelerating) {
                    ServiceGameInfo serviceGameInfo = activity.serviceGameInfo;
                    if (serviceGameInfo != null) {
                        try {
                            // trackInfo.start gets the current server name and package name before
                            // the dialog opens. Any exception from this or from showing the dialog
                            // is printed and swallowed, so a failed open leaves the screen
                            // unchanged.
                            activity.trackInfo.start(
                                    serviceGameInfo.currentServer.name, serviceGameInfo.packageName);
                            Logger2 dialogLogger = SelectNodeBottomDialog.logger;
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(
                                    fragmentManager, "getSupportFragmentManager(...)");
                            AppHelper.showNodeSelectDialog(serviceGameInfo, fragmentManager, NodeType.detail);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            case 3:
                Logger2 logger = AccelerateResultActivity.LOG;
                // Code 27 of ResultViewLookup is the stop routine, not a view lookup, and the
                // dialog receives it as a Function0.
                ResultViewLookup resultViewLookup = new ResultViewLookup(activity, 27);
                new StopBoostDialog(activity, resultViewLookup).show();
                return;
            default:
                Logger2 logger2 = AccelerateResultActivity.LOG;
                // If the global acceleration state is running, it is stopped and the play button
                // is reset with 0 before anything else.
                if (AccelerationState.running) {
                    AccelerationState.stop();
                    activity.updatePlayButton(0);
                }
                // Without game info, a play click only does the stop step above and launches
                // nothing.
                ServiceGameInfo serviceGameInfo2 = activity.serviceGameInfo;
                if (serviceGameInfo2 != null) {
                    // The value from getGameName is what gets reported as package_name, marked as
                    // auto-launched and passed to launchGame.
                    String packageName = GameInfoUtilKt.getGameName(serviceGameInfo2);
                    ParcelableExperimentCohort accelerateSession4 = activity.trackInfo;
                    String serverName2 = serviceGameInfo2.currentServer.name;
                    accelerateSession4.getClass();
                    Intrinsics.checkNotNullParameter(serverName2, "serverName");
                    // The base event map is merged with server_name and package_name, and on a key
                    // clash MapsKt.plus keeps the value from the second map.
                    app.report.ObsaTorReporter.report(
                            "dt_clck/detail/play",
                            MapsKt.plus(
                                    EventMapBuilder.build(
                                            (String) accelerateSession4.pageName,
                                            ActionType.play,
                                            eventType,
                                            (PageType) accelerateSession4.pageType,
                                            ""),
                                    MapsKt.mapOf(
                                            new Pair("server_name", serverName2),
                                            new Pair("package_name", packageName))));
                    // The game and zone are recorded as auto-launch completed, and then the game
                    // is launched.
                    activity.markAutoLaunchCompleted(
                            packageName, GameInfoUtilKt.getZoneName(serviceGameInfo2.currentServer));
                    activity.launchGame(packageName);
                }
                return;
        }
    }
}
