/*
 * Suspend lambda of four parameters that packs a RewardListener, an elapsed time and a name into a
 * VipRecommendationContext. invoke builds a fresh instance bound to the given continuation, copies
 * the three values into its fields and runs invokeSuspend at once. The call therefore returns the
 * new context directly and never suspends.
 */
package accelerate;

import app.vip.RewardListener;
import app.vip.VipRecommendationContext;

import kotlin.Unit;

public final class NetworkInfoSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public RewardListener info;
    public long elapsed;
    public String name;

    public NetworkInfoSuspendLambda(int arity, kotlin.coroutines.Continuation cb) {
        super(arity, cb);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        RewardListener info = (RewardListener) p1;
        // p2 must be a Number; it is narrowed with longValue, and a null throws
        // NullPointerException.
        long elapsed = ((Number) p2).longValue();
        String name = (String) p3;
        kotlin.coroutines.Continuation cb = (kotlin.coroutines.Continuation) p4;
        NetworkInfoSuspendLambda lambda = new NetworkInfoSuspendLambda(4, cb);
        lambda.info = info;
        lambda.elapsed = elapsed;
        lambda.name = name;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        RewardListener info = this.info;
        long elapsed = this.elapsed;
        String name = this.name;
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if o carries a failed Result; invoke passes Unit.INSTANCE, so that path does
        // not throw here.
        kotlin.ResultKt.throwOnFailure(o);
        return new VipRecommendationContext(info, elapsed, name);
    }
}
