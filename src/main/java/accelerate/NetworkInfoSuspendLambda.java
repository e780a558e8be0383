package accelerate;

import app.vip.RewardListener;
import app.vip.VipRecommendationContext;

import wb0.b0;

/**
 * A suspend lambda of three arguments that builds a VipRecommendationContext without ever
 * suspending.
 */
public final class NetworkInfoSuspendLambda extends dc0.i implements mc0.r {
    public RewardListener info;
    public long elapsed;
    public String name;

    public NetworkInfoSuspendLambda(int arity, bc0.d_2 cb) {
        super(arity, cb);
    }

    @Override
    public final Object b(Object p1, Object p2, Object p3, Object p4) {
        RewardListener info = (RewardListener) p1;
        long elapsed = ((Number) p2).longValue();
        String name = (String) p3;
        bc0.d_2 cb = (bc0.d_2) p4;
        // Each call copies its arguments into a fresh instance, so separate calls never share
        // fields.
        NetworkInfoSuspendLambda lambda = new NetworkInfoSuspendLambda(4, cb);
        lambda.info = info;
        lambda.elapsed = elapsed;
        lambda.name = name;
        return lambda.invokeSuspend(b0.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        RewardListener info = this.info;
        long elapsed = this.elapsed;
        String name = this.name;
        cc0.a_2 coroutineSuspended = cc0.a_2.COROUTINE_SUSPENDED;
        androidx.appcompat.app.a_2.q(o);
        // Built straight from the captured fields, so the result is the context itself.
        return new VipRecommendationContext(info, elapsed, name);
    }
}
