package app.netstat

import com.dallevex.mtp.hyns.MtpMarsTransporter
import com.dallevex.mtp.hyns.NSFunction
import tracker.BaseTracker

/**
 * The channel type that the NS request stat records (EventNotifyManager kind 12): 3 for a request
 * carried over the mars signal transporter, 2 for any other transporter, as
 * app.alvinia.RequestTypeUtil gives them for the delegates of the other network layer.
 */
object ChannelStat {
    @JvmStatic
    fun channelOf(channel: BaseTracker?, function: NSFunction<*>): Int =
        if (channel is MtpMarsTransporter) 3 else 2
}
