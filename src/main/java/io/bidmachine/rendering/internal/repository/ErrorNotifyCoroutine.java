/*
 * A two-argument suspend lambda that delivers one Error to a repository listener. create copies
 * the listener and error into a new instance for the given continuation. invoke casts its first
 * argument to CoroutineScope, which create ignores, and runs the instance at once with Unit. The
 * listener call happens inside invokeSuspend, so it runs on whatever dispatcher starts this
 * lambda.
 */
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.rendering.model.Error;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ErrorNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MediaRepository.RepositoryListener listener;
    public final Error error;

    public ErrorNotifyCoroutine(
            MediaRepository.RepositoryListener listener,
            Error error,
            Continuation $super
    ) {
        super(2, $super);
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final Continuation create(Object object, Continuation<?> continuation) {
        MediaRepository.RepositoryListener listener = this.listener;
        Error error = this.error;
        ErrorNotifyCoroutine it = new ErrorNotifyCoroutine(
                listener,
                error,
                continuation
        );
        return it;
    }

    @Override
    public final Object invoke(Object context, Object p1) {
        // A first argument that is not a CoroutineScope throws ClassCastException here, before the
        // listener is reached.
        return ((ErrorNotifyCoroutine) create(
                (CoroutineScope) context,
                (Continuation<?>) p1
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.appcompat.app.a_2.q($result);
        // onError is called on the result of orEmpty for the stored listener, not on the field
        // itself. Nothing suspends, so Unit is returned as soon as it completes.
        MediaRepository.RepositoryListener.orEmpty(this.listener).onError(this.error);
        return Unit.INSTANCE;
    }
}
