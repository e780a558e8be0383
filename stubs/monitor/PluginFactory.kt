// Stand-in: the RMonitor performance SDK's plugin factory type, as its plugin manager (another version of it)
// names it: makes the plugin a plugin info names, or null.
package monitor

import plugin.Plugin
import pluginconfig.PluginInfo

interface PluginFactory {
    fun create(info: PluginInfo): Plugin?
}
