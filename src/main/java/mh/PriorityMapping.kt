package mh

import priority.JobPriority

/**
 * The stored form of a telemetry priority: each JobPriority is kept in the store as its number
 * (DEFAULT 0, VERY_LOW 1, HIGHEST 2) and read back from it.
 */
object PriorityMapping {
    @JvmStatic
    fun toInt(priority: JobPriority): Int = when (priority) {
        JobPriority.DEFAULT -> 0
        JobPriority.VERY_LOW -> 1
        JobPriority.HIGHEST -> 2
    }

    /** The priority stored as [value]; a number no priority has throws IllegalArgumentException. */
    @JvmStatic
    fun valueOf(value: Int): JobPriority =
        JobPriority.values().firstOrNull { toInt(it) == value }
            ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
