package app.constants2

/**
 * A store of metric values that can be copied (MetricStore kind 0). ALL_KEYS are the value keys (the stats'
 * key width is the longest of the first ten plus one); MAP_KEYS the keys whose string lists are kept in the
 * store's list map (the other list keys are MetricStore.KEYS).
 */
interface MetricListener : Cloneable {
    companion object {
        @JvmField
        val ALL_KEYS: Array<String> = arrayOf("a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9", "a10")

        @JvmField
        val MAP_KEYS: Set<String> = setOf("a14", "a15")
    }
}

/** A store whose changes are counted (MetricStore's revision). */
interface MatrixVirtualMachine

/** Told each time the metric store changes. */
fun interface ContextAttachable {
    fun appendMenuItem()
}
