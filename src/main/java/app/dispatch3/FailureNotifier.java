package app.dispatch3;

import kotlin.ResultKt;
import com.renrinex.android.asdk.base.ASDKNotInitializedException;
import com.renrinex.android.asdk.base.NoAvailablePaymentChannelException;
import com.renrinex.android.asdk.base.ValueGetListener;
import com.renrinex.android.asdk.core.ASDKManager;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/**
 * Reports an SDK failure to a listener as a two-argument suspend lambda. variant 0 reports that
 * the SDK is not initialized; any other variant reports that no payment channel is available.
 */
public final class FailureNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final ValueGetListener listener;

    public FailureNotifier(ValueGetListener listener, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.listener = listener;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Every variant other than 0 becomes 1, so a copy keeps the failure kind that
        // invokeSuspend switches on.
        switch (this.variant) {
            case 0:
                return new FailureNotifier(this.listener, continuation, 0);
            default:
                return new FailureNotifier(this.listener, continuation, 1);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 1:
                return ((FailureNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FailureNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        ValueGetListener listener = this.listener;
        switch (variant) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The message is the last recorded auto-download failure. It is empty when no
                // failure was recorded or the failure has no message.
                Throwable lastAutoDownloadFailure = ASDKManager.lastAutoDownloadFailureReason;
                String lastAutoDownloadFailureReason = lastAutoDownloadFailure == null ? null : lastAutoDownloadFailure.getMessage();
                if (lastAutoDownloadFailureReason == null) {
                    lastAutoDownloadFailureReason = "";
                }
                listener.onFailed(new ASDKNotInitializedException(lastAutoDownloadFailureReason));
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                // Every call passes the same shared exception instance.
                listener.onFailed(NoAvailablePaymentChannelException.instance);
                return unit;
        }
    }
}
