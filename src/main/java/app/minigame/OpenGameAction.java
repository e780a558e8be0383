/*
 * Launches a mini game once its preconditions still hold, reporting each outcome to a
 * MiniGameTracker. invoke either cancels the session, or starts the Launch stage, arms a 60-second
 * delayed runnable on the main handler and calls WxaApiManager.openMiniGame. That call gets an
 * OpenGameCallback and a GameLaunchListener, and the listener receives the runnable.
 * LaunchState.launching is set just before the open call and reset if it throws.
 */
package app.minigame;

import android.content.Context;

import com.tencent.minigame.wrapper.extendcommon.LaunchGameParams;
import com.tencent.minigame_bridge.WxaApiManager;

import app.auth2.LoginManager;
import app.dispatch4.FunctionDispatcher;
import app.interstitial.GameLaunchListener;
import app.launch.LaunchState;
import app.report.LaunchAttempt;
import app.report.MiniGameTracker;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenGameAction implements Function0 {
    public final Context context;
    public final String gameId;
    public final Map extras;
    public final FunctionDispatcher listener;
    public final Function0 authCheck;
    public final MiniGameTracker session;
    public final int launchType;
    public final boolean requireConsent;

    public OpenGameAction(Context context, String gameId, Map extras, FunctionDispatcher listener, Function0 authCheck, MiniGameTracker session, int launchType, boolean requireConsent) {
        this.context = context;
        this.gameId = gameId;
        this.extras = extras;
        this.listener = listener;
        this.authCheck = authCheck;
        this.session = session;
        this.launchType = launchType;
        this.requireConsent = requireConsent;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        String gameId = this.gameId;
        Map extras = this.extras;
        FunctionDispatcher listener = this.listener;
        Function0 authCheck = this.authCheck;
        MiniGameTracker session = this.session;
        int launchType = this.launchType;
        boolean requireConsent = this.requireConsent;
        MiniGameRuntime instance = MiniGameRuntime.INSTANCE;
        // Any one condition cancels the launch: the session has already finished, authCheck
        // returns false, or consent is required while LoginManager reports no login. The check
        // runs at invoke time, so state can change between construction and execution.
        if (session.finished.get() || !((Boolean) authCheck.invoke()).booleanValue() || (requireConsent && !LoginManager.isLoggedIn())) {
            session.fail("CLIENT_CANCELED", null);
            MiniGameRuntime.INSTANCE.dismissLoading();
            // Listener notification is posted to the main thread rather than called directly.
            MiniGameRuntime.runOnMainThread(new LaunchFailureCallback(listener, gameId, 3));
        } else {
            LaunchAttempt launchAttempt = session.startStage("Launch");
            // The same timing map goes to the delayed runnable, the GameLaunchListener and the
            // failure path, so all of them carry the same result_source and duration_scope tags.
            Map timing = kotlin.collections.MapsKt.mapOf(new Pair<>("result_source", "launch_callback"), new Pair<>("duration_scope", "reauth_and_launch"));
            io.bidmachine.ads.networks.gam_dynamic.p timeoutRunnable = new io.bidmachine.ads.networks.gam_dynamic.p(25, session, timing, launchAttempt);
            // 60_000 ms is 60 seconds, counted from just before the open call.
            MiniGameRuntime.mainHandler.postDelayed(timeoutRunnable, 60_000L);
            try {
                MiniGameRuntime.INSTANCE.syncLanguage(context, null);
                LaunchState.launching = true;
                WxaApiManager.INSTANCE.openMiniGame(context, new LaunchGameParams(gameId, null, extras, new com.tencent.minigame.wrapper.extendcommon.report.MiniGameLaunchReportParams(), 0, false, true),
                        new OpenGameCallback(session, authCheck, requireConsent, gameId),
                        new GameLaunchListener(session, timeoutRunnable, timing, launchAttempt, context, gameId, launchType, authCheck, listener));
            } catch (Throwable e) {
                LaunchState.launching = false;
                // Removing the delayed runnable first keeps it from running after this failure has
                // already been reported.
                MiniGameRuntime.mainHandler.removeCallbacks(timeoutRunnable);
                // The Auth stage may not exist for this session, so it is marked failed only when
                // getStage finds it.
                LaunchAttempt authStage = session.getStage("Auth");
                if (authStage != null) {
                    authStage.failUnknown("CLIENT_LAUNCH_EXCEPTION", e.getClass().getSimpleName(), timing);
                }
                launchAttempt.finish("CLIENT_LAUNCH_EXCEPTION", e.getClass().getSimpleName(), java.util.Collections.emptyMap(), false);
                session.fail("CLIENT_LAUNCH_EXCEPTION", e.getClass().getSimpleName());
                MiniGameRuntime.log.logErrorWithStack("openGame failed", e);
                MiniGameRuntime.INSTANCE.dismissLoading();
                MiniGameRuntime.runOnMainThread(new androidx.compose.runtime.p(20, listener, gameId, e));
            }
        }
        return Unit.INSTANCE;
    }
}
