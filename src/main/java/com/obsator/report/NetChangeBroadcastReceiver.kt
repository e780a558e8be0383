package com.obsator.report

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.VerificationLogger
import com.mbridge.msdk.config.component.asy.b_2
import handler.HandlerProvider

class NetChangeBroadcastReceiver : BroadcastReceiver() {
    val netChangeLogger = VerificationLogger("NetChangeBroadcastReLog")

    /**
     * Context and intent are never read, so either may be null; each broadcast posts its own
     * delayed job, with no merging.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Handle the network change after a short delay.
        HandlerProvider.getHandler().postDelayed(b_2(this, 16), 500)
    }


    companion object {
        const val ZERO_CODE = 0
    }
}
