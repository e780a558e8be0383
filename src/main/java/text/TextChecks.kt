package text

/** Argument checks of the text helpers. */
object TextChecks {
    /** Throws a NullPointerException naming [name] when [value] is null. */
    @JvmStatic
    fun check(name: String, value: Any?) {
        if (value == null) throw NullPointerException(name)
    }
}
