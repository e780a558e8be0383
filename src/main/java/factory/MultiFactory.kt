package factory

import app.bridge.StatReporter
import monitor.PluginFactory
import plugin.Plugin
import plugin.PluginFactoryHolder
import pluginconfig.PluginInfo

/**
 * The plugin registry's factory (kind 20, the only kind built): hands on to the plugin factory the app sets at
 * start-up (StatReporter kind 9, in PluginFactoryHolder); null while none is set.
 */
class MultiFactory(@JvmField val kind: Int) : PluginFactory {
    override fun create(info: PluginInfo): Plugin? =
        (PluginFactoryHolder.instance.factory as? StatReporter)?.createPlugin(info)
}
