package app.processinfo

/**
 * One running process of this app, as app.process.ProcessHelper describes it: its name, pid,
 * importance and whether it is the app's default process.
 */
abstract class ProcessInfo {
    abstract val processName: String
    abstract val pid: Int
    abstract val importance: Int
    abstract val defaultProcess: Boolean
}

/** The value ProcessInfoBuilder builds. */
data class ProcessInfoImpl(
    override val processName: String,
    override val pid: Int,
    override val importance: Int,
    override val defaultProcess: Boolean,
) : ProcessInfo()

/**
 * Builds a ProcessInfo. The caller marks each primitive property it sets in setFlags (pid 1,
 * importance 2, defaultProcess 4); build() refuses a description that misses any of the four.
 */
class ProcessInfoBuilder {
    var processName: String? = null
    var pid: Int = 0
    var importance: Int = 0
    var defaultProcess: Boolean = false
    var setFlags: Byte = 0

    fun build(): ProcessInfo {
        val name = processName
        if (setFlags.toInt() == 7 && name != null) {
            return ProcessInfoImpl(name, pid, importance, defaultProcess)
        }
        val missing = buildList {
            if (name == null) add("processName")
            if (setFlags.toInt() and 1 == 0) add("pid")
            if (setFlags.toInt() and 2 == 0) add("importance")
            if (setFlags.toInt() and 4 == 0) add("defaultProcess")
        }
        throw IllegalStateException("Missing required properties:" + missing.joinToString("") { " $it" })
    }
}
