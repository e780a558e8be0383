package json.adapter

/** Takes one item (each item of a list in turn). */
fun interface ItemConsumer {
    fun accept(item: Any?)
}
