package com.obsator.booster;

import app.core.AppContext;

import java.util.LinkedHashMap;
import java.util.Map;

import app.log.Logger2;
import app.report.GameReportParams;
import app.serviceinfo.BoosterStatus;
import app.serviceinfo.GameInfoUtilKt;
import app.toast.ToastCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the booster status of a game, reports status transitions and notifies a listener on each change.
 */
public final class StatusMachine {
    public final Logger2 logger = new Logger2("SolteZoStatusHolderLog|SolteZoLog");
    public final ServiceGameInfo gameInfo;
    public final Function0 notifyListeners;
    public final Function0 reportMapProvider;
    public BoosterStatus status;

    /**
     * Every holder starts Idle, and the listener is not invoked for this initial status.
     */
    public StatusMachine(ServiceGameInfo serviceGameInfo, Function0 reportMapProvider, Function0 notifyListeners) {
        Intrinsics.checkNotNullParameter(serviceGameInfo, "simpleGameInfo");
        this.gameInfo = serviceGameInfo;
        this.reportMapProvider = reportMapProvider;
        this.notifyListeners = notifyListeners;
        this.status = SolteZoStatus.Idle.INSTANCE;
    }

    public final BoosterStatus getStatus() {
        return this.status;
    }

    /** Prepare at progress 0, without a report (both defaults of the static form). */
    public final void turnToPrepare() {
        turnToPrepare(this, 0, 3);
    }

    /**
     * Transitions to preparation status and optionally reports the event.
     * Bit 1 of {@code defaultsMask} resets the value to 0, bit 2 skips the report.
     */
    public static void turnToPrepare(StatusMachine boosterStatusHolder, int progress, int defaultsMask) {
        boolean report = true;
        if ((defaultsMask & 1) != 0) {
            progress = 0;
        }
        if ((defaultsMask & 2) != 0) {
            report = false;
        }
        Logger2 logger = boosterStatusHolder.logger;
        ServiceGameInfo serviceGameInfo = boosterStatusHolder.gameInfo;
        if (report) {
            // Extra params are added after the game-info params, so on a shared key the extra
            // value wins.
            Map extraParams = (Map) boosterStatusHolder.reportMapProvider.invoke();
            Intrinsics.checkNotNullParameter(serviceGameInfo, "gameInfo");
            LinkedHashMap params = new LinkedHashMap(GameReportParams.of(serviceGameInfo));
            params.putAll(extraParams);
            GameReportParams.report("PrepareBooster", params);
        }
        logger.log(4, GameInfoUtilKt.getGameName(serviceGameInfo).concat(" turn to prepare "));
        // Unlike reportFailure, this applies even when the status is Close. The status is set
        // before the listener runs, so the listener sees Prepare.
        boosterStatusHolder.status = new SolteZoStatus.Prepare(progress);
        boosterStatusHolder.notifyListeners.invoke();
    }

    /**
     * Applies a failure status unless the holder is already closed; reports the error and
     * shows a toast when not already failed.
     */
    public final void reportFailure(ConnectFailureReason.ConnectError connectError) {
        ServiceGameInfo serviceGameInfo = this.gameInfo;
        String message = "safeFailure, " + GameInfoUtilKt.getGameName(serviceGameInfo) + " status: " + this.status.string();
        Logger2 logger = this.logger;
        logger.log(3, message);
        // Once Close, failures are dropped: nothing is reported, the status stays Close and the
        // listener is not called.
        if (!(this.status instanceof SolteZoStatus.Close)) {
            GameReportParams.reportFailure(serviceGameInfo, (Map) this.reportMapProvider.invoke(), connectError);
            logger.log(4, GameInfoUtilKt.getGameName(serviceGameInfo).concat(" safe turn to failure "));
            // This checks the previous status, before the assignment below. A repeated failure is
            // still reported and stored, but shows no second toast.
            if (!(this.status instanceof SolteZoStatus.Failure)) {
                reportFailure((ConnectFailureReason) connectError);
            }
            this.status = new SolteZoStatus.Failure(connectError);
            this.notifyListeners.invoke();
            return;
        }
        logger.log(4, GameInfoUtilKt.getGameName(serviceGameInfo).concat(" already close, ignore this status "));
    }

    /**
     * Shows a toast for a connection failure, except when the VPN permission was rejected.
     */
    public final void reportFailure(ConnectFailureReason connectFailureReason) {
        Logger2 logger = this.logger;
        StringBuilder sb = new StringBuilder("链接错误: ");
        sb.append(connectFailureReason.string());
        logger.log(4, sb.toString());
        // A rejected VPN permission is logged only and never toasted.
        if (connectFailureReason instanceof ConnectFailureReason.RejectVpnPermission) {
            return;
        }
        String string;
        if (connectFailureReason instanceof ConnectFailureReason.ConnectError) {
            int errorCode = ((ConnectFailureReason.ConnectError) connectFailureReason).getErrorCode();
            // Codes 1116 and 1120 get the install-first text. Every other code, and every reason
            // that is not a ConnectError, gets the generic failure text.
            if (errorCode == 1116 || errorCode == 1120) {
                string = AppContext.getApplication().getResources().getString(R.string.start_booster_error_install_first);
            } else {
                string = AppContext.getApplication().getString(R.string.game_boost_connect_fail);
            }
        } else {
            string = AppContext.getApplication().getString(R.string.game_boost_connect_fail);
        }
        Intrinsics.checkNotNull(string);
        ToastCompat.show(AppContext.getApplication(), string);
    }
}
