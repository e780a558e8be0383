/*
 * Broadcasts AdController events to collectors through a shared flow with no replay, so a
 * collector sees only events sent after it subscribes. emit suspends through the flow, while
 * tryEmit returns at once. When the 16-slot buffer is full, the oldest event is lost.
 */
package app.flow.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventFlow {
    // Buffers up to 16 events and drops the oldest when full.
    public final MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /**
     * Returns COROUTINE_SUSPENDED when the flow suspends and Unit otherwise, which is the calling
     * shape of a suspend function written in Java.
     */
    public final Object emit(AdController adController, Continuation continuation) {
        Object emit = this.sharedFlow.emit(adController, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return emit == coroutineSingletons ? coroutineSingletons : Unit.INSTANCE;
    }

    /**
     * With DROP_OLDEST overflow tryEmit always succeeds, so ignoring its boolean result loses
     * nothing.
     */
    public final void tryEmit(AdController adController) {
        this.sharedFlow.tryEmit(adController);
    }
}
