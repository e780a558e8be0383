/*
 * Handles clicks on a PZBoostButton, with action choosing between a download click, a direct call
 * and a boost click. Action 0 reports a search-result download click when the button has a
 * callback, then opens the game page for the button's package. Action 1 passes the button's game
 * to f.z with false. Any other action reports a search-result boost click. It then stops while
 * another game's manager is in Prepare, prepares a switch prompt when BoostTimer is timing a
 * different package, and otherwise passes the game to f.z with true.
 */
package app.click;

import app.booster2.BoosterSessions;
import app.booster2.SolteZoManager;
import app.log.Logger2;
import app.log.VerificationLogger;
import app.core.PZActivityManager;
import app.ui.delegates.BoostButtonSwitchAction;
import app.ui.delegates.LazyDefaultsFactory;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import analytics.Reporter;
import collections.MapUtils;
import kotlin.jvm.internal.Intrinsics;
import store.LooperHolder;
import kotlin.Pair;
import app.boost2.BoostTimer;

import com.obsator.booster.SolteZoStatus$Prepare;
import com.obsator.booster.R;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.page.accelerate.AccelerateResultActivity;
import com.obsator.page.search.SearchBoostCallback;
import com.obsator.page.search.SearchListAdapter;
import com.obsator.view.PZBoostButton;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class BoostButtonClickListener implements View.OnClickListener {
    /**
     * 0 is the download click, 1 the direct call with the button's game, and every other value the
     * boost click.
     */
    public final int action;
    public final PZBoostButton button;

    public BoostButtonClickListener(PZBoostButton button, int action) {
        this.action = action;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PZBoostButton button = this.button;
        switch (this.action) {
            case 0: {
                BoostButtonCallback callback = button.boostCallback;
                if (callback != null) {
                    // A callback must be a SearchBoostCallback, since the cast is unchecked. The
                    // click is reported only when a callback is present, but the page opens either
                    // way.
                    SearchBoostCallback searchCallback = (SearchBoostCallback) callback;
                    List list = Reporter.commonKeys;
                    Pair element = new Pair("report_element", "download");
                    Pair page = new Pair("pg_id", "search_result");
                    Pair scene = new Pair("scene", "9008");
                    Pair eventCode = new Pair("event_code", "dt_clck");
                    ServiceGameInfo gameInfo = searchCallback.gameInfo;
                    Pair gameName = new Pair("game_name", gameInfo.gameName);
                    SearchListAdapter.ItemVH holder = searchCallback.holder;
                    Pair keyword = new Pair("search_input_keyword", String.valueOf(holder.keyword));
                    // getBindingAdapterPosition returns -1 when the holder is not bound, and that
                    // value is reported as text.
                    Pair position = new Pair("small_position", String.valueOf(holder.getBindingAdapterPosition()));
                    Reporter.report("dt_clck/search_result/download",
                            MapUtils.mapOf(element, page, scene, eventCode, gameName, keyword, position,
                            new Pair("package_name", gameInfo.packageName),
                            new Pair("curpage", "search_result"), new Pair("curlocation", "download")));
                }
                Context context = button.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                LooperHolder.openGamePage(context, button.packageName);
                return;
            }
            case 1: {
                ServiceGameInfo gameInfo = button.gameInfo;
                if (gameInfo != null) {
                    Logger2 log = AccelerateResultActivity.log;
                    Context context = button.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    com.bumptech.glide.f.z(context, gameInfo, false);
                }
                return;
            }
            default: {
                BoostButtonCallback callback = button.boostCallback;
                if (callback != null) {
                    SearchBoostCallback searchCallback = (SearchBoostCallback) callback;
                    List list = Reporter.commonKeys;
                    Pair element = new Pair("report_element", "boost");
                    Pair page = new Pair("pg_id", "search_result");
                    Pair scene = new Pair("scene", "9008");
                    Pair eventCode = new Pair("event_code", "dt_clck");
                    ServiceGameInfo gameInfo = searchCallback.gameInfo;
                    Pair gameName = new Pair("game_name", gameInfo.gameName);
                    SearchListAdapter.ItemVH holder = searchCallback.holder;
                    Pair keyword = new Pair("search_input_keyword", String.valueOf(holder.keyword));
                    Pair position = new Pair("small_position", String.valueOf(holder.getBindingAdapterPosition()));
                    Reporter.report("dt_clck/search_result/boost",
                            MapUtils.mapOf(element, page, scene, eventCode, gameName, keyword, position,
                            new Pair("package_name", gameInfo.packageName),
                            new Pair("curpage", "search_result"), new Pair("curlocation", "boost")));
                }
                String notice = null;
                // a manager of another game that is still preparing
                SolteZoManager preparingManager = null;
                // There is no break, so when several other games are preparing the last one in
                // iteration order is kept; only null versus non-null matters below.
                for (SolteZoManager manager : (Collection<SolteZoManager>) MapUtils.toMap(SolteZoManager.managers).values()) {
                    if (!Intrinsics.areEqual(manager.gameInfo.getPackageName(), button.packageName)
                            && manager.statusHolder.status instanceof SolteZoStatus$Prepare) {
                        preparingManager = manager;
                    }
                }
                // A preparing manager for another game blocks the click: after the report, nothing
                // more happens.
                if (preparingManager == null) {
                    // For example, with the timer running for package A, a button for B leads to
                    // the switch notice; a button for A, or a stopped timer, goes straight to f.z
                    // with true.
                    if (BoostTimer.INSTANCE.getRunning() && !Intrinsics.areEqual(BoostTimer.INSTANCE.getPkgName(), button.packageName)) {
                        SolteZoManager otherPreparing = null;
                        // This second scan compares against the package in button.gameInfo rather
                        // than button.packageName; a match again ends the click with no notice.
                        for (SolteZoManager manager : (Collection<SolteZoManager>) MapUtils.toMap(SolteZoManager.managers).values()) {
                            String managerPackage = manager.gameInfo.getPackageName();
                            ServiceGameInfo gameInfo = button.gameInfo;
                            if (!Intrinsics.areEqual(managerPackage, gameInfo != null ? gameInfo.packageName : null)
                                    && manager.statusHolder.status instanceof SolteZoStatus$Prepare) {
                                otherPreparing = manager;
                            }
                        }
                        if (otherPreparing == null) {
                            Logger2 activityLog = PZActivityManager.log;
                            Activity activity = PZActivityManager.getTopActivity();
                            VerificationLogger managerLog = SolteZoManager.log;
                            // The label shown as the current game comes from this manager, and the
                            // same manager, possibly null, goes to the switch action.
                            SolteZoManager currentManager = BoosterSessions.findConnectingManager();
                            String currentName;
                            if (currentManager != null) {
                                currentName = currentManager.getGameLabel();
                            } else {
                                currentName = null;
                            }
                            ServiceGameInfo targetInfo = button.gameInfo;
                            String targetName;
                            if (targetInfo != null) {
                                targetName = targetInfo.gameName;
                            } else {
                                targetName = null;
                            }
                            String fallback = "";
                            // A null name is treated as empty and falls back to the generic notice.
                            if (currentName == null || currentName.length() == 0 || targetName == null || targetName.length() == 0) {
                                if (activity != null) {
                                    notice = activity.getString(R.string.change_connecting_game_notice_back);
                                }
                            } else {
                                String format;
                                if (activity == null
                                        || (format = activity.getString(R.string.change_connecting_game_notice))
                                        == null) {
                                    // With no activity the format is empty, so String.format
                                    // yields an empty message.
                                    format = "";
                                }
                                notice = String.format(format, Arrays.copyOf(new Object[]{currentName, targetName}, 2));
                            }
                            // notice stays null only on the generic path when there is no
                            // activity, and the empty fallback is used then.
                            String message = notice != null ? notice : fallback;
                            // A top activity is required from here on: checkNotNull throws
                            // NullPointerException if getTopActivity returned null, after the
                            // message is built.
                            Intrinsics.checkNotNull(activity);
                            // The message, the activity, a BoostButtonSwitchAction holding the
                            // connecting manager and button, and a LazyDefaultsFactory are passed
                            // to a_2.p; this method starts no boost on this path.
                            androidx.appcompat.app.a_2.p(message, activity, new BoostButtonSwitchAction(1, currentManager, button), new LazyDefaultsFactory(3));
                        }
                    } else {
                        ServiceGameInfo gameInfo = button.gameInfo;
                        if (gameInfo != null) {
                            Logger2 log = AccelerateResultActivity.log;
                            Context context = button.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            com.bumptech.glide.f.z(context, gameInfo, true);
                        }
                    }
                }
                return;
            }
        }
    }
}
