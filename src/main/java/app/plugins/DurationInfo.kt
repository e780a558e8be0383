package app.plugins

/** A plugin's use count (kept in preferences as "count_plugin_<name>"). */
class DurationInfo(@JvmField val name: String) {
    @JvmField var count: Int = 0
}
