package app.banner4;

import android.os.Handler;
import android.os.HandlerThread;

import app.async2.ResumeContinuation;
import app.banner5.BannerHolder;
import app.banner5.BannerRequest;
import app.banner5.BannerService;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A worker whose role is chosen by kind. Kind 12 is NSDetectNetMgr's: handler runs the detection
 * steps and timeouts on a thread of their own. The kinds of the other callers are theirs to add.
 */
public final class BannerWorker {
    public final int kind;
    public Object handler;
    /** The holder of the busy flag of the banner worker's load (ads.bridge.ResetBusyFlagTask). */
    public Object holder;

    public BannerWorker(int kind) {
        this.kind = kind;
        if (kind == 12) {
            HandlerThread thread = new HandlerThread("NSDetectNetMgr");
            thread.start();
            this.handler = new Handler(thread.getLooper());
        }
    }

    /** Kind 15's banner lists by tab (BannerHolder each). */
    public final Map<String, BannerHolder> banners = new HashMap<>();

    /** Kind 15: the banner lists of the tabs, fetched through service (kept in handler). */
    public static BannerWorker forBanners(BannerService service) {
        BannerWorker worker = new BannerWorker(15);
        worker.handler = service;
        return worker;
    }

    /**
     * Kind 15: the tab's banner list; the kept one when there is one, else fetched through the
     * service and kept when not empty. Written as the state machine ResumeContinuation resumes: label
     * 1 is the fetch, pendingKey/pendingHolder/pendingWorker the spilled tab, holder and worker.
     */
    public static Object fetchBanners(BannerWorker worker, String tab, Continuation<Object> completion) {
        ResumeContinuation continuation;
        if (completion instanceof ResumeContinuation
                && (((ResumeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ResumeContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ResumeContinuation(worker, completion);
        }
        Object result = continuation.result;
        BannerHolder holder;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                synchronized (worker.banners) {
                    holder = worker.banners.get(tab);
                    if (holder == null) {
                        holder = new BannerHolder(tab);
                        worker.banners.put(tab, holder);
                    }
                }
                List<?> kept = holder.items;
                if (kept != null) {
                    return kept;
                }
                continuation.pendingKey = tab;
                continuation.pendingHolder = holder;
                continuation.pendingWorker = worker;
                continuation.label = 1;
                result = ((BannerService) worker.handler).fetchBanners(new BannerRequest(tab), continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                holder = continuation.pendingHolder;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        continuation.pendingKey = null;
        continuation.pendingHolder = null;
        continuation.pendingWorker = null;
        List<?> items = (List<?>) result;
        if (items != null && !items.isEmpty()) {
            holder.items = (List) items;
        }
        return items;
    }
}
