/*
 * A two-argument suspend lambda that hands one loaded value to a repository listener's onSuccess.
 * create copies the listener and data into a new instance for the given continuation. invoke casts
 * its first argument to CoroutineScope, which create ignores, and runs the instance at once with
 * Unit. data is a plain Object, so the listener receives it without any type check here.
 */
package io.bidmachine.rendering.internal.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SuccessNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MediaRepository.RepositoryListener listener;
    public final Object data;

    public SuccessNotifyCoroutine(
            MediaRepository.RepositoryListener listener,
            Object data,
            Continuation $super
    ) {
        super(2, $super);
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final Continuation create(Object object, Continuation<?> continuation) {
        MediaRepository.RepositoryListener listener = this.listener;
        Object data = this.data;
        SuccessNotifyCoroutine it = new SuccessNotifyCoroutine(
                listener,
                data,
                continuation
        );
        return it;
    }

    @Override
    public final Object invoke(Object context, Object p1) {
        // A first argument that is not a CoroutineScope throws ClassCastException here, before
        // onSuccess can run.
        return ((SuccessNotifyCoroutine) create(
                (CoroutineScope) context,
                (Continuation<?>) p1
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.appcompat.app.a_2.q($result);
        // The call goes through orEmpty rather than the raw listener field. No suspension point
        // exists, so Unit follows immediately.
        MediaRepository.RepositoryListener.orEmpty(this.listener).onSuccess(this.data);
        return Unit.INSTANCE;
    }
}
