// Stand-in: a component of the crash reporter SDK's dependency graph (Firebase, not served; its settings are the
// settings.Settings stand-in) that ui.UploadDispatcher's factory role builds from its three providers: held.
package component

import settings.Settings
import source.DataSource
import vip.subscription.cancel.AdLoader

class Component(
    @JvmField val dataSource: DataSource,
    @JvmField val settings: Settings,
    @JvmField val adLoader: AdLoader,
)
