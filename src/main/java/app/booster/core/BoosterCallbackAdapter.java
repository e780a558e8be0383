/*
 * Handles the outcome of a user verification callback for a GameListStore. It logs the result and
 * reports a verify_fail or verify_success tech event. On success it goes on to fetch the game
 * list. The target field is a plain Object and c casts it, so it must hold a GameListStore before
 * c runs or a ClassCastException is thrown. With no network the handler is told at once with an
 * empty list. Otherwise a gameInfo event is tracked and fetchGameInfo is called with the stored
 * session id and a callback that wraps the GameListHandler.
 */
package app.booster.core;

import app.booster3.AccelerateRequests;
import app.booster3.BoosterReporter;
import app.booster3.ConnectivityHolder;

import android.content.Context;

import androidx.compose.foundation.text.selection.q1_2;

import app.booster.BoosterManager;

import app.core.AppContext;



import app.booster5.GameListStore;

import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

import app.log.Logger2;
import app.log.TaggedLog;

import app.booster.network.SessionStore;

import app.push.s_2;

import tech.fendalix.BoosterTechReportUtils;

import app.util.GameListHandler;

/**
 * Shared callback adapter; each method casts {@code target} to the type it expects.
 */
public final class BoosterCallbackAdapter implements s_2 {
    public Object target;

    public BoosterCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void c(String errorMsg, boolean result) {
        GameListStore store = (GameListStore) target;
        store.logger.log(4, "startLogVerifyUser onResult, result: " + result + ", errorMsg:" + errorMsg);
        if (!result) {
            TaggedLog.warn("HuHuSolteZoLog|SolteZoLog", "onResult, init fail. errorMsg: " + errorMsg);
            Logger2 reportLog = BoosterTechReportUtils.LOG;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Context context = AppContext.app;
            linkedHashMap.put("is_debug", "0");
            // A null errorMsg is reported as an empty string, so error_msg never holds null.
            String errorMsgDesc = errorMsg == null ? "" : errorMsg;
            linkedHashMap.put("error_msg", errorMsgDesc);
            BoosterTechReportUtils.reportBoosterTech("verify_fail", linkedHashMap);
        } else {
            Logger2 reportLog = BoosterTechReportUtils.LOG;
            LinkedHashMap desc = new LinkedHashMap();
            Context context = AppContext.app;
            desc.put("is_debug", "0");
            BoosterTechReportUtils.reportBoosterTech("verify_success", desc);
            TaggedLog.info("HuHuSolteZoLog|SolteZoLog", "loginVerify " + result + " ," + errorMsg);
            LinkedHashMap startFetchDesc = new LinkedHashMap();
            startFetchDesc.put("is_debug", "0");
            BoosterTechReportUtils.reportBoosterTech("start_get_games", startFetchDesc);
            BoosterManager manager = BoosterManager.INSTANCE;
            GameListHandler handler = new GameListHandler(store);
            // Comes from SessionStore's cache or its preferences, and is empty when nothing is
            // stored; it is read before the network check.
            String sessionId = SessionStore.getSessionId();
            if (!ConnectivityHolder.isNetworkAvailable()) {
                // With no network the fetch is skipped: the handler gets "no network", an empty
                // list and false, and the method returns without tracking gameInfo.
                handler.notifyGameListUpdated("no network", kotlin.collections.CollectionsKt.emptyList(), false);
                return;
            }
            BoosterReporter.INSTANCE.track("huhubooster.gameInfo", null);
            CountDownLatch tokenLatch = AccelerateRequests.tokenLatch;
            AccelerateRequests.fetchGameInfo(sessionId, true, new q1_2(handler, 4));
        }
    }
}
