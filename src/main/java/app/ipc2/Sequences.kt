package app.ipc2

/**
 * The diagnostics' switch for errors caught in their report and dispatch tasks: null or true
 * rethrows them, false only prints them. Nothing in the program sets it, so errors are rethrown.
 */
object Sequences {
    @JvmField
    @Volatile
    var rethrowErrors: Boolean? = null
}
