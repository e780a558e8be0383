package app.monitor5

import app.vpn.ExitContextTask
import com.obsator.page.motivate.MyBoostTimeActivity
import com.seldenia.booster.api.GameDurationCallback

/**
 * The answer to MyBoostTimeActivity's boost time query (scheduleWatchTimeout; kind 20, the only
 * one built): hands the result, with the query's refresh token, to the activity's boost time task
 * (ExitContextTask type 1), run on the main thread, which drops a stale answer and shows the time.
 */
class CharBuffer(
    val activity: MyBoostTimeActivity,
    val token: Int,
    val kind: Int,
) : GameDurationCallback {
    override fun onResult(success: Boolean, duration: Long, error: String?) {
        activity.runOnUiThread(ExitContextTask(token, activity, success, duration, error ?: ""))
    }
}
