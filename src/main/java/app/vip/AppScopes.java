package app.vip;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.y3_2;

import app.item.ComponentFactory;
import app.continuation.StateMachineContinuation;
import app.parcel.HashHelper;

public final class AppScopes {
    public static final AppScopes INSTANCE = new AppScopes();
    public static final jf0.e events;
    public static final String label;
    public static final wb0.q holder = zk.r.w(new ComponentFactory(20));

    static {
        // Runs once, on first use of AppScopes; label and events are set before the coroutine is
        // started at the end.
        hf0.c2_2 parentJob = hf0.f0.e();
        of0.e dispatcher = hf0.p0.a;
        mf0.d_2 scope = hf0.f0.b(y3_2.z(parentJob, of0.d_2.e));
        String generated = HashHelper.generate("toString(...)");
        label = generated;
        events = com.bumptech.glide.d_2.a(Integer.MAX_VALUE, 6, null);
        hf0.f0.C(scope, null, null, new StateMachineContinuation(2, null), 3);
    }

    /**
     * The queue user bindings are posted to (the main looper): a binding runs after the lifecycle
     * callback that posts it has returned.
     */
    public static final Handler queue = new Handler(Looper.getMainLooper());

    /**
     * Binds the user the VIP page is opened for to the payment-cancel tracker: the command (the
     * tracker kind of androidx.compose.runtime.d_2) cancels, as abnormal_exit, the pending orders
     * that this user left behind in other processes, once the current session is this user's.
     */
    public static void bindUser(long userId) {
        events.tryEmit(new androidx.compose.runtime.d_2(userId, 4));
    }
}
