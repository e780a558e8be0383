/*
 * A Function0 that, for codes 0 to 26 and any code other than 27, looks up one view of the result
 * screen by id and returns it. Code 27 instead runs the stop-acceleration routine and returns
 * Unit. Lookups run findViewById on every call and cache nothing. The stop routine reports the
 * stop click, detaches the booster status listener, clears the flags, closes acceleration, stops
 * the shared BoostTimer and finishes the activity.
 */
package app.accelerate.result;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.boost2.BoostTimer;
import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import report.EventMapBuilder;
import app.booster2.SolteZoManager;
import app.log.Logger2;
import util.ParcelableExperimentCohort;
import app.serviceinfo.GameInfoUtilKt;

import com.airbnb.lottie.LottieAnimationView;
import com.obsator.R;
import com.obsator.booster.ConnectCloseReason;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.page.accelerate.AccelerateResultActivity;
import com.obsator.page.accelerate.CircularProgressView;
import com.obsator.view.ToolsListView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResultViewLookup implements Function0 {

    /**
     * Chooses the branch of invoke, and any code outside 0 to 27 returns the background image
     * view.
     */
    public final int action;

    public final AccelerateResultActivity activity;

    public ResultViewLookup(AccelerateResultActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        AccelerateResultActivity activity = this.activity;
        switch (i) {
            // Each of codes 0 to 26 maps to one fixed view id. The cast is to the expected view
            // type, so a layout that uses another type for that id throws ClassCastException on
            // this call.
            case 0:
                Logger2 logger0 = AccelerateResultActivity.LOG;
                // There are two network-error containers: code 0 is the one in the progress layout
                // and code 7 the one in the normal layout.
                return (LinearLayout) activity.findViewById(R.id.progress_network_error);
            case 1:
                Logger2 logger1 = AccelerateResultActivity.LOG;
                return (LinearLayout) activity.findViewById(R.id.normal_container);
            case 2:
                Logger2 logger2 = AccelerateResultActivity.LOG;
                return (ImageView) activity.findViewById(R.id.iv_avatar);
            case 3:
                Logger2 logger3 = AccelerateResultActivity.LOG;
                return (LottieAnimationView) activity.findViewById(R.id.lottie_avatar);
            case 4:
                Logger2 logger4 = AccelerateResultActivity.LOG;
                return (LinearLayout) activity.findViewById(R.id.connection_info);
            case 5:
                Logger2 logger5 = AccelerateResultActivity.LOG;
                return (TextView) activity.findViewById(R.id.tv_network_type);
            case 6:
                Logger2 logger6 = AccelerateResultActivity.LOG;
                return (TextView) activity.findViewById(R.id.tv_duration);
            case 7:
                Logger2 logger7 = AccelerateResultActivity.LOG;
                return (LinearLayout) activity.findViewById(R.id.normal_network_error);
            case 8:
                Logger2 logger8 = AccelerateResultActivity.LOG;
                return (ImageView) activity.findViewById(R.id.btn_back);
            case 9:
                Logger2 logger9 = AccelerateResultActivity.LOG;
                return (TextView) activity.findViewById(R.id.tv_ping);
            case 10:
                Logger2 logger10 = AccelerateResultActivity.LOG;
                return (TextView) activity.findViewById(R.id.tv_packet_loss);
            case 11:
                Logger2 logger11 = AccelerateResultActivity.LOG;
                return (LottieAnimationView) activity.findViewById(R.id.lottie_ping_trend);
            case 12:
                Logger2 logger12 = AccelerateResultActivity.LOG;
                return (LottieAnimationView) activity.findViewById(R.id.lottie_packet_loss_trend);
            case 13:
                Logger2 logger13 = AccelerateResultActivity.LOG;
                return (ViewGroup) activity.findViewById(R.id.tools_list_root);
            case 14:
                Logger2 logger14 = AccelerateResultActivity.LOG;
                return (ToolsListView) activity.findViewById(R.id.tools_list_view);
            case 15:
                Logger2 logger15 = AccelerateResultActivity.LOG;
                return (LinearLayout) activity.findViewById(R.id.footer);
            case 16:
                Logger2 logger16 = AccelerateResultActivity.LOG;
                return (CardView) activity.findViewById(R.id.btn_stop);
            case 17:
                Logger2 logger17 = AccelerateResultActivity.LOG;
                return (CardView) activity.findViewById(R.id.btn_play);
            case 18:
                Logger2 logger18 = AccelerateResultActivity.LOG;
                return (TextView) activity.findViewById(R.id.tv_play);
            case 19:
                Logger2 logger19 = AccelerateResultActivity.LOG;
                return (ImageView) activity.findViewById(R.id.btn_feedback);
            case 20:
                Logger2 logger20 = AccelerateResultActivity.LOG;
                return (TextView) activity.findViewById(R.id.tv_game_title);
            case 21:
                Logger2 logger21 = AccelerateResultActivity.LOG;
                // Codes 21, 22 and 23 cover the region button, its label and its dropdown icon.
                return (CardView) activity.findViewById(R.id.btn_region);
            case 22:
                Logger2 logger22 = AccelerateResultActivity.LOG;
                return (TextView) activity.findViewById(R.id.tv_region);
            case 23:
                Logger2 logger23 = AccelerateResultActivity.LOG;
                return (ImageView) activity.findViewById(R.id.iv_region_dropdown);
            case 24:
                Logger2 logger24 = AccelerateResultActivity.LOG;
                return (LinearLayout) activity.findViewById(R.id.progress_container);
            case 25:
                Logger2 logger25 = AccelerateResultActivity.LOG;
                // CircularProgressView is a custom view type, so this cast fails if the layout
                // uses another class for the id.
                return (CircularProgressView) activity.findViewById(R.id.circular_progress);
            case 26:
                Logger2 logger26 = AccelerateResultActivity.LOG;
                return (ImageView) activity.findViewById(R.id.iv_progress_avatar);
            case 27:
                // With no game info, the stop routine does nothing at all: no report, no teardown
                // and the activity stays open, though it still returns Unit.
                ServiceGameInfo serviceGameInfo3 = activity.serviceGameInfo;
                if (serviceGameInfo3 != null) {
                    String packageName3 = GameInfoUtilKt.getGameName(serviceGameInfo3);
                    ParcelableExperimentCohort accelerateSession3 = activity.trackInfo;
                    String serverName4 = serviceGameInfo3.currentServer.name;
                    // getClass() only forces a null check on trackInfo before the report is built.
                    accelerateSession3.getClass();
                    Intrinsics.checkNotNullParameter(serverName4, "serverName");
                    // The stop event carries the base map plus server_name and package_name, where
                    // package_name is the value from getGameName.
                    app.report.ObsaTorReporter.report(
                            "dt_clck/detail/stop",
                            MapsKt.plus(
                                    EventMapBuilder.build(
                                            (String) accelerateSession3.pageName,
                                            ActionType.stop,
                                            EventType.click,
                                            (PageType) accelerateSession3.pageType,
                                            ""),
                                    MapsKt.mapOf(
                                            new Pair("server_name", serverName4),
                                            new Pair("package_name", packageName3))));
                    // The status listener is removed from the manager if one exists. The field is
                    // nulled either way, so a later stop will not try to remove it again.
                    var connectionStatusListener2 = activity.boosterStatusListener;
                    if (connectionStatusListener2 != null) {
                        SolteZoManager solteZoManager3 = activity.solteZo;
                        if (solteZoManager3 != null) {
                            solteZoManager3.removeListener(
                                    connectionStatusListener2);
                        }
                        activity.boosterStatusListener = null;
                    }
                    // Setting accelerating to false is what AccelerateResultClickListener checks
                    // before it allows node selection.
                    activity.accelerating = false;
                    String zoneName = GameInfoUtilKt.getZoneName(serviceGameInfo3.currentServer);
                    // Clears the auto-launch flag for this game and zone, in contrast to play,
                    // which marks it completed.
                    activity.clearAutoLaunchFlag(
                            GameInfoUtilKt.getGameName(serviceGameInfo3), zoneName);
                    SolteZoManager solteZoManager4 = activity.solteZo;
                    if (solteZoManager4 != null) {
                        // Closes the acceleration with GameDetailStopClick as the reason, but only
                        // when a manager exists.
                        solteZoManager4.closeAccelerate(
                                ConnectCloseReason.GameDetailStopClick.INSTANCE);
                    }
                    // BoostTimer is a shared singleton, so stopping it here affects every user of
                    // that timer, not just this screen.
                    BoostTimer.INSTANCE.stop();
                    // finish comes last, so all of the teardown above has run before the screen
                    // closes.
                    activity.finish();
                }
                return Unit.INSTANCE;
            default:
                Logger2 logger28 = AccelerateResultActivity.LOG;
                // The default branch catches every unlisted code, negatives included, and returns
                // the background ImageView.
                return (ImageView) activity.findViewById(R.id.background_image);
        }
    }
}
