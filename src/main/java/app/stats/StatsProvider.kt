package app.stats

import app.channel.ChannelStats

/**
 * The client channel's request statistics, as AccessConfigProvider hands them to the channel.
 */
class StatsProvider : ChannelStats
