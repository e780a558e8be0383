package app.vip;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.y3_2;

import app.item.ComponentFactory;
import app.continuation.StateMachineContinuation;
import app.parcel.HashHelper;

public final class AppScopes {
    public static final AppScopes INSTANCE = new AppScopes();
    public static final kotlinx.coroutines.flow.MutableSharedFlow<Object> events;
    public static final String label;
    public static final kotlin.Lazy<Object> holder = kotlin.LazyKt.lazy(new ComponentFactory(20));
    /** The file the pending orders are kept in across processes (vip_payment_cancel.json): holder's value. */
    @SuppressWarnings("unchecked")
    public static final kotlin.Lazy<android.util.AtomicFile> orderFile = (kotlin.Lazy<android.util.AtomicFile>) (kotlin.Lazy<?>) holder;

    static {
        // Runs once, on first use of AppScopes; label and events are set before the coroutine is
        // started at the end.
        kotlinx.coroutines.CompletableJob parentJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(y3_2.z(parentJob, dispatcher));
        String generated = java.util.UUID.randomUUID().toString();
        label = generated;
        events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new StateMachineContinuation(2, null));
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
        events.tryEmit(new BindUserCommand(userId));
    }
}
