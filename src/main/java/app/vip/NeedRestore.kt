package app.vip

/**
 * Equality and hashing follow the wrapped list's contents, as for any data class.
 */
data class NeedRestore(override val list: List<*>) : ItemSource
