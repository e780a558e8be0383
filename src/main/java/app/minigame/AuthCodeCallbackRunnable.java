/*
 * Runs an auth-code provider for one game. run passes the provider the game id and a new Endpoint
 * that carries the tracker, auth check, auto-login flag, launch attempt and result callback, so
 * normal results flow through that Endpoint. If the provider throws, the failure is handled here
 * instead.
 */
package app.minigame;

import app.report.LaunchAttempt;
import app.report.MiniGameTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthCodeCallbackRunnable implements Runnable {
    public final Function2 provider;
    public final String gameId;
    public final LaunchAttempt report;
    public final Function1 callback;
    public final MiniGameTracker session;
    public final Function0 authCheck;
    public final boolean autoLogin;

    public AuthCodeCallbackRunnable(Function2 provider, String gameId, LaunchAttempt report, Function1 callback,
            MiniGameTracker session, Function0 authCheck, boolean autoLogin) {
        this.provider = provider;
        this.gameId = gameId;
        this.report = report;
        this.callback = callback;
        this.session = session;
        this.authCheck = authCheck;
        this.autoLogin = autoLogin;
    }

    @Override
    public final void run() {
        Function2 provider = this.provider;
        String gameId = this.gameId;
        LaunchAttempt launchAttempt = this.report;
        Function1 resultCallback = this.callback;
        MiniGameTracker miniGameReport = this.session;
        Function0 action = this.authCheck;
        boolean autoLogin = this.autoLogin;
        try {
            provider.invoke(gameId, new Endpoint(miniGameReport, action,
                    autoLogin, launchAttempt, resultCallback, gameId));
        } catch (Exception e) {
            // The launch attempt may be null. When it is present, it is closed as unsuccessful and
            // tagged with the exception's simple class name.
            if (launchAttempt != null) {
                LaunchAttempt.finish$default(launchAttempt, false,
                        "CLIENT_AUTH_PROVIDER_EXCEPTION", e.getClass().getSimpleName(), null, 8);
            }
            MiniGameRuntime.log.error("authCodeCallback: provider threw, gameId=" + gameId, e);
            // The callback still receives a value, an empty string, so whoever waits on it gets a
            // reply even when the provider fails.
            resultCallback.invoke("");
        }
    }
}
