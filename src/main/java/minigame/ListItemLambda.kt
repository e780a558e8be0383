package minigame

/**
 * List lambdas picked by [kind] over a mini-game row's [items].
 * Kind 0: the content type of the item at an index, as a row of items(list) asks it: the item is
 * read (an index past the list throws, as the list's get does) and its type is none (null), the
 * default, so every item of the row shares one type.
 */
class ListItemLambda(
    private val items: List<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return when (kind) {
            0 -> {
                items[index as Int]
                null
            }
            else -> throw IllegalArgumentException("ListItemLambda kind $kind")
        }
    }
}
