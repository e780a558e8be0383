package callbacks

/** A one-argument function whose result is never null (color.space.ColorConverter is one). */
interface ResultCallback {
    fun invoke(key: Any?): Any
}
