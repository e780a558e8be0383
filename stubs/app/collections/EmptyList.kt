// Stand-in name: Kotlin's empty list (the stdlib's EmptyList object, internal to it) under the name
// app.collections.EmptyList that the code reads INSTANCE of: the stdlib's emptyList().
package app.collections

object EmptyList {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}
