package tab

/**
 * The tab registry that ReportConfigHandler mode 1 asks before it syncs the tab config. Nothing
 * in the program enables it, so enabled stays false and each config update runs the sync.
 */
class TabRegistry {
    var enabled = false

    companion object {
        private val instance = TabRegistry()

        @JvmStatic
        fun get(): TabRegistry = instance
    }
}
