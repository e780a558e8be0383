/*
 * Packs six coroutine bodies into one SuspendLambda, picked by a kind code from 0 to 5, with one
 * captured target. invoke builds a fresh instance through c, which copies the kind and target onto
 * the new completion, and then runs f with Unit; no body suspends. Kind 0 recomputes and stores a
 * value on a PlatformSelectionBehaviorsImpl, and kind 1 detaches a request delegate from its
 * lifecycle. Kind 2 checks a log directory and logs the outcome, and kind 3 logs a constraints
 * change. Kind 4 runs maintenance on a cache under its lock, and kind 5 dismisses a TooltipState.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.material3.TooltipState;
import androidx.work.Logger;

import app.monitor.AppUtils;

import coil.request.ViewTargetRequestDelegate;
import coil.target.GenericViewTarget;

import com.obsator.page.feedback.FeedbackActivity;

import java.io.File;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class q_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged coroutine bodies runs.
    public final int f_3;
    /**
     * Target whose type depends on the kind: PlatformSelectionBehaviorsImpl, c7.n_2,
     * FeedbackActivity, androidx.work model n_2, v6.d_2 or TooltipState, for kinds 0 to 5.
     */
    public final Object g;

    public q_2(Object target, kotlin.coroutines.Continuation completion, int kind) {
        // Arity 2 matches the Function2 shape of invoke.
        super(2, completion);
        this.f_3 = kind;
        this.g = target;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        switch (this.f_3) {
            case 0:
                return new q_2((PlatformSelectionBehaviorsImpl) this.g, completion, 0);
            case 1:
                return new q_2((c7.n_2) this.g, completion, 1);
            case 2:
                return new q_2((FeedbackActivity) this.g, completion, 2);
            case 3:
                return new q_2((androidx.work.impl.model.n_2) this.g, completion, 3);
            case 4:
                return new q_2((v6.d_2) this.g, completion, 4);
            default:
                return new q_2((TooltipState) this.g, completion, 5);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.f_3) {
            case 0:
                return ((q_2) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).f(unit);
            case 1:
                q_2 lambda = (q_2) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
                lambda.f(unit);
                return unit;
            case 2:
                q_2 lambda2 = (q_2) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
                lambda2.f(unit);
                return unit;
            case 3:
                q_2 lambda3 = (q_2) c((androidx.work.impl.constraints.a_2) scope, (kotlin.coroutines.Continuation) completion);
                lambda3.f(unit);
                return unit;
            case 4:
                return ((q_2) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).f(unit);
            default:
                q_2 lambda4 = (q_2) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
                lambda4.f(unit);
                return unit;
        }
    }

    @Override
    public final Object f(Object result) {
        switch (this.f_3) {
            case 0:
                eo.a_2.e(result);
                PlatformSelectionBehaviorsImpl platformSelectionBehaviorsImpl = (PlatformSelectionBehaviorsImpl) this.g;
                // The assignment expression makes the newly stored value the body's result.
                return platformSelectionBehaviorsImpl.f = e1_2.a(platformSelectionBehaviorsImpl.b, platformSelectionBehaviorsImpl.c);
            case 1:
                eo.a_2.e(result);
                c7.n_2 requestManager = (c7.n_2) this.g;
                ViewTargetRequestDelegate viewTargetRequestDelegate = requestManager.d;
                // With no delegate only the field is cleared. Otherwise f.a(null) runs first, then
                // the view target (when present) and the delegate itself are each passed to
                // lifecycle.c.
                if (viewTargetRequestDelegate != null) {
                    androidx.lifecycle.l_2 lifecycle = viewTargetRequestDelegate.e;
                    viewTargetRequestDelegate.f.a(null);
                    GenericViewTarget genericViewTarget = viewTargetRequestDelegate.d;
                    if (genericViewTarget != null) {
                        lifecycle.c(genericViewTarget);
                    }
                    lifecycle.c(viewTargetRequestDelegate);
                }
                // Cleared in every case, so a second run finds nothing to detach.
                requestManager.d = null;
                return kotlin.Unit.INSTANCE;
            case 2:
                eo.a_2.e(result);
                String logDir = AppUtils.logFilePath;
                boolean deleted = false;
                check:
                do {
                    // A null or blank path leaves deleted false.
                    if (logDir == null || StringsKt.isBlank(logDir)) {
                        break;
                    }
                    File file = new File(logDir);
                    try {
                        File canonicalFile = file.getCanonicalFile();
                        // Outcomes: a missing path gives true, a non-directory gives false, and a
                        // directory gives true only if h_2.o returns true for every child. A null
                        // child list gives true, and an IOException while resolving the path gives
                        // false.
                        if (canonicalFile.exists()) {
                            if (!canonicalFile.isDirectory()) {
                                break;
                            }
                            File[] listFiles = canonicalFile.listFiles();
                            if (listFiles != null) {
                                for (File child : listFiles) {
                                    Intrinsics.checkNotNull(child);
                                    if (!com.bumptech.glide.h_2.o(child, canonicalFile)) {
                                        break check;
                                    }
                                }
                            }
                        }
                        deleted = true;
                    } catch (IOException unused) {
                    }
                    break;
                } while (true);
                ((FeedbackActivity) this.g).logger2.c(4, "deleteLogWhenOverSize, result: " + deleted);
                return kotlin.Unit.INSTANCE;
            case 3:
                eo.a_2.e(result);
                String tag = r6.f.a;
                // Logs the target through its string form under the tag from r6.f.
                Logger.LogcatLogger.e().a(tag, "Constraints changed for " + ((androidx.work.impl.model.n_2) this.g));
                return kotlin.Unit.INSTANCE;
            case 4:
                eo.a_2.e(result);
                v6.d_2 cache = (v6.d_2) this.g;
                // The whole body holds the cache's monitor, so it cannot interleave with other
                // code synchronized on the same cache.
                synchronized (cache) {
                    // Runs only when m is true and n is false; otherwise it returns without doing
                    // anything.
                    if (cache.m) {
                        if (cache.n) {
                            return kotlin.Unit.INSTANCE;
                        }
                        try {
                            // the call may throw IOException without declaring it
                            if (false) {
                                throw (IOException) null;
                            }
                            // A failure here sets o but does not stop the second step below.
                            cache.B();
                        } catch (IOException unused2) {
                            cache.o = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // E runs only once j reaches 2000; for example, 1999 skips it and 2000
                            // runs it.
                            if (cache.j >= 2000) {
                                cache.E();
                            }
                        } catch (IOException unused3) {
                            // On failure p is set and k is replaced with a new value from
                            // jq.g_2.h.
                            cache.p = true;
                            cache.k = jq.g_2.h(new oq.e_2());
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                eo.a_2.e(result);
                ((TooltipState) this.g).dismiss();
                return kotlin.Unit.INSTANCE;
        }
    }
}
