// Stand-in: the RMonitor performance SDK's list of the plugins it knows. The SDK fills it from its own
// config service (not rebuilt), so it starts empty here.
package pluginconfig

import java.util.concurrent.CopyOnWriteArrayList

object PluginRegistry {
    @JvmField
    val entries: MutableList<PluginInfo> = CopyOnWriteArrayList()
}
