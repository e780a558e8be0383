/*
 * Holds the payment channel lists and the user's current channel choice for one payment flow, and
 * reports the chosen channel's id as text.
 */
package app.channel

import logging.Logger2
import com.renrinex.android.asdk.core.log.LoggerFactory
import com.renrinex.android.asdk.core.net.entity.PayChannelInfo
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

public class ChannelHolder {
    public final val logger: Logger2
    public final val channels: ArrayList<PayChannelInfo>
    public final val channelsView: ArrayList<PayChannelInfo>
    public final val pending: ArrayList<PayChannelInfo>
    public final val pendingView: ArrayList<PayChannelInfo>
    public final val channelCache: ConcurrentHashMap<Any, Any>
    public final var active: Boolean
    public final var selectedChannel: PayChannelInfo? = null

    init {
        val logger = LoggerFactory.getLogger("ChannelHolderLog")
        this.logger = logger
        // channels and channelsView are one list object, as are pending and pendingView, so a
        // change made through either name shows in the other.
        val arrayList = ArrayList<PayChannelInfo>()
        this.channels = arrayList
        this.channelsView = arrayList
        val arrayList2 = ArrayList<PayChannelInfo>()
        this.pending = arrayList2
        this.pendingView = arrayList2
        this.channelCache = ConcurrentHashMap()
        this.active = true
    }

    /**
     * Returns the selected channel's id as a string, or the fixed "web_pay_unselect" marker when
     * nothing is selected or the id is null.
     */
    public fun selectedChannelId(): String {
        val payChannelInfo = this.selectedChannel
        return payChannelInfo?.id?.toString() ?: "web_pay_unselect"
    }
}
