package app.tasks

import kotlinx.serialization.Serializable

/**
 * One entry of the web pay channel's plugin config (LogSink.remoteConfigs): the pay channels it
 * applies to. RemoteConfig.java is the other copy of this class (left out): its two other fields
 * are read by nothing, and the config's JSON codec (ConfigParser.json) skips fields it does not
 * know.
 */
@Serializable
class RemoteConfig(val channels: List<String> = emptyList())
