package state

import kotlinx.coroutines.CompletableDeferred

/** A state update a screen waits on: [completion] completes once it is applied. */
class StateUpdate(@JvmField val value: Any?) {
    @JvmField val completion = CompletableDeferred<Unit>()
}
