package app.dispatch4

import android.app.Activity
import android.content.Intent

/**
 * A one-shot task picked by [kind]. Kind 2 runs after the mini-game's fullscreen activity drew its
 * first frame: it tells the host (com.obsator.wxminigame.FirstFrameReceiver, which may live in
 * another process of the app) that the game of task [taskId] is up, so the launch loading screen
 * of that task can go.
 */
class ClearPendingTask(
    private val target: Any?,
    private val taskId: Int,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            2 -> {
                val activity = target as Activity
                // Limited to this app's own receivers.
                val intent = Intent("com.obsator.minigame.FIRST_FRAME")
                    .setPackage(activity.packageName)
                    .putExtra("task_id", taskId)
                activity.sendBroadcast(intent)
            }
            else -> throw IllegalArgumentException("ClearPendingTask kind $kind")
        }
    }
}
