/*
 * Sends one GetMiniGameHomeReq and ties its outcome to the caller's continuation.
 * fetchMiniGameHome builds the request with a common header and wraps the continuation. It
 * attaches success and failure callbacks that both receive that wrapper. It then describes the
 * call in an AnalyticsEvent, bundles the event with the callbacks into ExpCallbacks, and hands an
 * ExpTask to TaskExecutor. It returns whatever the wrapper yields, which may be the
 * COROUTINE_SUSPENDED marker.
 */
package app.booster3;

import com.obsator.booster.pb.pz_config.nano.GetMiniGameHomeReq;
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHomeRsp;

import app.analytics.AnalyticsEvent;
import app.analytics.ExpCallbacks;
import app.analytics.RequestRegistry;
import app.booster2.ErrorCallback;
import app.dispatch3.ResponseCallback;
import gate.TimeGate;
import app.launch.ProcessContinuation;
import app.layout.LayoutUtils;
import app.monitor5.TaskExecutor;
import app.network.NetworkClients;
import app.task.ExpTask;
import app.util4.ObjectWrapper;

import ad.rendering.PermissionResponseListener;

import hf0.n;

import java.util.LinkedHashMap;

public final class MiniGameHomeRepository {

    public final Object fetchMiniGameHome(ProcessContinuation continuation) {
        MiniGameApi api = MiniGameApi.INSTANCE;
        GetMiniGameHomeReq req = new GetMiniGameHomeReq();
        // buildCommonReq is called with a null argument to fill the shared request header.
        req.commonReq = CommonRequestFactory.buildCommonReq(null);

        n cont = new n(1, pn.a_2.n(continuation));
        LinkedHashMap cb = LayoutUtils.createMap(cont);

        TimeGate callback = new TimeGate(UnitSupplier.SLOT_4);
        // Both callbacks get the same wrapper, cont, so either outcome reaches the one caller
        // continuation.
        PermissionResponseListener onSuccess = new PermissionResponseListener(
                new ResponseCallback(9, cont));
        ObjectWrapper onFailure = new ObjectWrapper(
                new ErrorCallback(5, cont));
        LinkedHashMap activeCallbacks = ExpCallbacks.Companion.getPendingGroups();
        // Names the endpoint, sets GetMiniGameHomeRsp as the response class and takes the next
        // value of AnalyticsEvent.sequence, so each call carries a new sequence number.
        AnalyticsEvent event = new AnalyticsEvent(
                NetworkClients.defaultClient(),
                null,
                null,
                cb,
                "obsator_get_mini_game_home",
                null,
                null,
                null,
                req,
                null,
                GetMiniGameHomeRsp.class,
                4,
                "retcode",
                null,
                null,
                AnalyticsEvent.sequence.incrementAndGet(),
                false
        );
        ExpCallbacks params = new ExpCallbacks(
            event,
            callback,
            onSuccess,
            onFailure,
            null
        );
        ExpTask task = new ExpTask(params, event);
        Object registry = RequestRegistry.instance;
        // The task is submitted before cont.r() is read, so the callbacks are already wired when
        // the result is taken.
        TaskExecutor.execute(task);

        Object result = cont.r();
        // Both branches return the same value unchanged; the caller must treat COROUTINE_SUSPENDED
        // as suspension.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        return result;
    }
}
