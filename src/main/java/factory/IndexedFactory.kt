package factory

import app.theme.ThemeColors

/** A default-value factory chosen by kind; kind 18 gives the default theme colours. */
class IndexedFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        18 -> ThemeColors()
        else -> throw IllegalArgumentException("IndexedFactory kind $kind")
    }
}
