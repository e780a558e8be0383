/*
 * Handles clicks for several unrelated screens through one listener, where the int action picks a
 * branch and fixes the runtime types that target and payload are cast to inside it. Actions 0, 3,
 * 4 and 5 open the game page for a package through LooperHolder.openGamePage. Action 1 sends a
 * banner URL to the Dispatcher for the obsator and xpeedup schemes, to WebViewActivity when the
 * URL asks for it, or else to a system VIEW intent, with a VIEW-intent retry on failure. Action 2
 * reports a booster button click and either updates the view's status or prepares a prompt before
 * switching away from a game BoostTimer is already timing. Action 6 applies a language choice, and
 * every other value handles the VPN authorization popup.
 */
package app.click;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import app.core.PZActivityManager;
import app.booster2.BoosterSessions;
import app.booster2.SolteZoManager;
import app.language.LanguageInfo;
import app.log.Logger2;
import app.log.VerificationLogger;
import app.push.MultiAdapter;
import app.serviceinfo.BoosterStatus;
import app.ui.delegates.LazyDefaultsFactory;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.obsator.booster.AccRequestActivity;
import com.obsator.booster.SolteZoStatus$Connecting;
import com.obsator.booster.SolteZoStatus$Idle;
import com.obsator.booster.SolteZoStatus$Prepare;
import com.obsator.booster.R;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.page.search.SearchListAdapter;
import com.obsator.page.settings.LanguageAdapter;
import com.obsator.page.settings.WebViewActivity;
import com.obsator.view.NormalGameBoostView;
import com.obsator.view.PZMainNormalItemView;
import com.obsator.view.PZMainPodiumBaseView;

