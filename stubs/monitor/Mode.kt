// Stand-in for the performance monitor SDK's feature switches (not served): a switch is on once set;
// none is set by a server here.
package monitor

object Mode {
    private val switches = java.util.concurrent.ConcurrentHashMap<String, Boolean>()

    @JvmStatic
    fun isEnabled(name: String): Boolean = switches[name] == true

    @JvmStatic
    fun set(name: String, enabled: Boolean) {
        switches[name] = enabled
    }
}
