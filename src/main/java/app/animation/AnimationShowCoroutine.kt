/*
 * Runs one animation step: gets a target from i.a for the animator and host, reads host.h(), then
 * passes both with the event type, reverse flag and callbacks to animator.a when kind is 0,
 * otherwise to animator.b.
 */
package app.animation

import io.bidmachine.rendering.internal.animation.i
import io.bidmachine.rendering.internal.b_2
import io.bidmachine.rendering.model.AnimationEventType

internal class AnimationShowCoroutine(private val kind: Int, private val animator: i, private val host: b_2, private val eventType: AnimationEventType, private val reverse: Boolean, private val onStart: Runnable, private val onEnd: Runnable) {

    suspend fun run() {
        // When i.a yields null the step ends here, so neither onStart nor onEnd is handed to the
        // animator.
        val view = i.a(animator, host) ?: return
        val hostFlag = host.h()
        if (kind == 0) {
            animator.a(view, eventType, reverse, hostFlag, onStart, onEnd)
        } else {
            animator.b(view, eventType, reverse, hostFlag, onStart, onEnd)
        }
    }
}