import app.boost2.BoostTimer;
import boost.Dispatcher;
import collections.MapUtils;
import dialogs.BoostViewSwitchAction;
import kotlin.jvm.internal.Intrinsics;
import store.LooperHolder;
import report.EventMapBuilder;
import kotlin.Pair;
import viewmodel.BoostGameViewModel;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 6 runs the default branch.
     */
    public final int action;
    /**
     * A NormalGameBoostView, PZMainNormalItemView, PZMainPodiumBaseView, SearchListAdapter.ItemVH,
     * LanguageAdapter or AccRequestActivity depending on action, cast without checks, so a
     * mismatched pair throws ClassCastException on click.
     */
    public final Object target;
    /**
     * A ServiceGameInfo, URL string, BoosterStatus, package name, Context, LanguageInfo or Dialog,
     * again fixed by action.
     */
    public final Object payload;

    public ActionClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The page opened is for the payload game's package, not for the view's own
                // gameInfo.
                NormalGameBoostView boostView = (NormalGameBoostView) this.target;
                ServiceGameInfo gameInfo = (ServiceGameInfo) this.payload;
                int i = NormalGameBoostView.defaultValue;
                Context context = boostView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                LooperHolder.openGamePage(context, gameInfo.packageName);
                return;
            }
            case 1: {
                NormalGameBoostView boostView = (NormalGameBoostView) this.target;
                // An empty URL does nothing, while a null payload would throw on length() before
                // any try block is entered.
                String actionUrl = (String) this.payload;
                Logger2 logger = boostView.logger;
                if (actionUrl.length() != 0) {
                    try {
                        Uri uri = Uri.parse(actionUrl);
                        String scheme = uri.getScheme();
                        // Only the obsator and xpeedup schemes go to the Dispatcher; every other
                        // scheme, including a missing one, takes the web view or VIEW path.
                        if (!Intrinsics.areEqual(scheme, "obsator") && !Intrinsics.areEqual(scheme, "xpeedup")) {
                            // Only the exact query value "1" opens the in-app web view. An opaque
                            // URI makes getQueryParameter throw UnsupportedOperationException,
                            // which the outer catch logs as a crash before retrying with a VIEW
                            // intent.
                            if (Intrinsics.areEqual(uri.getQueryParameter("open_in_app"), "1")) {
                                Intent intent2 = new Intent(boostView.getContext(), WebViewActivity.class);
                                intent2.putExtra("extra_url", actionUrl);
                                // The title extra falls back to an empty string when the view has
                                // no game or the game has no name.
                                String str = "";
                                ServiceGameInfo gameInfo2 = boostView.gameInfo;
                                if (gameInfo2 != null) {
                                    String string = gameInfo2.gameName;
                                    if (string != null) {
                                        str = string;
                                    }
                                }
                                intent2.putExtra("extra_title", str);
                                boostView.getContext().startActivity(intent2);
                            } else {
                                // The system picks a handler for the URL; if none exists,
                                // startActivity throws and the outer catch tries a fresh VIEW
                                // intent once more.
                                Intent intent4 = new Intent("android.intent.action.VIEW");
                                intent4.setData(uri);
                                intent4.addFlags(268435456);
                                boostView.getContext().startActivity(intent4);
                            }
                        } else {
                            Logger2 dispatcherLog = Dispatcher.log;
                            Context context2 = boostView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                            // When the dispatcher does not handle the URL, a warning is logged and
                            // the URL is offered to the system as a VIEW intent.
                            if (Dispatcher.dispatch(context2, new MultiAdapter(actionUrl))) {
                                return;
                            }
                            // Reached only when dispatch returned false. A failure while offering
                            // the URL to the system is logged by the inner catch and does not
                            // reach the outer one.
                            logger.log(5, "LinkUrlManager failed to handle URL: ".concat(actionUrl));
                            try {
                                Intent intent5 = new Intent("android.intent.action.VIEW");
                                intent5.setData(uri);
                                intent5.addFlags(268435456);
                                boostView.getContext().startActivity(intent5);
                            } catch (Exception e3) {
                                logger.errorWithStack("Failed to open custom scheme URL: ".concat(actionUrl), e3);
                            }
                        }
                    } catch (Exception e4) {
                        // Catches failures from parsing, the query lookup, the dispatcher call and
                        // the web view or VIEW launches. The URL is parsed again and sent as a
                        // plain VIEW intent, and a second failure is only logged.
                        logger.logCrash(5, "Failed to open banner URL: ".concat(actionUrl), e4);
                        try {
                            Intent intent6 = new Intent("android.intent.action.VIEW");
                            intent6.setData(Uri.parse(actionUrl));
                            intent6.addFlags(268435456);
                            boostView.getContext().startActivity(intent6);
                        } catch (Exception e5) {
                            logger.errorWithStack("Failed to open URL even with fallback: ".concat(actionUrl), e5);
                        }
                    }
                }
                return;
            }
            case 2: {
                NormalGameBoostView boostView = (NormalGameBoostView) this.target;
                // The payload status is applied only when the tap does not switch games; nothing
                // happens unless the view has both a view model and a game.
                BoosterStatus model = (BoosterStatus) this.payload;
                if (boostView.boostGameViewModel != null) {
                    ServiceGameInfo serviceGameInfo = boostView.gameInfo;
                    if (serviceGameInfo != null) {
                        String packageName = serviceGameInfo.packageName;
                        Context context3 = boostView.getContext();
                        // A null context, a missing or empty package name, or a package that is
                        // not installed skips to the download path below, which opens the game
                        // page and reports button_stage download.
                        if (context3 != null && packageName != null && packageName.length() != 0) {
                            PackageInfo packageInfo = null;
                            try {
                                // getPackageInfo throws NameNotFoundException for a package that
                                // is not installed; the exception is swallowed, so packageInfo
                                // stays null and the download path runs.
                                packageInfo = context3.getPackageManager().getPackageInfo(packageName, 0);
                            } catch (Throwable th) {
                                // not installed
                            }
                            if (packageInfo != null && packageInfo.versionCode >= Long.MIN_VALUE) {
                                // For example, with the timer running for package A, a tap on B
                                // gives true, while a tap on A or a stopped timer gives false.
                                boolean switchGame = BoostTimer.INSTANCE.getRunning()
                                        && !Intrinsics.areEqual(BoostTimer.INSTANCE.getPkgName(), packageName);
                                BoostGameViewModel viewModel = boostView.boostGameViewModel;
                                int position = viewModel != null ? viewModel.position : 0;
                                List list = Reporter.commonKeys;
                                LinkedHashMap params = EventMapBuilder.build("booster", ActionType.button, EventType.click, PageType.booster, "");
                                Pair positionParam = new Pair("position", String.valueOf(position));
                                ServiceGameInfo serviceGameInfo2 = boostView.gameInfo;
                                String reportedPackage = String.valueOf(serviceGameInfo2 != null ? serviceGameInfo2.packageName : null);
                                // The jump click is reported before branching, so it is sent both
                                // when switching and when the status is simply updated.
                                Reporter.report("dt_clck/booster/button",
                                        MapUtils.plus(params,
                                        MapUtils.mapOf(positionParam, new Pair("package_name", reportedPackage),
                                        new Pair("button_state", "jump"))));
                                if (switchGame) {
                                    BoostGameViewModel viewModel2 = boostView.boostGameViewModel;
                                    if (viewModel2 != null) {
                                        SolteZoManager solteZoManager = viewModel2.manager;
                                        // Before any prompt, the target game gets a manager from
                                        // BoosterSessions.createManager when the view model lacks
                                        // one.
                                        if (solteZoManager == null) {
                                            VerificationLogger managerLog = SolteZoManager.log;
                                            BoosterSessions.createManager(serviceGameInfo);
                                        }
                                    } else {
                                        VerificationLogger managerLog = SolteZoManager.log;
                                        BoosterSessions.createManager(serviceGameInfo);
                                    }
                                    String currentPackage = BoostTimer.INSTANCE.getPkgName();
                                    Iterator it = ((Iterable) MapUtils.toMap(SolteZoManager.managers).values()).iterator();
                                    // find the manager that is connecting or preparing the currently boosted game
                                    SolteZoManager connectingManager = null;
                                    while (it.hasNext()) {
                                        SolteZoManager candidate = (SolteZoManager) it.next();
                                        BoosterStatus solteZoStatus = candidate.statusHolder.status;
                                        // The loop stops at the first match in the map's iteration
                                        // order; a manager for the timed package in any other
                                        // status is passed over.
                                        if ((solteZoStatus instanceof SolteZoStatus$Connecting
                                                || solteZoStatus instanceof SolteZoStatus$Prepare)
                                                && Intrinsics.areEqual(candidate.gameInfo.getPackageName(), currentPackage)) {
                                            connectingManager = candidate;
                                            break;
                                        }
                                    }
                                    // With no such manager there is nothing to switch away from,
                                    // so the target goes straight to Idle and no prompt is shown.
                                    if (connectingManager == null) {
                                        boostView.updateStatus(SolteZoStatus$Idle.INSTANCE, serviceGameInfo);
                                        return;
                                    }
                                    Logger2 activityLog = PZActivityManager.log;
                                    Activity currentActivity = PZActivityManager.getTopActivity();
                                    // Without a foreground activity the tap ends here with no
                                    // prompt and no status change.
                                    if (currentActivity == null) {
                                        return;
                                    }
                                    String connectingName = connectingManager.getGameLabel();
                                    String targetName = serviceGameInfo.gameName;
                                    String notice;
                                    // If either name is empty, the generic notice is used;
                                    // otherwise the format gets the connecting game's label first
                                    // and the target's name second.
                                    if (connectingName.length() == 0 || targetName.length() == 0) {
                                        notice = currentActivity.getString(R.string.change_connecting_game_notice_back);
                                    } else {
                                        String format = currentActivity.getString(R.string.change_connecting_game_notice);
                                        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                                        notice = String.format(format, Arrays.copyOf(new Object[]{connectingName, targetName}, 2));
                                    }
                                    Intrinsics.checkNotNull(notice);
                                    // The notice, the activity, a BoostViewSwitchAction holding
                                    // the connecting manager, view and target game, and a
                                    // LazyDefaultsFactory are passed to a_2.p; this method changes
                                    // no status on this path.
                                    androidx.appcompat.app.a_2.p(notice, currentActivity,
                                            new BoostViewSwitchAction(connectingManager, boostView, serviceGameInfo, 1),
                                            new LazyDefaultsFactory(1));
                                    return;
                                }
                                // Reached when no other package is being timed, so the payload
                                // status is applied directly to the target game.
                                boostView.updateStatus(model, serviceGameInfo);
                                return;
                            }
                        }
                        Context context5 = boostView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                        LooperHolder.openGamePage(context5, packageName);
                        List list3 = Reporter.commonKeys;
                        // This click is reported under page_oversea_gp_booster_booster with scene
                        // 9001, apart from the jump click above.
                        Reporter.report("dt_clck/page_oversea_gp_booster_booster/button",
                                MapUtils.mapOf(new Pair("report_element", "button"),
                                new Pair("button_stage", "download"),
                                new Pair("pg_id", "page_oversea_gp_booster_booster"),
                                new Pair("package_name", packageName), new Pair("event_code", "dt_clck"),
                                new Pair("scene", "9001")));
                    }
                }
                return;
            }
            case 3: {
                PZMainNormalItemView itemView = (PZMainNormalItemView) this.target;
                String packageName = (String) this.payload;
                int i2 = PZMainNormalItemView.NONE;
                Context context7 = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context7, "getContext(...)");
                LooperHolder.openGamePage(context7, packageName);
                return;
            }
            case 4: {
                PZMainPodiumBaseView podiumView = (PZMainPodiumBaseView) this.target;
                Context context8 = (Context) this.payload;
                String currentPackageName = podiumView.currentPackageName;
                if (currentPackageName != null) {
                    // The page opens with the payload Context rather than the view's own; a null
                    // currentPackageName makes the click do nothing.
                    LooperHolder.openGamePage(context8, currentPackageName);
                }
                return;
            }
            case 5: {
                SearchListAdapter.ItemVH holder = (SearchListAdapter.ItemVH) this.target;
                ServiceGameInfo gameInfo4 = (ServiceGameInfo) this.payload;
                int i3 = SearchListAdapter.ItemVH.DEFAULT;
                // A view holder is not itself a view, so the context comes from its root view.
                Context context9 = holder.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context9, "getContext(...)");
                LooperHolder.openGamePage(context9, gameInfo4.packageName);
                return;
            }
            case 6: {
                LanguageAdapter adapter = (LanguageAdapter) this.target;
                String code = ((LanguageInfo) this.payload).code;
                try {
                    // selectedCode is set before refresh so the redraw shows the new choice, and
                    // the listener hears of it last. An exception from either call is printed and
                    // swallowed, leaving selectedCode already changed.
                    adapter.selectedCode = code;
                    adapter.refresh();
                    adapter.listener.onLanguageSelected(code);
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                return;
            }
            default: {
                AccRequestActivity activity = (AccRequestActivity) this.target;
                Dialog dialog = (Dialog) this.payload;
                Logger2 log = AccRequestActivity.log;
                EventType eventType = EventType.click;
                // The popup click is reported with fixed pop fields before the dialog is
                // dismissed.
                Map u = EventMapBuilder.build("", ActionType.pop, eventType, PageType.none, "");
                u.put("curlocation", "pop");
                u.put("pop_first_type", "1");
                u.put("pop_id", "vpn_authorization_guidance");
                u.put("pop_type", "vpn_authorization_guidance");
                Reporter.report("dt_clck/pop", u);
                dialog.dismiss();
                // Clearing the reference after dismissal keeps the activity from holding a closed
                // dialog.
                activity.dialog = null;
                Intent intent8 = activity.vpnIntent;
                if (intent8 != null) {
                    // The stored intent is launched at most once, because it is cleared
                    // afterwards; a repeat click then only reports and dismisses. The result comes
                    // back to the activity under request code 1000002.
                    activity.startActivityForResult(intent8, 1000002);
                    activity.vpnIntent = null;
                }
                return;
            }
        }
    }
}
