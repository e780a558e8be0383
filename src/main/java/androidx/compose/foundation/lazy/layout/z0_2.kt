/*
 * Runs one frame of an animated scroll toward index, reading the animated value from the scope and
 * scrolling measureState by the change since the last frame. It shares progress with its caller
 * through Ref holders: offsetRef keeps the total applied, runningRef is cleared when the animation
 * stops, and stepCountRef is read but not changed here. While c1.c reports false, a short scroll
 * or overshooting slack stops the scope, and after two or more steps it jumps to within
 * itemsToJump items of the target. Once c1.b holds, it snaps to index and scrollOffset and stops.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.t2_2

import kotlin.jvm.internal.Ref

/**
 * Per-frame step of an animated scroll towards [index]: scrolls by the animation's progress,
 * cancels once the bound is passed or the scroll is cut short, and snaps when the item is reached.
 */
class z0_2(
    @JvmField val measureState: f2.u,
    @JvmField val index: Int,
    @JvmField val offsetLimit: Float,
    @JvmField val offsetRef: Ref.FloatRef,
    @JvmField val runningRef: Ref.BooleanRef,
    @JvmField val forward: Boolean,
    @JvmField val slack: Float,
    @JvmField val stepCountRef: Ref.IntRef,
    @JvmField val itemsToJump: Int,
    @JvmField val scrollOffset: Int,
    @JvmField val resultRef: Ref.ObjectRef<*>
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val scope = value as v1.h
        val state = measureState
        val targetIndex = index
        val visible = c1.c(state, targetIndex)
        val running = runningRef
        val forward = forward
        val offset = scrollOffset
        if (!visible) {
            // The animated value is capped at offsetLimit in its direction: with a limit of 300,
            // an animated 250 stays 250 while 320 becomes 300; a negative limit caps from below
            // the same way.
            var limit = offsetLimit
            if (limit > 0.0f) {
                val current = ((scope.e as t2_2).value as Number).toFloat()
                if (!(current > limit)) {
                    limit = current
                }
            } else {
                val current = ((scope.e as t2_2).value as Number).toFloat()
                if (!(current < limit)) {
                    limit = current
                }
            }

            val previous = offsetRef
            val targetDx = limit - previous.element
            val scrolledBy = state.a(targetDx)
            if (!c1.c(state, targetIndex) && !c1.b(forward, state, targetIndex, offset)) {
                // A scroll that moved less than asked ends the animation: the scope is stopped and
                // runningRef set to false.
                if (targetDx != scrolledBy) {
                    scope.a()
                    running.element = false
                    return Unit
                }

                previous.element += targetDx
                val bound = slack
                if (forward) {
                    if (((scope.e as t2_2).value as Number).toFloat() > bound) {
                        scope.a()
                    }
                } else if (((scope.e as t2_2).value as Number).toFloat() < -bound) {
                    scope.a()
                }

                val steps = stepCountRef
                val jump = itemsToJump
                if (forward) {
                    // From the second step on, if more than itemsToJump items remain, the state
                    // jumps straight to that distance from the target; target 50, jump 5, forward
                    // gives f(45, 0).
                    if (steps.element >= 2 && targetIndex - state.e() > jump) {
                        state.f(targetIndex - jump, 0)
                    }
                } else if (steps.element >= 2 && state.c() - targetIndex > jump) {
                    state.f(jump + targetIndex, 0)
                }

            }
        }

        if (c1.b(forward, state, targetIndex, offset)) {
            state.f(targetIndex, offset)
            running.element = false
            scope.a()
        } else if (c1.c(state, targetIndex)) {
            val distance = state.b(targetIndex)
            // Ends the step by throwing i with the distance from b and the object held in
            // resultRef.
            throw i(distance, resultRef.element as v1.j)
        }

        return Unit
    }
}
