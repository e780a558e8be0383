package functional

/** A one-argument function: maps a value to another (a grouping's key, a new collection, a mapped item). */
fun interface Function {
    fun apply(value: Any?): Any?
}
