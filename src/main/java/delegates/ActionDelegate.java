package delegates;

import androidx.compose.foundation.layout.r1_2;
import androidx.compose.foundation.text.selection.q1_2;

import app.booster.network.SessionStore;
import app.booster3.AccelerateRequests;
import app.booster3.GameRegionCallback;
import app.request.AccelerateRequest;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The re-login answer (success, message) of a booster request whose session had expired
 * (androidx.compose.runtime.s1_2). On success the request is sent once more with the new session
 * id, this time with no further re-login allowed; on failure its callback gets the expired
 * session's status text.
 * Kind 12: the game info request (callback q1_2). Kind 13: the stop-acceleration request (callback r1_2).
 * Kind 14: the game region request (callback app.booster3.GameRegionCallback, whose ping callback is told).
 * Kind 15: the start-acceleration request (callback app.request.AccelerateRequest, whose StartAccRetryCallback is told).
 */
public final class ActionDelegate implements Function2 {
    public final int kind;
    public final Object callback;
    public final String statusMessage;

    public ActionDelegate(int kind, Object callback, String statusMessage) {
        this.kind = kind;
        this.callback = callback;
        this.statusMessage = statusMessage;
    }

    @Override
    public Object invoke(Object success, Object message) {
        boolean loggedIn = (Boolean) success;
        switch (kind) {
            case 12:
                if (loggedIn) {
                    AccelerateRequests.fetchGameInfo(SessionStore.getSessionId(), false, (q1_2) callback);
                } else {
                    ((q1_2) callback).invoke(Boolean.FALSE, statusMessage, Collections.emptyList());
                }
                return Unit.INSTANCE;
            case 13:
                if (loggedIn) {
                    AccelerateRequests.stopAccelerate(SessionStore.getSessionId(), false, (r1_2) callback);
                } else {
                    ((r1_2) callback).invoke(Boolean.FALSE, statusMessage);
                }
                return Unit.INSTANCE;
            case 14: {
                GameRegionCallback region = (GameRegionCallback) callback;
                if (loggedIn) {
                    AccelerateRequests.requestGameRegion(region.gameId, region.region, SessionStore.getSessionId(), false, region.callback);
                } else {
                    region.callback.invoke(Boolean.FALSE, statusMessage, null);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                AccelerateRequest start = (AccelerateRequest) callback;
                if (loggedIn) {
                    AccelerateRequests.startAccelerate(start.gameId, start.pkgName, start.region, SessionStore.getSessionId(), false, start.callback);
                } else {
                    start.callback.onStartAccResult(false, statusMessage, null);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ActionDelegate: kind " + kind);
        }
    }
}
