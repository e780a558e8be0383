package app.language

/**
 * One-argument callbacks told apart by [kind]. Kind 14: a drag end told its last pointer change
 * ([target] takes no argument: it runs, the change is not needed).
 */
class LanguageSelectionCallback(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(change: Any?): Any? = when (kind) {
        14 -> (target as () -> Any?).invoke()
        else -> throw IllegalStateException("LanguageSelectionCallback kind $kind")
    }
}
