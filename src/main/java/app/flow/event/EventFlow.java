package app.flow.event;

import kf0.x0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class EventFlow {
    // Buffers up to 16 events and drops the oldest when full.
    public final x0 sharedFlow = kf0.k.b(0, 16, BufferOverflow.DROP_OLDEST, 1);

    /**
     * Passes COROUTINE_SUSPENDED through so the caller suspends; any other result becomes Unit.
     */
    public final Object emit(AdController adController, Continuation continuation) {
        Object emit = this.sharedFlow.emit(adController, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return emit == coroutineSingletons ? coroutineSingletons : Unit.INSTANCE;
    }

    public final void tryEmit(AdController adController) {
        this.sharedFlow.g(adController);
    }
}
