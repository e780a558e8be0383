package listing

/** State of a paged list: [hasMore] tells whether more items can be loaded past its end. */
open class ListState(@JvmField val hasMore: Boolean)
