package app.common

import app.access.ClientLogTags
import app.stats.StatsProvider
import com.obsator.clientchannel.channel.headers.ExtInfo

/**
 * Default members of AccessConfigProvider, built on first use by kind: 14 the ext-info header,
 * 15 the channel stats, 16 the channel logger.
 */
class DefaultProviders(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        14 -> ExtInfo()
        15 -> StatsProvider()
        16 -> ClientLogTags()
        else -> throw IllegalStateException("no default provider for kind $kind")
    }
}
