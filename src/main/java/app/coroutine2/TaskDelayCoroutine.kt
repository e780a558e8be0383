/*
 * Holds suspend extension helpers that run work on a coroutine after waiting for something. The
 * task runner sleeps for an optional delay, runs a Runnable (or its suspending form), and then
 * always deregisters it from the CoroutineTaskManager. The event helper waits for a job before
 * emitting a TimedEvent and a RetriedEvent that wraps it. The animation helper springs from zero
 * toward a target derived from an offset.
 */
package app.coroutine2

import app.animation.AnimationRunner
import app.auth2.ScreenLambda
import app.compose.menu.AnchorNodeHolder
import app.compose.menu.ContextMenuAnchorProvider
import app.flow.event.EventFlow
import app.flow.event.RetriedEvent
import app.flow.event.TimedEvent
import app.splash2.Animatable
import app.splash2.AnimationScope
import io.bidmachine.util.taskmanager.SuspendCancellableTask
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun CoroutineScope.runTaskAfterDelay(delayTime: Long, task: Runnable, coroutineTaskManager: CoroutineTaskManager) {
    try {
        // A zero or negative delay skips suspension, so the task runs at once.
        if (delayTime > 0L) {
            delay(timeMillis = delayTime)
        }
        // Failures of the task itself are swallowed
        try {
            if (task is SuspendCancellableTask<*>) {
                task.runSuspend(this.coroutineContext)
            } else {
                task.run()
            }
        } catch (e: Throwable) {
        }
    } finally {
        // This runs in finally, so the task is removed from the manager even when the delay is
        // cancelled; any failure of cancelTask is ignored.
        try {
            coroutineTaskManager.cancelTask(task)
        } catch (e: Throwable) {
        }
    }
}

internal suspend fun ContextMenuAnchorProvider.performAnchor(anchorNodeHolder: AnchorNodeHolder, action: () -> Any?) {
    anchorNodeHolder.beforeAction?.invoke()
    action.perform(this)
}

suspend fun EventFlow.emitTimedAndRetried(job: Job, time: Long) {
    // Nothing is emitted until the job completes. The retried event wraps the same TimedEvent
    // instance that was emitted just before it.
    job.join()
    val timedEvent = TimedEvent(time)
    emit(timedEvent)
    emit(RetriedEvent(timedEvent))
}

internal suspend fun Animatable.animateBy(
    offset: Long, model: Ref.FloatRef, scope: AnimationScope
) {
    val target = targetFor(offset)
    AnimationRunner.animate(
        0f,
        target,
        0f,
        AnimationRunner.spring(0f, 0f, null, 7),
        ScreenLambda(7, model, this, scope)
    )
}
