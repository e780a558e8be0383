// Stand-in: the RMonitor performance SDK's plugin info, as its plugin manager (another version of it) names it:
// the same plugin config (a plugin's name) the factory reads.
package pluginconfig

typealias PluginInfo = plugin.PluginConfig
