/*
 * Invokes the callback on a first-frame broadcast that names this activity's own task, ignoring
 * other actions, other tasks, and an activity already finishing or destroyed.
 */
package com.obsator.wxminigame

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class FirstFrameReceiver(
    private val activity: Activity,
    private val callback: () -> Unit,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.obsator.minigame.FIRST_FRAME") return
        // A missing extra yields -1.
        val taskId = intent.getIntExtra("task_id", -1)
        if (taskId != activity.taskId) return
        if (activity.isFinishing || activity.isDestroyed) return
        callback.invoke()
    }

}
