/*
 * Reacts to each received broadcast by posting a TaskDispatcher, built from this receiver and 15,
 * to a shared handler instead of doing work in onReceive.
 */
package com.obsator.report

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.VerificationLogger
import app.lag.TaskDispatcher
import handler.HandlerProvider

class NetChangeBroadcastReceiver : BroadcastReceiver() {
    val logger = VerificationLogger("NetChangeBroadcastReLog")

    /**
     * Context and intent are never read, so every broadcast queues one more delayed task.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Handle the network change after a short delay.
        HandlerProvider.getHandler().postDelayed(TaskDispatcher(this, 15), 500)
    }


    companion object {
        const val DEFAULT_NET_STATE = 0
    }
}
