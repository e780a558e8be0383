// Stand-in for the settings Jetpack Compose UI hands androidx.window's metrics calculator (neither is
// served) under the names the program's code gives them (metrics.MetricsDefaults.config.options):
// the default settings, which ask for nothing special.
package metrics

class MetricsConfig(@JvmField val options: Any?)

object MetricsDefaults {
    @JvmField val config = MetricsConfig(null)
}
