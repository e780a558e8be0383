package functional

/** Takes two values and returns nothing (a grouping's accumulator: the map and one item). */
fun interface BiConsumer {
    fun accept(target: Any?, item: Any?)
}
